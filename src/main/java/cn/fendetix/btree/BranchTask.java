package cn.fendetix.btree;

import java.util.List;

/**
 * A task with a list of children.
 */
public abstract class BranchTask<T> extends Task<T> {

    private List<Task<T>> children;

    public List<Task<T>> getChildren() {
        return children;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show in the node.
     */
    public void setChildren(List<Task<T>> children) {
        this.children = children;
    }
}
