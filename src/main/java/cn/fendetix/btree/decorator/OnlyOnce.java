package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The OnlyOnce decorator; it holds only the fields of Decorator.
 */
public class OnlyOnce<T> extends Decorator<T> {
}
