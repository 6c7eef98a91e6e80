package cn.fendetix.dson.text;

/**
 * How a number is written: SIMPLE is a plain decimal number.
 */
public enum NumberStyle {
    /**
     * The one style; writeInt and writeByte append plain decimal digits.
     */
    SIMPLE
}
