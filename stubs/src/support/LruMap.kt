// Stand-in: a LinkedHashMap with the given capacity, load factor and access order.
package support

class LruMap(capacity: Int, loadFactor: Float, accessOrder: Boolean) : LinkedHashMap<Any?, Any?>(capacity, loadFactor, accessOrder)
