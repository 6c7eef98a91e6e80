/*
 * Encodes an AlwaysCheckGuard into a DSON object and rebuilds it through the AbstractDsonCodec
 * hooks. writeFields emits guard, flags and child in that order. On read, newInstance makes an
 * empty AlwaysCheckGuard, and readFields then fills it, calling each setter only when readName
 * matches that key. The names_ and types_ constants are the keys and declared types that both
 * directions share.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.AlwaysCheckGuard;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class AlwaysCheckGuardCodec extends AbstractDsonCodec<AlwaysCheckGuard> {

    /**
     * Default encoder type, used by the no-arg constructor: AlwaysCheckGuard with Object as its
     * one type argument.
     */
    private static final TypeInfo _rawEncoderType = TypeInfo.of(AlwaysCheckGuard.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child

    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_child = "child";

    private final TypeInfo encoderType;
    public AlwaysCheckGuardCodec() {
        this.encoderType = _rawEncoderType;
    }
    /**
     * Lets a caller register this codec under another TypeInfo; getEncoderType returns whichever
     * value was stored.
     */
    public AlwaysCheckGuardCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, AlwaysCheckGuard inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_child, inst.getChild(), types_child, null);
    }
    @Override
    protected AlwaysCheckGuard newInstance(DsonObjectReader reader) {
        return new AlwaysCheckGuard();
    }
    @Override
    public void readFields(DsonObjectReader reader, AlwaysCheckGuard inst) {
        // A key is read only if readName returns true; otherwise the setter is skipped and the
        // field keeps the value the no-arg constructor left.
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
    }

}
