package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * The ServiceParallel branch; it holds only the fields of BranchTask.
 */
public class ServiceParallel<T> extends BranchTask<T> {
}
