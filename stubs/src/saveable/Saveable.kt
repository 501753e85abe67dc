// Stand-in: no class behind this name can be had; only the members its callers use.
package saveable

import android.os.Bundle

fun interface BundleWriter { fun writeTo(bundle: Bundle) }
class SaveableRegistryHolder(val registry: BundleWriter?)

fun interface ValueSaver { fun save(holder: SavedValueHolder, value: Any): Any? }
class SavedValueHolder(val saver: ValueSaver, val value: Any?)
