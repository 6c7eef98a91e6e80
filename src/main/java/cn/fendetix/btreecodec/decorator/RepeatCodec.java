/*
 * Encodes a Repeat decorator as a DSON object with the shared guard, flags and child keys plus
 * three int settings: maxLoop, countMode and required. writeFields emits all six keys in a fixed
 * order. newInstance creates an empty Repeat, and readFields checks the keys in that same order,
 * calling each setter only when readName matches. A key missing from the input leaves that field
 * at whatever the Repeat constructor set.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.Repeat;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class RepeatCodec extends AbstractDsonCodec<Repeat> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(Repeat.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child

    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_child = "child";
    /**
     * These are the three extra int keys. Renaming one changes what is written and what readFields
     * looks for, so data stored under the old name would not be read into the field.
     */
    public static final String names_maxLoop = "maxLoop";
    public static final String names_countMode = "countMode";
    public static final String names_required = "required";

    private final TypeInfo encoderType;
    public RepeatCodec() {
        this.encoderType = _rawEncoderType;
    }
    public RepeatCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, Repeat inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_child, inst.getChild(), types_child, null);
        // The Repeat-specific ints follow child, each written with NumberStyle.SIMPLE.
        writer.writeInt(names_maxLoop, inst.getMaxLoop(), NumberStyle.SIMPLE);
        writer.writeInt(names_countMode, inst.getCountMode(), NumberStyle.SIMPLE);
        writer.writeInt(names_required, inst.getRequired(), NumberStyle.SIMPLE);
    }
    @Override
    protected Repeat newInstance(DsonObjectReader reader) {
        return new Repeat();
    }
    @Override
    public void readFields(DsonObjectReader reader, Repeat inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
        // The three int settings are checked independently, so input may carry any subset of them
        // and only those present are set.
        if (reader.readName(names_maxLoop)) {
            inst.setMaxLoop(reader.readInt(null));
        }
        if (reader.readName(names_countMode)) {
            inst.setCountMode(reader.readInt(null));
        }
        if (reader.readName(names_required)) {
            inst.setRequired(reader.readInt(null));
        }
    }

}
