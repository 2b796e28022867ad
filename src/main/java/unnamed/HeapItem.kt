package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

// An item of an IndexedHeap: the heap that holds it (null when none) and its position there.
@OptIn(InternalCoroutinesApi::class)
interface HeapItem {
    var heap: IndexedHeap<*>?
    var index: Int
}
