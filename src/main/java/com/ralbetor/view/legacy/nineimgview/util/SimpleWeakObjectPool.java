/*
 * A fixed-capacity stack of weakly held objects. put pushes into the next slot until the array is
 * full, and get pops the top slot and empties it. Both are synchronized on the pool. Because
 * references are weak, get can return null for an object collected after it was put.
 */
package com.ralbetor.view.legacy.nineimgview.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;
    private int size;
    /**
     * -1 means empty; otherwise this is the index of the top occupied slot.
     */
    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        // Defaults to a capacity of 5.
        this(5);
    }

    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        T obj = objsPool[curPointer].get();

        // Clearing the slot on pop drops the reference so the slot can be reused.
        objsPool[curPointer] = null;
        curPointer--;
        return obj;
    }


    public synchronized boolean put(T item) {
        // Example with size 5: successive puts fill slots 0 to 4, and a sixth put returns false
        // without storing.
        if (curPointer == -1 || curPointer < objsPool.length - 1) {
            objsPool[++curPointer] = new WeakReference<>(item);
            return true;
        }
        return false;
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Returns the capacity, not how many objects are stored.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
