// Stand-in: no class behind this name can be had; only the members its callers use.
package requests

import com.google.android.datatransport.cct.internal.BatchedLogRequest
import java.net.URL

/** An event-log upload: where to, the batched log request, and the API key (if any). */
class HttpRequest(@JvmField val url: URL, @JvmField val body: BatchedLogRequest, @JvmField val apiKey: String?)
