package cn.fendetix.btree.branch;

/**
 * The policy by which a Join ends; the classes of cn.fendetix.btree.branch.join implement it.
 */
public interface JoinPolicy<T> {
}
