/*
 * Checks IndexedHeap, a min-heap whose items record which heap holds them and at what index, so
 * any item can be removed directly rather than only the smallest. Item carries those two fields
 * and orders by value. The test mixes adds, direct removals and polls, then drains the heap to
 * confirm the order survived.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(InternalCoroutinesApi::class)
class IndexedHeapTest {
    class Item(val value: Int) : HeapItem, Comparable<Item> {
        override var heap: IndexedHeap<*>? = null
        override var index: Int = -1

        override fun compareTo(other: Item): Int = value.compareTo(other.value)
    }

    /**
     * generateSequence stops at the first null, so the sequence polls until the heap is empty and
     * yields the values in poll order.
     */
    private fun pollAll(heap: IndexedHeap<Item>): List<Int> = generateSequence { heap.poll() }.map { it.value }.toList()

    @Test
    fun pollsInOrderAfterAddsAndDirectRemovals() {
        val heap = IndexedHeap<Item>()
        val items = listOf(7, 3, 9, 1, 8, 2, 6, 5, 4).map { Item(it) }
        items.forEach { heap.add(it) }
        assertEquals(1, heap.peekSafe()!!.value)

        // Removes 3, then the root 1, then 9. That leaves 7, 8, 2, 6, 5 and 4, which must poll as
        // 2, 4, 5, 6, 7, 8.
        assertTrue(heap.removeItem(items[1]))
        assertTrue(heap.removeItem(items[3]))
        assertTrue(heap.removeItem(items[2]))
        // Removal clears the item's heap and sets its index to -1, which is why a second removal
        // of the same item returns false.
        assertNull(items[1].heap)
        assertEquals(-1, items[1].index)
        assertFalse(heap.removeItem(items[1]))

        assertEquals(listOf(2, 4, 5, 6, 7, 8), pollAll(heap))
        assertTrue(heap.isEmpty())
        assertNull(heap.poll())
    }
}
