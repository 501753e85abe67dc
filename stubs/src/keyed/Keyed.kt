// Stand-in: no class behind this name can be had; only the members its callers use.
package keyed

import maps.KeyMap

class KeyedValue
class KeyedScope(@JvmField val map: KeyMap, @JvmField val keys: MutableCollection<Any?>)
class KeyedEntry(val scope: KeyedScope, val key: Any?, val value: KeyedValue)
