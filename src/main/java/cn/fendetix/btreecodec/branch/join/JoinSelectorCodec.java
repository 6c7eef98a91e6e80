/*
 * Codec for JoinSelector that writes and reads no fields, so the encoded object is empty. Decoding
 * does not construct a new object; it returns the object from JoinSelector.getInstance(), and
 * readFields has nothing to fill.
 */
package cn.fendetix.btreecodec.branch.join;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.branch.join.JoinSelector;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class JoinSelectorCodec extends AbstractDsonCodec<JoinSelector> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(JoinSelector.class, TypeInfo.of(Object.class));

    private final TypeInfo encoderType;

    public JoinSelectorCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinSelectorCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, JoinSelector inst) {

    }

    @Override
    protected JoinSelector newInstance(DsonObjectReader reader) {
        // Every decode yields whatever getInstance returns, and no value from the input reaches
        // it.
        return JoinSelector.getInstance();
    }

    @Override
    public void readFields(DsonObjectReader reader, JoinSelector inst) {

    }

}
