/*
 * Stores a Foreach as a DSON object holding guard, flags and children, and rebuilds it from one.
 * writeFields writes the three fields in that order with Task and List-of-Task type hints.
 * readFields checks the same names in the same order and sets each one only when readName reports
 * it present. newInstance creates the Foreach that readFields fills using the no-argument
 * constructor, so absent fields keep its defaults.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.Foreach;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class ForeachCodec extends AbstractDsonCodec<Foreach> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(Foreach.class, TypeInfo.of(Object.class));

    /**
     * 类型信息缓存
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));

    /**
     * 字段名字缓存
     */
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";

    /**
     * Either _rawEncoderType (Foreach with an Object argument) or the value given to the second
     * constructor; getEncoderType returns it as is.
     */
    private final TypeInfo encoderType;

    public ForeachCodec() {
        this.encoderType = _rawEncoderType;
    }

    public ForeachCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, Foreach inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        // flags is written as a plain int with the SIMPLE number style and read back with readInt.
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
    }

    @Override
    protected Foreach newInstance(DsonObjectReader reader) {
        return new Foreach();
    }

    @Override
    public void readFields(DsonObjectReader reader, Foreach inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            // Element types in the decoded list are not checked here.
            inst.setChildren(reader.readObject(null, types_children, null));
        }
    }
}
