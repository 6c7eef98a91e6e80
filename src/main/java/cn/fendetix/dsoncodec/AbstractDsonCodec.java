package cn.fendetix.dsoncodec;

import cn.fendetix.base.TypeInfo;

import javax.annotation.Nonnull;

/**
 * Writes the fields of one class with a DsonObjectWriter and reads them back with a
 * DsonObjectReader. The writer and reader find a codec by the raw class of its encoder type.
 */
public abstract class AbstractDsonCodec<T> {

    @Nonnull
    public abstract TypeInfo getEncoderType();

    public abstract void writeFields(DsonObjectWriter writer, T inst);

    /**
     * Called only when readObject is given no factory.
     */
    protected abstract T newInstance(DsonObjectReader reader);

    public abstract void readFields(DsonObjectReader reader, T inst);
}
