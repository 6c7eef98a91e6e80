/*
 * Holds the single child a decorator wraps, beside Task's guard and flags.
 */
package cn.fendetix.btree;

/**
 * A task with one child.
 */
public abstract class Decorator<T> extends Task<T> {

    private Task<T> child;

    public Task<T> getChild() {
        return child;
    }

    public void setChild(Task<T> child) {
        this.child = child;
    }
}
