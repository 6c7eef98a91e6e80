/*
 * Adds three int settings to the one-child Decorator; each is a plain field that starts at 0 and
 * takes any int, since nothing here checks a range.
 */
package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The Repeat decorator, with its loop limit, count mode and required count.
 */
public class Repeat<T> extends Decorator<T> {

    private int maxLoop;
    private int countMode;
    private int required;

    public int getMaxLoop() {
        return maxLoop;
    }

    public void setMaxLoop(int maxLoop) {
        this.maxLoop = maxLoop;
    }

    public int getCountMode() {
        return countMode;
    }

    public void setCountMode(int countMode) {
        this.countMode = countMode;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }
}
