// Stand-in: no class behind this name can be had; only the members its callers use.
package backend

import java.net.URL

/** A transport backend's HTTP answer: status code, redirect URL (301/302/307) and the wait before the next request. */
class BackendResponse(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
