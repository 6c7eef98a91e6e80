/*
 * Encodes and decodes a Switch node as a DSON object with four fields: guard task, integer flags,
 * list of child tasks and a SwitchHandler. writeFields writes them as guard, flags, children,
 * handler. readFields looks for the same names in that order and calls a setter only for a name
 * that readName reports. A missing field therefore keeps whatever the new Switch built by
 * newInstance starts with.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.Switch;
import cn.fendetix.btree.branch.SwitchHandler;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class SwitchCodec extends AbstractDsonCodec<Switch> {

    /**
     * Default encoder type, Switch with Object as its type argument; the no-argument constructor
     * uses it.
     */
    private static final TypeInfo _rawEncoderType = TypeInfo.of(Switch.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));
    /**
     * Declared type for the handler field, a SwitchHandler over Object, the same type argument
     * that the guard and children types use.
     */
    public static final TypeInfo types_handler = TypeInfo.of(SwitchHandler.class, TypeInfo.of(Object.class));
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";
    public static final String names_handler = "handler";

    private final TypeInfo encoderType;

    public SwitchCodec() {
        this.encoderType = _rawEncoderType;
    }

    public SwitchCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, Switch inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
        // The handler is written last, after the children, and readFields checks for it last as
        // well.
        writer.writeObject(names_handler, inst.getHandler(), types_handler, null);
    }

    @Override
    protected Switch newInstance(DsonObjectReader reader) {
        return new Switch();
    }

    @Override
    public void readFields(DsonObjectReader reader, Switch inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            inst.setChildren(reader.readObject(null, types_children, null));
        }
        // A missing handler name leaves the handler the new Switch was constructed with.
        if (reader.readName(names_handler)) {
            inst.setHandler(reader.readObject(null, types_handler, null));
        }
    }

}
