// Stand-in: no class behind this name can be had; only the members its callers use.
package g5

import java.util.function.IntConsumer

/** Told of a device id change; keeps the last id. */
open class b0_2(@JvmField val a: Any?) : IntConsumer {
    @JvmField var deviceId: Int = 0

    override fun accept(value: Int) {
        deviceId = value
    }
}
