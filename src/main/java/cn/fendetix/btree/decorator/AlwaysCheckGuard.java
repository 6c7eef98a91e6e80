package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The AlwaysCheckGuard decorator; it holds only the fields of Decorator.
 */
public class AlwaysCheckGuard<T> extends Decorator<T> {
}
