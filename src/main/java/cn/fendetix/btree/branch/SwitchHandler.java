package cn.fendetix.btree.branch;

/**
 * Chooses the child a Switch runs; a caller that uses one registers its own class and codec.
 */
public interface SwitchHandler<T> {
}
