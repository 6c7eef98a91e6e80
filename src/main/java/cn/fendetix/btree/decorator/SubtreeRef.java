package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The SubtreeRef decorator, with the name of the subtree it refers to.
 */
public class SubtreeRef<T> extends Decorator<T> {

    /**
     * Any string, including empty or null, survives writing and reading; only plain words are
     * written bare.
     */
    private String subtreeName;

    public String getSubtreeName() {
        return subtreeName;
    }

    public void setSubtreeName(String subtreeName) {
        this.subtreeName = subtreeName;
    }
}
