// Stand-in: no class behind this name can be had; only the members its callers use.
package eb

import com.google.android.gms.tasks.OnFailureListener

/** A failure listener that keeps the time of the failure it was made for. */
open class s0_2(@JvmField val a: Any?, @JvmField val b: Long, @JvmField val c: Int) : OnFailureListener {
    @JvmField var failure: Exception? = null

    override fun onFailure(e: Exception) {
        failure = e
    }
}
