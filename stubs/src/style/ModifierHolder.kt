// Stand-in: no class behind this name can be had; only the members its callers use.
package style

import app.api.model.Channel

/** Kind 14: the key of a channel item in the main list (its stream address, a saveable String). */
class ModifierHolder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Channel).stream
}
