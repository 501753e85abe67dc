/*
 * error and body are nullable, so a result may carry neither.
 */
package channel

/** Told the outcome of an sGTM upload: status, error and body. */
interface UploadResultCallback {
    fun g(status: Int, error: Throwable?, body: ByteArray?)
}
