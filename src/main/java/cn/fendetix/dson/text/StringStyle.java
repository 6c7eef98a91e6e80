package cn.fendetix.dson.text;

/**
 * How a string is written: AUTO writes a word bare and any other string in double quotes.
 */
public enum StringStyle {
    /**
     * A word here matches [A-Za-z_][A-Za-z0-9_]* and is not null, true or false.
     */
    AUTO
}
