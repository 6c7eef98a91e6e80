package cn.fendetix.btree.branch.join;

import cn.fendetix.btree.branch.JoinPolicy;

/**
 * The JoinWaitAll join policy. It holds no state, so all Join nodes share its one instance.
 */
public class JoinWaitAll<T> implements JoinPolicy<T> {

    private static final JoinWaitAll<?> INSTANCE = new JoinWaitAll<>();

    /**
     * One object serves every T, since nothing of type T is stored. The tests compare read-back
     * policies by identity.
     */
    @SuppressWarnings("unchecked")
    public static <T> JoinWaitAll<T> getInstance() {
        return (JoinWaitAll<T>) INSTANCE;
    }
}
