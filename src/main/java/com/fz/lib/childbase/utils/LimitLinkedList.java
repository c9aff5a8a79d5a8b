/*
 * A LinkedList capped at mLimit elements, 100 by default, that drops elements from the head. When
 * the list is full, each single add removes the element at index 0 before inserting. addAll goes
 * through add, so a batch pushes out the oldest elements one by one.
 */
package com.fz.lib.childbase.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class LimitLinkedList<E> extends LinkedList<E> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mLimit = 100;

    public LimitLinkedList() {
    }

    public LimitLinkedList(int limit) {
        // A negative limit is refused.
        if (limit < 0) {
            throw new IllegalArgumentException("");
        } else {
            this.mLimit = limit;
        }
    }

    @Override
    public void add(int index, E element) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), element}, this, changeQuickRedirect, false, 28176, new Class[]{Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The head is dropped whatever index is given, so add(0, x) on a full list first removes
        // the old head and then puts x at the front.
        if (this.size() >= this.mLimit) {
            this.remove(0);
        }

        super.add(index, element);
    }

    @Override
    public boolean add(E element) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{element}, this, changeQuickRedirect, false, 28175, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.size() >= this.mLimit) {
            this.remove(0);
        }

        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 28177, new Class[]{Collection.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A collection with at least mLimit elements is refused whole: nothing is added and false
        // is returned. With limit 3 and [a, b, c], addAll([d, e]) drops a, then b, leaving [c, d,
        // e].
        if (collection.size() >= this.mLimit) {
            return false;
        } else {
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                E element = (E) iterator.next();
                this.add(element);
            }

            return true;
        }
    }
}
