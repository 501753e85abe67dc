/*
 * Codes 1 to 3 follow declaration order, so a equals the ordinal plus one.
 */
package channel

/** The outcome of an upload, with its stored code a. */
enum class UploadStatus(@JvmField val a: Int) {
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3)
}
