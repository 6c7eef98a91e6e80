/*
 * Codec for JoinMain that writes and reads no fields, so the encoded object is empty. Decoding
 * does not construct a new object; it returns the object from JoinMain.getInstance(), and
 * readFields leaves it as it is.
 */
package cn.fendetix.btreecodec.branch.join;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.branch.join.JoinMain;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class JoinMainCodec extends AbstractDsonCodec<JoinMain> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(JoinMain.class, TypeInfo.of(Object.class));

    private final TypeInfo encoderType;

    public JoinMainCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinMainCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, JoinMain inst) {

    }

    @Override
    protected JoinMain newInstance(DsonObjectReader reader) {
        // Every decode yields whatever getInstance returns, and no value from the input reaches
        // it.
        return JoinMain.getInstance();
    }

    @Override
    public void readFields(DsonObjectReader reader, JoinMain inst) {

    }

}
