/*
 * Encodes and decodes a SimpleParallel node as a DSON object with three fields: its guard task,
 * its integer flags and its list of child tasks. writeFields writes them in the order guard,
 * flags, children, and readFields checks for the same names in that same order. A field is set
 * only when readName reports its name, so an absent field leaves the value the new SimpleParallel
 * from newInstance already holds.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.SimpleParallel;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class SimpleParallelCodec extends AbstractDsonCodec<SimpleParallel> {

    /**
     * Default encoder type, SimpleParallel with Object as its type argument; the no-argument
     * constructor uses it.
     */
    private static final TypeInfo _rawEncoderType = TypeInfo.of(SimpleParallel.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";

    /**
     * Reported by getEncoderType and fixed at construction, either the default above or the
     * TypeInfo a caller passes in.
     */
    private final TypeInfo encoderType;

    public SimpleParallelCodec() {
        this.encoderType = _rawEncoderType;
    }

    public SimpleParallelCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, SimpleParallel inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
    }

    @Override
    protected SimpleParallel newInstance(DsonObjectReader reader) {
        return new SimpleParallel();
    }

    @Override
    public void readFields(DsonObjectReader reader, SimpleParallel inst) {
        // The checks follow the write order guard, flags, children; when a name is not found its
        // setter is skipped.
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            inst.setChildren(reader.readObject(null, types_children, null));
        }
    }

}
