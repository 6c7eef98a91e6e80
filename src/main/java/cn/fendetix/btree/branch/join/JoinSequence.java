package cn.fendetix.btree.branch.join;

import cn.fendetix.btree.branch.JoinPolicy;

/**
 * The JoinSequence join policy. It holds no state, so all Join nodes share its one instance.
 */
public class JoinSequence<T> implements JoinPolicy<T> {

    private static final JoinSequence<?> INSTANCE = new JoinSequence<>();

    /**
     * One object serves every T, since nothing of type T is stored. The tests compare read-back
     * policies by identity.
     */
    @SuppressWarnings("unchecked")
    public static <T> JoinSequence<T> getInstance() {
        return (JoinSequence<T>) INSTANCE;
    }
}
