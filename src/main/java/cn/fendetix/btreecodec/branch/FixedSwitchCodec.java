/*
 * Encodes and decodes a FixedSwitch as a DSON object with nine named fields: guard, flags,
 * children, handler and the five slots branch1 to branch5. writeFields writes every field in that
 * order, passing each object-valued one with its own TypeInfo hint. readFields visits the names in
 * the same order and calls a setter only when readName reports the field present. newInstance
 * supplies a FixedSwitch from the no-argument constructor, so any field absent from the input
 * keeps the value that constructor gives it. The type and name constants are public and static, so
 * every instance of the codec shares them.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.FixedSwitch;
import cn.fendetix.btree.branch.SwitchHandler;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class FixedSwitchCodec extends AbstractDsonCodec<FixedSwitch> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(FixedSwitch.class, TypeInfo.of(Object.class));

    /**
     * 类型信息缓存
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));
    /**
     * Hint for the handler: SwitchHandler with Object as its type argument.
     */
    public static final TypeInfo types_handler = TypeInfo.of(SwitchHandler.class, TypeInfo.of(Object.class));
    /**
     * The five branch hints all equal types_guard, a Task parameterised by Object, but each slot
     * has its own constant and name so the slots can be edited one at a time.
     */
    public static final TypeInfo types_branch1 = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_branch2 = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_branch3 = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_branch4 = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_branch5 = TypeInfo.of(Task.class, TypeInfo.of(Object.class));

    /**
     * 字段名字缓存
     */
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";
    public static final String names_handler = "handler";
    public static final String names_branch1 = "branch1";
    public static final String names_branch2 = "branch2";
    public static final String names_branch3 = "branch3";
    public static final String names_branch4 = "branch4";
    public static final String names_branch5 = "branch5";

    /**
     * Set once in a constructor; the default one uses _rawEncoderType, FixedSwitch with an Object
     * argument.
     */
    private final TypeInfo encoderType;

    public FixedSwitchCodec() {
        this.encoderType = _rawEncoderType;
    }

    public FixedSwitchCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, FixedSwitch inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
        // handler is written between children and the branches, with types_handler as its hint.
        writer.writeObject(names_handler, inst.getHandler(), types_handler, null);
        // Branch slots follow handler in slot order 1 to 5; readFields checks them in the same
        // order.
        writer.writeObject(names_branch1, inst.getBranch1(), types_branch1, null);
        writer.writeObject(names_branch2, inst.getBranch2(), types_branch2, null);
        writer.writeObject(names_branch3, inst.getBranch3(), types_branch3, null);
        writer.writeObject(names_branch4, inst.getBranch4(), types_branch4, null);
        writer.writeObject(names_branch5, inst.getBranch5(), types_branch5, null);
    }

    @Override
    protected FixedSwitch newInstance(DsonObjectReader reader) {
        return new FixedSwitch();
    }

    @Override
    public void readFields(DsonObjectReader reader, FixedSwitch inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            inst.setChildren(reader.readObject(null, types_children, null));
        }
        if (reader.readName(names_handler)) {
            // The decoded object's type is not checked
            // here.
            inst.setHandler(reader.readObject(null, types_handler, null));
        }
        // Each slot is restored on its own, so an input that carries only some of branch1 to
        // branch5 leaves the others as the constructor set them.
        if (reader.readName(names_branch1)) {
            inst.setBranch1(reader.readObject(null, types_branch1, null));
        }
        if (reader.readName(names_branch2)) {
            inst.setBranch2(reader.readObject(null, types_branch2, null));
        }
        if (reader.readName(names_branch3)) {
            inst.setBranch3(reader.readObject(null, types_branch3, null));
        }
        if (reader.readName(names_branch4)) {
            inst.setBranch4(reader.readObject(null, types_branch4, null));
        }
        if (reader.readName(names_branch5)) {
            inst.setBranch5(reader.readObject(null, types_branch5, null));
        }
    }
}
