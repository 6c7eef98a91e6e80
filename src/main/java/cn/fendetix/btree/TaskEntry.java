package cn.fendetix.btree;

/**
 * The entry of a behaviour tree: its name, its root task and its type.
 */
public class TaskEntry<T> extends Task<T> {

    private String name;
    private Task<T> rootTask;
    /**
     * A byte, so read text must hold a value from -128 to 127; the tests reject 128.
     */
    private byte type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Task<T> getRootTask() {
        return rootTask;
    }

    public void setRootTask(Task<T> rootTask) {
        this.rootTask = rootTask;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
