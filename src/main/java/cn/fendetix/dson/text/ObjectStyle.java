package cn.fendetix.dson.text;

/**
 * How an object is laid out: FLOW, on one line, is the writer's one layout; null means it.
 */
public enum ObjectStyle {
    /**
     * The one layout the writer produces; the reader also accepts text spread over several lines.
     */
    FLOW
}
