package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * A branch that runs all its children together and ends by its policy.
 */
public class Join<T> extends BranchTask<T> {

    /**
     * After a round trip, a stateless policy is its one instance, while JoinSelectorN is a new
     * object.
     */
    private JoinPolicy<T> policy;

    public JoinPolicy<T> getPolicy() {
        return policy;
    }

    public void setPolicy(JoinPolicy<T> policy) {
        this.policy = policy;
    }
}
