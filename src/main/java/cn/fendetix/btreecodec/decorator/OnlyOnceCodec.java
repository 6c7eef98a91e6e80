/*
 * Writes and reads an OnlyOnce decorator as a DSON object of three keys: guard, flags and child.
 * writeFields covers output. On input, newInstance supplies an empty OnlyOnce and readFields fills
 * it from the keys readName reports, checking them in the order they were written. Any field
 * absent from the input keeps its constructor value.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.OnlyOnce;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class OnlyOnceCodec extends AbstractDsonCodec<OnlyOnce> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(OnlyOnce.class, TypeInfo.of(Object.class));
    /**
     * Both task fields are declared as Task with an Object type argument, the same value on write
     * and read.
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child

    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_child = "child";

    private final TypeInfo encoderType;
    public OnlyOnceCodec() {
        this.encoderType = _rawEncoderType;
    }
    public OnlyOnceCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, OnlyOnce inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        // flags goes out as an int with NumberStyle.SIMPLE and comes back through readInt.
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_child, inst.getChild(), types_child, null);
    }
    @Override
    protected OnlyOnce newInstance(DsonObjectReader reader) {
        return new OnlyOnce();
    }
    @Override
    public void readFields(DsonObjectReader reader, OnlyOnce inst) {
        // Guard is looked up first, as it was written first.
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        // Child is the last key checked, after flags.
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
    }

}
