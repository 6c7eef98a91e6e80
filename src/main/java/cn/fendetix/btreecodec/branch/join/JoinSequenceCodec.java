/*
 * Codec for JoinSequence that writes and reads no fields, so the encoded object is empty. Decoding
 * does not construct a new object; it returns the object from JoinSequence.getInstance(), and
 * readFields has nothing to fill.
 */
package cn.fendetix.btreecodec.branch.join;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.branch.join.JoinSequence;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class JoinSequenceCodec extends AbstractDsonCodec<JoinSequence> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(JoinSequence.class, TypeInfo.of(Object.class));

    private final TypeInfo encoderType;

    public JoinSequenceCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinSequenceCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, JoinSequence inst) {

    }

    @Override
    protected JoinSequence newInstance(DsonObjectReader reader) {
        // Every decode yields whatever getInstance returns, and no value from the input reaches
        // it.
        return JoinSequence.getInstance();
    }

    @Override
    public void readFields(DsonObjectReader reader, JoinSequence inst) {

    }

}
