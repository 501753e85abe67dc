// Stand-in: the measurement logger's callback (level, message, arguments, service/client flags). The code's
// name, com.google.android.gms.internal.measurement.zzr, is another served class; the served callback (zzv)
// takes an enum level.
package measurement

interface LogCallback {
    fun zza(i: Int, s: String, list: List<*>, b: Boolean, b2: Boolean)
}
