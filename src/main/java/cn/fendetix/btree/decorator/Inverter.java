package cn.fendetix.btree.decorator;

import cn.fendetix.btree.Decorator;

/**
 * The Inverter decorator; it holds only the fields of Decorator.
 */
public class Inverter<T> extends Decorator<T> {
}
