/*
 * Keeps items in an array-backed binary min-heap ordered by compareTo. Each item's heap and index
 * fields track where it sits, so removeItem can delete an item from its stored slot without
 * searching. add puts a new item in the last slot and sifts it up. removeAt moves the last item
 * into the freed slot and sifts it whichever way restores order. poll, removeItem and peekSafe
 * lock on the heap; add, removeAt and peek take no lock themselves. The backing array starts with
 * 4 slots on first add and doubles when full.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

// Binary min-heap whose items remember their own position, so any item can be removed directly.
@InternalCoroutinesApi
class IndexedHeap<T>
        where T : HeapItem, T : Comparable<T> {
    @JvmField
    var items: Array<T?>? = null
    @Volatile
    @JvmField
    var _size = 0

    /**
     * Children of j are 2j+1 and 2j+2 (j=1 has children 3 and 4); the item swaps with its smaller
     * child until neither child is smaller.
     */
    fun siftDown(i: Int) {
        var j = i
        while (true) {
            var m = j * 2 + 1
            if (m >= size()) break
            val items = items!!
            // The right child is chosen only when it is strictly smaller, so ties go to the left
            // child.
            m = if (m + 1 < size() &&
                    items[m + 1]!!.compareTo(items[m]!!) < 0) {
                m + 1
            } else {
                m
            }
            if (items[j]!!.compareTo(items[m]!!) <= 0) break
            swap(j, m)
            j = m
        }
    }

    fun size(): Int = _size

    fun setSize(i: Int) {
        _size = i
    }

    /**
     * A null heap means the item is in no heap, so false is returned; otherwise its stored index
     * gives the slot directly.
     */
    fun removeItem(item: T): Boolean = synchronized(this) {
        if (item.heap == null) {
            false
        } else {
            val i = item.index
            if (DebugFlags.assertionsEnabled() && i < 0) throw AssertionError()
            removeAt(i)
            true
        }
    }

    /**
     * Returns the minimum, or null before the first add or after the last item is removed, because
     * removeAt nulls the freed slot.
     */
    @PublishedApi
    internal fun peek(): T? = items?.get(0)

    fun peekSafe(): T? = synchronized(this) { peek() }

    /**
     * Grows only when size has reached the array length, e.g. 4 items in 4 slots are copied into
     * 8.
     */
    fun ensureCapacity(): Array<T?> {
        var x = items
        if (x == null) {
            x = arrayOfNulls<HeapItem>(4) as Array<T?>
            items = x
        } else {
            if (size() >= x.size) {
                x = x.copyOf(size() * 2)
                items = x
            }
        }
        return x
    }

    fun poll(): T? = synchronized(this) { if (size() > 0) removeAt(0) else null }

    fun isEmpty(): Boolean = size() == 0

    fun siftUp(i: Int) {
        var j = i
        while (j > 0) {
            val items = items
            // The parent of j is (j-1)/2, e.g. j=5 gives 2; stopping at parent <= child avoids
            // needless swaps between equal items.
            val j2 = (j - 1) / 2
            if (items!![j2]!!.compareTo(items[j]!!) <= 0) break
            swap(j, j2)
            j = j2
        }
    }

    /**
     * Updating both index fields keeps the rule that items[k].index == k for every stored item.
     */
    fun swap(i: Int, j: Int) {
        val items = items!!
        val e = items[i]!!
        val other = items[j]!!
        items[i] = other
        items[j] = e
        e.index = j
        other.index = i
    }

    @PublishedApi
    internal fun add(item: T) {
        if (DebugFlags.assertionsEnabled() && item.heap != null) throw AssertionError()
        item.heap = this
        // The item is stored, indexed and counted before siftUp, which reads size() and the index
        // fields.
        ensureCapacity()[size()] = item
        item.index = size()
        setSize(size() + 1)
        siftUp(size() - 1)
    }

    @PublishedApi
    internal fun removeAt(i: Int): T {
        if (DebugFlags.assertionsEnabled() && size() <= 0) throw AssertionError()
        val items = items!!
        // Shrinking first makes size() the index of the last item. Removing slot 4 of 6 items:
        // size becomes 5, slot 5 moves into 4 and is compared with parent 1. If smaller it can
        // only move up, otherwise it sifts down.
        setSize(size() - 1)
        if (i < size()) {
            swap(i, size())
            val j = (i - 1) / 2
            if (i > 0 && items[i]!!.compareTo(items[j]!!) < 0) {
                swap(i, j)
                siftUp(j)
            } else {
                siftDown(i)
            }
        }
        // The removed item now sits in the old last slot; clearing its fields and the slot lets it
        // be added again.
        val result = items[size()]!!
        if (DebugFlags.assertionsEnabled() && result.heap !== this) throw AssertionError()
        result.heap = null
        result.index = -1
        items[size()] = null
        return result
    }
}
