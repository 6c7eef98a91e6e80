/*
 * Keeps Switch's handler and children list and adds five branch slots. Each slot is a plain task
 * field that starts null and changes only through its own setter, and nothing here links the slots
 * to the inherited children list.
 */
package cn.fendetix.btree.branch;

import cn.fendetix.btree.Task;

/**
 * A switch with five fixed branch slots.
 */
public class FixedSwitch<T> extends Switch<T> {

    /**
     * The test fills all five slots with different node kinds, so a round trip covers each one.
     */
    private Task<T> branch1;
    private Task<T> branch2;
    private Task<T> branch3;
    private Task<T> branch4;
    private Task<T> branch5;

    public Task<T> getBranch1() {
        return branch1;
    }

    public void setBranch1(Task<T> branch1) {
        this.branch1 = branch1;
    }

    public Task<T> getBranch2() {
        return branch2;
    }

    public void setBranch2(Task<T> branch2) {
        this.branch2 = branch2;
    }

    public Task<T> getBranch3() {
        return branch3;
    }

    public void setBranch3(Task<T> branch3) {
        this.branch3 = branch3;
    }

    public Task<T> getBranch4() {
        return branch4;
    }

    public void setBranch4(Task<T> branch4) {
        this.branch4 = branch4;
    }

    public Task<T> getBranch5() {
        return branch5;
    }

    public void setBranch5(Task<T> branch5) {
        this.branch5 = branch5;
    }
}
