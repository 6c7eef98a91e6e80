package cn.fendetix.btree;

/**
 * A node of a behaviour tree, with the guard that is checked before it and its flags.
 */
public abstract class Task<T> {

    /**
     * Null and 0 until set. The tests' text shows guard and flags first in every node.
     */
    private Task<T> guard;
    private int flags;

    public Task<T> getGuard() {
        return guard;
    }

    public void setGuard(Task<T> guard) {
        this.guard = guard;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
