/*
 * Serializes an Inverter decorator into DSON with guard, flags and child keys, and restores it on
 * read. The codec holds only its final encoder type and no per-call state. The object is created
 * by newInstance and populated by readFields, which calls a setter only when readName finds the
 * matching key.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.Inverter;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class InverterCodec extends AbstractDsonCodec<Inverter> {

    /**
     * Inverter parameterized with Object; this is the type the no-arg constructor reports through
     * getEncoderType.
     */
    private static final TypeInfo _rawEncoderType = TypeInfo.of(Inverter.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child

    public static final String names_guard = "guard";
    /**
     * Public key strings, used by both writeFields and readFields, so the encoded name and the
     * looked-up name stay the same.
     */
    public static final String names_flags = "flags";
    public static final String names_child = "child";

    private final TypeInfo encoderType;
    public InverterCodec() {
        this.encoderType = _rawEncoderType;
    }
    public InverterCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, Inverter inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_child, inst.getChild(), types_child, null);
    }
    @Override
    protected Inverter newInstance(DsonObjectReader reader) {
        return new Inverter();
    }
    @Override
    public void readFields(DsonObjectReader reader, Inverter inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        // flags is read as an int, matching the writeInt on the write side.
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
    }

}
