/*
 * Stand-in for libsu's CallbackList (not served by a registry): a list that hands each added
 * element to onAddElement.
 */
package com.topjohnwu.superuser;

public abstract class CallbackList<E> {
    public abstract void onAddElement(E e);
}
