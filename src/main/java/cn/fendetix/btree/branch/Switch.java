package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * A branch that runs the child its handler chooses.
 */
public class Switch<T> extends BranchTask<T> {

    /**
     * A caller's own class; writing it needs a codec registered for that class, like the tests'
     * HandlerCodec.
     */
    private SwitchHandler<T> handler;

    public SwitchHandler<T> getHandler() {
        return handler;
    }

    public void setHandler(SwitchHandler<T> handler) {
        this.handler = handler;
    }
}
