/*
 * Turns a Join into a DSON object with guard, flags, children and policy fields, and back.
 * writeFields writes them in that order, giving each object field a TypeInfo hint: Task for the
 * guard, a List of Task for the children and JoinPolicy for the policy. readFields checks the same
 * names in the same order and calls a setter only for those that readName reports present.
 * newInstance builds the empty Join that readFields fills, so absent fields keep the no-argument
 * constructor's values.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.Join;
import cn.fendetix.btree.branch.JoinPolicy;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class JoinCodec extends AbstractDsonCodec<Join> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(Join.class, TypeInfo.of(Object.class));

    /**
     * 类型信息缓存
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));
    /**
     * The policy TypeInfo takes Object as a type argument.
     */
    public static final TypeInfo types_policy = TypeInfo.of(JoinPolicy.class, TypeInfo.of(Object.class));

    /**
     * 字段名字缓存
     */
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";
    public static final String names_policy = "policy";

    /**
     * The default constructor sets this to _rawEncoderType; the other stores whatever TypeInfo the
     * caller passes.
     */
    private final TypeInfo encoderType;

    public JoinCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, Join inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        // flags goes out as an int in the SIMPLE number style.
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
        // policy is written last, after children, with types_policy as its hint; readFields reads
        // it last too.
        writer.writeObject(names_policy, inst.getPolicy(), types_policy, null);
    }

    @Override
    protected Join newInstance(DsonObjectReader reader) {
        return new Join();
    }

    @Override
    public void readFields(DsonObjectReader reader, Join inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            inst.setChildren(reader.readObject(null, types_children, null));
        }
        if (reader.readName(names_policy)) {
            // The policy's generic argument is not checked at runtime.
            inst.setPolicy(reader.readObject(null, types_policy, null));
        }
    }
}
