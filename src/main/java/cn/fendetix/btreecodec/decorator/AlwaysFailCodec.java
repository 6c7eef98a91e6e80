/*
 * Encodes an AlwaysFail into a DSON object and rebuilds it. It handles guard, flags and child the
 * same way as the sibling decorator codecs, and adds an int failureStatus. writeFields emits the
 * four keys in a fixed order, and newInstance makes an empty AlwaysFail. readFields then sets each
 * field only when readName matches its key, checking the keys in write order.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.AlwaysFail;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class AlwaysFailCodec extends AbstractDsonCodec<AlwaysFail> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(AlwaysFail.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child

    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_child = "child";
    /**
     * Key of the extra int field; changing the string changes both the key that is written and the
     * key readFields looks for.
     */
    public static final String names_failureStatus = "failureStatus";

    private final TypeInfo encoderType;
    public AlwaysFailCodec() {
        this.encoderType = _rawEncoderType;
    }
    public AlwaysFailCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, AlwaysFail inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_child, inst.getChild(), types_child, null);
        // failureStatus is written last, after child, and readFields checks for it last too; keep
        // the two orders in step when adding fields.
        writer.writeInt(names_failureStatus, inst.getFailureStatus(), NumberStyle.SIMPLE);
    }
    @Override
    protected AlwaysFail newInstance(DsonObjectReader reader) {
        return new AlwaysFail();
    }
    @Override
    public void readFields(DsonObjectReader reader, AlwaysFail inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
        // A missing failureStatus key leaves the value the AlwaysFail constructor gave.
        if (reader.readName(names_failureStatus)) {
            inst.setFailureStatus(reader.readInt(null));
        }
    }

}
