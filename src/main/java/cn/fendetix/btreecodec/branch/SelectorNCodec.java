/*
 * Writes a SelectorN as a DSON object with five fields (guard, flags, children, required and
 * failFast) and reads it back. writeFields writes them in that order, the object fields with
 * TypeInfo hints and the rest as int or boolean values. readFields checks the names in the same
 * order and calls a setter only when readName reports the field present. newInstance supplies a
 * SelectorN from the no-argument constructor, so any field missing from the input keeps that
 * constructor's value.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.SelectorN;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class SelectorNCodec extends AbstractDsonCodec<SelectorN> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(SelectorN.class, TypeInfo.of(Object.class));

    /**
     * 类型信息缓存
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));

    /**
     * 字段名字缓存
     */
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";
    /**
     * required and failFast have name constants but no TypeInfo, since they are written as an int
     * and a boolean.
     */
    public static final String names_required = "required";
    public static final String names_failFast = "failFast";

    private final TypeInfo encoderType;

    public SelectorNCodec() {
        this.encoderType = _rawEncoderType;
    }

    public SelectorNCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, SelectorN inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
        // required uses the same int encoding as flags, and failFast is written with writeBoolean
        // through the isFailFast getter.
        writer.writeInt(names_required, inst.getRequired(), NumberStyle.SIMPLE);
        writer.writeBoolean(names_failFast, inst.isFailFast());
    }

    @Override
    protected SelectorN newInstance(DsonObjectReader reader) {
        return new SelectorN();
    }

    @Override
    public void readFields(DsonObjectReader reader, SelectorN inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            inst.setChildren(reader.readObject(null, types_children, null));
        }
        // required and failFast are read with readInt and readBoolean, mirroring how they were
        // written.
        if (reader.readName(names_required)) {
            inst.setRequired(reader.readInt(null));
        }
        if (reader.readName(names_failFast)) {
            inst.setFailFast(reader.readBoolean(null));
        }
    }
}
