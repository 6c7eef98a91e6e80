/*
 * Encodes and decodes a JoinSelectorN as a DSON object with two fields, the integer required and
 * the boolean failFast. Unlike the field-less join codecs, it builds a fresh JoinSelectorN for
 * each decode. readFields then sets each field only when readName finds its name, checking the
 * names in the order writeFields writes them.
 */
package cn.fendetix.btreecodec.branch.join;

import cn.fendetix.base.TypeInfo;
import cn.fendetix.btree.branch.join.JoinSelectorN;
import cn.fendetix.dson.text.NumberStyle;
import cn.fendetix.dsoncodec.AbstractDsonCodec;
import cn.fendetix.dsoncodec.DsonObjectReader;
import cn.fendetix.dsoncodec.DsonObjectWriter;

import javax.annotation.Nonnull;

public final class JoinSelectorNCodec extends AbstractDsonCodec<JoinSelectorN> {

    private static final TypeInfo _rawEncoderType = TypeInfo.of(JoinSelectorN.class, TypeInfo.of(Object.class));
    public static final String names_required = "required";
    public static final String names_failFast = "failFast";

    private final TypeInfo encoderType;

    public JoinSelectorNCodec() {
        this.encoderType = _rawEncoderType;
    }

    public JoinSelectorNCodec(TypeInfo encoderType) {
        this.encoderType = encoderType;
    }

    @Nonnull
    @Override
    public TypeInfo getEncoderType() {
        return encoderType;
    }

    @Override
    public void writeFields(DsonObjectWriter writer, JoinSelectorN inst) {
        // required is written first because readFields checks for required before failFast.
        writer.writeInt(names_required, inst.getRequired(), NumberStyle.SIMPLE);
        writer.writeBoolean(names_failFast, inst.isFailFast());
    }

    @Override
    protected JoinSelectorN newInstance(DsonObjectReader reader) {
        // A fresh object is needed because readFields writes into it; a shared instance would
        // carry one decode's values into the next.
        return new JoinSelectorN();
    }

    @Override
    public void readFields(DsonObjectReader reader, JoinSelectorN inst) {
        // A missing name leaves the value the new JoinSelectorN was constructed with.
        if (reader.readName(names_required)) {
            inst.setRequired(reader.readInt(null));
        }
        if (reader.readName(names_failFast)) {
            inst.setFailFast(reader.readBoolean(null));
        }
    }

}
