// Stand-in: a Play services binder proxy: obtains a parcel, sends it one-way with a code.
package gmsclient

import android.os.IBinder
import android.os.Parcel

class RemoteService(private val binder: IBinder) {
    fun zaa(): Parcel = Parcel.obtain()

    fun zad(code: Int, parcel: Parcel) {
        try {
            binder.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
