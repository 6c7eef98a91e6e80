package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * The Sequence branch; it holds only the fields of BranchTask.
 */
public class Sequence<T> extends BranchTask<T> {
}
