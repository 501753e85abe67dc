// Stand-in: the data store's corruption exception (androidx.datastore is not on the class path).
package b4

import java.io.IOException

class CorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
