// Stand-in: no class behind this name can be had; only the members its callers use.
package problems

import java.util.logging.Logger

object ErrorHelper {
    /** Reports an unexpected [value] (a warning: [message] and the value) and returns. */
    @JvmStatic fun unexpected(value: Any?, message: String) {
        Logger.getLogger("problems").warning(message + value)
    }
}
