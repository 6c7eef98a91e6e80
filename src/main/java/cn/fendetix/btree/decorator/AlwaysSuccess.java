package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The AlwaysSuccess decorator; it holds only the fields of Decorator.
 */
public class AlwaysSuccess<T> extends Decorator<T> {
}
