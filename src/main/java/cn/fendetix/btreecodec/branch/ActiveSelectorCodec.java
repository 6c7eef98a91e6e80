/*
 * Maps an ActiveSelector to a DSON object with three fields (guard, flags and children) and back.
 * writeFields writes them in that order, with a Task type hint for the guard and a List-of-Task
 * hint for the children. readFields checks each name in the same order and sets only those that
 * readName reports present. newInstance returns an empty ActiveSelector from the no-argument
 * constructor, so missing fields keep their constructor defaults.
 */
package cn.fendetix.btreecodec.branch;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.branch.ActiveSelector;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import java.util.List;

import javax.annotation.Nonnull;

public final class ActiveSelectorCodec extends AbstractDsonCodec<ActiveSelector> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(ActiveSelector.class, TypeInfo.of(Object.class));

    /**
     * 类型信息缓存
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    /**
     * Type hint for children: a List whose argument is Task, itself parameterised by Object.
     */
    public static final TypeInfo types_children = TypeInfo.of(List.class, TypeInfo.of(Task.class, TypeInfo.of(Object.class)));

    /**
     * 字段名字缓存
     */
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_children = "children";

    /**
     * Either _rawEncoderType or the value passed to the second constructor; getEncoderType returns
     * it unchanged.
     */
    private final TypeInfo encoderType;

    public ActiveSelectorCodec() {
        this.encoderType = _rawEncoderType;
    }

    public ActiveSelectorCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, ActiveSelector inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        // children is written as one object with types_children as its hint, not element by
        // element.
        writer.writeObject(names_children, inst.getChildren(), types_children, null);
    }

    @Override
    protected ActiveSelector newInstance(DsonObjectReader reader) {
        return new ActiveSelector();
    }

    @Override
    public void readFields(DsonObjectReader reader, ActiveSelector inst) {
        if (reader.readName(names_guard)) {
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_children)) {
            // Element types are not checked at this point.
            inst.setChildren(reader.readObject(null, types_children, null));
        }
    }
}
