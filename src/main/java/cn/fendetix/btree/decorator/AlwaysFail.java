package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The AlwaysFail decorator, with the status it reports on failure.
 */
public class AlwaysFail<T> extends Decorator<T> {

    /**
     * 0 until set; in read text it must lie within the int range.
     */
    private int failureStatus;

    public int getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(int failureStatus) {
        this.failureStatus = failureStatus;
    }
}
