/*
 * Reads and writes a TaskEntry as a DSON object with five named fields: guard, flags, name,
 * rootTask and type. writeFields emits them in that fixed order through the writer's typed calls.
 * readFields looks each name up in the same order and calls the matching setter only when readName
 * reports the field present. newInstance supplies a TaskEntry from the no-argument constructor for
 * readFields to fill, so any field absent from the input keeps that constructor's value.
 */
package cn.fendetix.btreecodec;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.Task;
import cn.fendetix.btree.TaskEntry;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dson.text.StringStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class TaskEntryCodec extends AbstractDsonCodec<TaskEntry> {

    /**
     * Default encoder type: TaskEntry with Object as its single type argument, used when the
     * no-argument constructor is chosen.
     */
    private static final TypeInfo _rawEncoderType = TypeInfo.of(TaskEntry.class, TypeInfo.of(Object.class));

    /**
     * 类型信息缓存
     */
    public static final TypeInfo types_guard = TypeInfo.of(Task.class, TypeInfo.of(Object.class));
    /**
     * Holds the same value as types_guard but is a separate constant, so one can be edited without
     * affecting the other.
     */
    public static final TypeInfo types_rootTask = TypeInfo.of(Task.class, TypeInfo.of(Object.class));

    /**
     * 字段名字缓存
     */
    public static final String names_guard = "guard";
    public static final String names_flags = "flags";
    public static final String names_name = "name";
    public static final String names_rootTask = "rootTask";
    public static final String names_type = "type";

    private final TypeInfo encoderType;

    public TaskEntryCodec() {
        this.encoderType = _rawEncoderType;
    }

    public TaskEntryCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, TaskEntry inst) {
        writer.writeObject(names_guard, inst.getGuard(), types_guard, null);
        writer.writeInt(names_flags, inst.getFlags(), NumberStyle.SIMPLE);
        writer.writeString(names_name, inst.getName(), StringStyle.AUTO);
        writer.writeObject(names_rootTask, inst.getRootTask(), types_rootTask, null);
        // type goes last as a byte, matching the readByte call in readFields.
        writer.writeByte(names_type, inst.getType(), NumberStyle.SIMPLE);
    }

    @Override
    protected TaskEntry newInstance(DsonObjectReader reader) {
        return new TaskEntry();
    }

    @Override
    public void readFields(DsonObjectReader reader, TaskEntry inst) {
        if (reader.readName(names_guard)) {
            // The reader is given types_guard, but the element type is not checked
            // at runtime.
            inst.setGuard(reader.readObject(null, types_guard, null));
        }
        if (reader.readName(names_flags)) {
            inst.setFlags(reader.readInt(null));
        }
        if (reader.readName(names_name)) {
            inst.setName(reader.readString(null));
        }
        if (reader.readName(names_rootTask)) {
            inst.setRootTask(reader.readObject(null, types_rootTask, null));
        }
        if (reader.readName(names_type)) {
            inst.setType(reader.readByte(null));
        }
    }
}
