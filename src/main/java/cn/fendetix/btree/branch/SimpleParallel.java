package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * The SimpleParallel branch; it holds only the fields of BranchTask.
 */
public class SimpleParallel<T> extends BranchTask<T> {
}
