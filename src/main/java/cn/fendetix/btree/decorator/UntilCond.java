package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;
import cn.fendetix.btree.Task;

/**
 * The UntilCond decorator, with its loop limit and the condition task.
 */
public class UntilCond<T> extends Decorator<T> {

    private int maxLoop;
    /**
     * A task of its own beside child; the test sets it to a different node than the child.
     */
    private Task<T> cond;

    public int getMaxLoop() {
        return maxLoop;
    }

    public void setMaxLoop(int maxLoop) {
        this.maxLoop = maxLoop;
    }

    public Task<T> getCond() {
        return cond;
    }

    public void setCond(Task<T> cond) {
        this.cond = cond;
    }
}
