/*
 * Encodes a SubtreeRef as a DSON object: the shared guard, flags and child keys followed by a
 * subtreeName string. writeFields emits them in that order, and newInstance returns a SubtreeRef
 * built by its no-arg constructor. readFields then sets each field only when readName finds its
 * key, in write order.
 */
package cn.fendetix.btreecodec.decorator;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.decorator.SubtreeRef;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dson.text.StringStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class SubtreeRefCodec extends AbstractDsonCodec<SubtreeRef> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(SubtreeRef.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // guard
    public static final TypeInfo types_child = TypeInfo.of(Task.class, TypeInfo.of(Object.class)); // child

    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_child = "child";
    /**
     * Key for the only string field in this codec.
     */
    public static final String names_subtreeName = "subtreeName";

    private final TypeInfo encoderType;
    public SubtreeRefCodec() {
        this.encoderType = _rawEncoderType;
    }
    public SubtreeRefCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }
    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, SubtreeRef inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        // Child is still written as a nested object, with the same Task declared type as guard.
        writer.writeObject(names_child, inst.getChild(), types_child, null);
        // subtreeName is the one value written with writeString and StringStyle.AUTO rather than a
        // number style.
        writer.writeString(names_subtreeName, inst.getSubtreeName(), StringStyle.AUTO);
    }
    @Override
    protected SubtreeRef newInstance(DsonObjectReader reader) {
        return new SubtreeRef();
    }
    @Override
    public void readFields(DsonObjectReader reader, SubtreeRef inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_child)) {
            inst.setChild(reader.readObject(null, types_child, null));
        }
        // Read back with readString; without the key, the name stays as the constructor left it.
        if (reader.readName(names_subtreeName)) {
            inst.setSubtreeName(reader.readString(null));
        }
    }

}
