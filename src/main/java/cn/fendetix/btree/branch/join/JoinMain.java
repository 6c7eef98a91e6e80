package cn.fendetix.btree.branch.join;

import cn.fendetix.btree.branch.JoinPolicy;

/**
 * The JoinMain join policy. It holds no state, so all Join nodes share its one instance.
 */
public class JoinMain<T> implements JoinPolicy<T> {

    private static final JoinMain<?> INSTANCE = new JoinMain<>();

    /**
     * One object serves every T, since nothing of type T is stored. The tests compare read-back
     * policies by identity.
     */
    @SuppressWarnings("unchecked")
    public static <T> JoinMain<T> getInstance() {
        return (JoinMain<T>) INSTANCE;
    }
}
