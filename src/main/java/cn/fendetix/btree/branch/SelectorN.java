package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * A selector that needs a number of its children to succeed, and may fail fast.
 */
public class SelectorN<T> extends BranchTask<T> {

    /**
     * 0 and false until set. A read value must fit in an int, or the reader throws.
     */
    private int required;
    private boolean failFast;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public boolean isFailFast() {
        return failFast;
    }

    public void setFailFast(boolean failFast) {
        this.failFast = failFast;
    }
}
