package cn.fendetix.btree.branch.join;

import cn.fendetix.btree.branch.JoinPolicy;

/**
 * The JoinAnyOf join policy. It holds no state, so all Join nodes share its one instance.
 */
public class JoinAnyOf<T> implements JoinPolicy<T> {

    private static final JoinAnyOf<?> INSTANCE = new JoinAnyOf<>();

    /**
     * One object serves every T, since nothing of type T is stored. The tests compare read-back
     * policies by identity.
     */
    @SuppressWarnings("unchecked")
    public static <T> JoinAnyOf<T> getInstance() {
        return (JoinAnyOf<T>) INSTANCE;
    }
}
