package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The AlwaysRunning decorator; it holds only the fields of Decorator.
 */
public class AlwaysRunning<T> extends Decorator<T> {
}
