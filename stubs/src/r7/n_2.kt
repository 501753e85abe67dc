// Stand-in: a holder whose field g ActionDispatcher kind 9 sets.
package r7

import d8.d_2

class n_2 {
    @JvmField var g: d_2? = null
}
