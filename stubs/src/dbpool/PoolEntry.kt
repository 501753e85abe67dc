// Stand-in: no class behind this name can be had; only the members its callers use.
package dbpool

interface PoolConnection { fun isActive(): Boolean; fun isDone(): Boolean }
class PoolEntry(val connection: PoolConnection)
