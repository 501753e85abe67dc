// Stand-in: heart-beat storage, only its count key c and its day format b (ActionDispatcher kind 12).
package td

import f4.d_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class h_2 {
    /** The day of time (UTC), as stored in the set-valued keys. */
    @Synchronized
    fun b(time: Long): String = dayFormat.format(Date(time))

    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        /** The key of the stored count. */
        @JvmField val c = d_2("fire-count")
    }
}
