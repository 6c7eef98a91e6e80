package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * The ActiveSelector branch; it holds only the fields of BranchTask.
 */
public class ActiveSelector<T> extends BranchTask<T> {
}
