// Stand-in: no class behind this name can be had; only the members its callers use.
package mapping

import com.google.common.base.Function

/** A mapping chosen by kind; no kind's mapping can be had, so each item maps to itself. */
class SelectorFunction(@JvmField val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = input
}
