package cn.fendetix.btree.branch;

import cn.fendetix.btree.BranchTask;

/**
 * The Foreach branch; it holds only the fields of BranchTask.
 */
public class Foreach<T> extends BranchTask<T> {
}
