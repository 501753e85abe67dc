// Stand-in: no class behind this name can be had; only the members its callers use.
package c5

import android.os.Handler
import android.os.Looper
import java.util.Arrays

/** Helpers. */
object m0_2 {
    /** A handler on the current thread's looper, or the main looper. */
    @JvmStatic
    fun n(callback: Handler.Callback?): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)

    /**
     * The index of the first element greater than [value] ([inclusive]: the last equal one, when
     * there is one); the array's size when none is.
     */
    @JvmStatic
    fun b(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = Arrays.binarySearch(array, value)
        if (index < 0) {
            return index.inv()
        }
        while (++index < array.size && array[index] == value) {
        }
        return if (inclusive) index - 1 else index
    }
}
