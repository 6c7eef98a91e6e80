/*
 * Encodes an UntilCond as a DSON object holding guard, flags, child, maxLoop and a second nested
 * task, cond. writeFields emits those five keys in that order. newInstance creates an empty
 * UntilCond, and readFields checks each key in the same order, setting a field only when readName
 * finds it. cond is written and read like guard and child, as an object with its own declared-type
 * constant.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.UntilCond;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class UntilCondCodec extends AbstractDsonCodec<UntilCond> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(UntilCond.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child
    /**
     * cond gets its own TypeInfo constant, built with the same arguments as types_guard and
     * types_child, so it is written and read as a Task with an Object type argument.
     */
    public static final TypeInfo types_cond = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // cond

    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_child = "child";
    public static final String names_maxLoop = "maxLoop";
    public static final String names_cond = "cond";

    private final TypeInfo encoderType;
    public UntilCondCodec() {
        this.encoderType = _rawEncoderType;
    }
    public UntilCondCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, UntilCond inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_child, inst.getChild(), types_child, null);
        // maxLoop is an int that sits between the child and cond objects in the output.
        writer.writeInt(names_maxLoop, inst.getMaxLoop(), NumberStyle.SIMPLE);
        writer.writeObject(names_cond, inst.getCond(), types_cond, null);
    }
    @Override
    protected UntilCond newInstance(DsonObjectReader reader) {
        return new UntilCond();
    }
    @Override
    public void readFields(DsonObjectReader reader, UntilCond inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
        if (reader.readName(names_maxLoop)) {
            inst.setMaxLoop(reader.readInt(null));
        }
        // cond is the last key checked; an input lacking it leaves cond as the constructor set it.
        if (reader.readName(names_cond)) {
            inst.setCond(reader.readObject(null, types_cond, null));
        }
    }

}
