/*
 * Codec for JoinWaitAll that writes and reads no fields, so the encoded object is empty. Decoding
 * does not construct a new object; it returns the object from JoinWaitAll.getInstance(), and
 * readFields has nothing to fill.
 */
package cn.fendetix.btreecodec.branch.join;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.branch.join.JoinWaitAll;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class JoinWaitAllCodec extends AbstractDsonCodec<JoinWaitAll> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(JoinWaitAll.class, TypeInfo.of(Object.class));

    private final TypeInfo encoderType;

    public JoinWaitAllCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinWaitAllCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, JoinWaitAll inst) {

    }

    @Override
    protected JoinWaitAll newInstance(DsonObjectReader reader) {
        // Every decode yields whatever getInstance returns, and no value from the input reaches
        // it.
        return JoinWaitAll.getInstance();
    }

    @Override
    public void readFields(DsonObjectReader reader, JoinWaitAll inst) {

    }

}
