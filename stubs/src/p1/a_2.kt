// Stand-in: no class behind this name can be had; only the member its caller uses (DispatchHolder's URL join).
// Its hash-fold steps are hashing.HashUtils.mix and mixLong.
package p1

object a_2 {
    /** The three parts joined. */
    @JvmStatic
    fun q(first: String, second: String, third: String): String = first + second + third
}
