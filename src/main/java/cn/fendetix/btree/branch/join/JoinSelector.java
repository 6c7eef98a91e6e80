package cn.fendetix.btree.branch.join;

import cn.fendetix.btree.branch.JoinPolicy;

/**
 * The JoinSelector join policy. It holds no state, so all Join nodes share its one instance.
 */
public class JoinSelector<T> implements JoinPolicy<T> {

    private static final JoinSelector<?> INSTANCE = new JoinSelector<>();

    /**
     * One object serves every T, since nothing of type T is stored. The tests compare read-back
     * policies by identity.
     */
    @SuppressWarnings("unchecked")
    public static <T> JoinSelector<T> getInstance() {
        return (JoinSelector<T>) INSTANCE;
    }
}
