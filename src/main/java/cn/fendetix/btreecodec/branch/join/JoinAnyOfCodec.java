/*
 * Codec for JoinAnyOf that writes and reads no fields, so the encoded object is empty. Decoding
 * does not construct a new object; it returns the object from JoinAnyOf.getInstance(), and
 * readFields has nothing to fill.
 */
package cn.fendetix.btreecodec.branch.join;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.branch.join.JoinAnyOf;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class JoinAnyOfCodec extends AbstractDsonCodec<JoinAnyOf> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(JoinAnyOf.class, TypeInfo.of(Object.class));

    private final TypeInfo encoderType;

    public JoinAnyOfCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinAnyOfCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, JoinAnyOf inst) {

    }

    @Override
    protected JoinAnyOf newInstance(DsonObjectReader reader) {
        // Every decode yields whatever getInstance returns, and no value from the input reaches
        // it.
        return JoinAnyOf.getInstance();
    }

    @Override
    public void readFields(DsonObjectReader reader, JoinAnyOf inst) {

    }

}
