package channel

/** Told the outcome of an sGTM upload: status, error and body. */
interface b3_2 {
    fun g(status: Int, error: Throwable?, body: ByteArray?)
}
