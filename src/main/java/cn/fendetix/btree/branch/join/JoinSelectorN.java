package cn.fendetix.btree.branch.join;

import cn.fendetix.btree.branch.JoinPolicy;

/**
 * The JoinSelectorN join policy: a number of children required, and whether it fails fast. Each
 * Join node has its own instance.
 */
public class JoinSelectorN<T> implements JoinPolicy<T> {

    /**
     * This state belongs to one Join, so there is no shared instance, and reading builds a new
     * object.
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
