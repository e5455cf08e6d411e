// Stand-in for Minecraft's DefaultedList (intermediary class_2371): only the members this mod calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;

/** A fixed-size list whose slots start as the default value. */
public class class_2371<E> extends AbstractList<E> {
    private final Object[] items;

    private class_2371(Object[] items) { this.items = items; }
    public static <E> class_2371<E> method_10213(int size, E defaultValue) { Object[] a = new Object[size]; Arrays.fill(a, defaultValue); return new class_2371<>(a); }
    @SuppressWarnings("unchecked") @Override public E get(int i) { return (E) items[i]; }
    /**
     * Null is stored here; the game's list rejects it.
     */
    @SuppressWarnings("unchecked") @Override public E set(int i, E e) { E old = (E) items[i]; items[i] = e; return old; }
    @Override public int size() { return items.length; }
}
