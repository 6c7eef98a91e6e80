package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * The Selector branch; it holds only the fields of BranchTask.
 */
public class Selector<T> extends BranchTask<T> {
}
