// Stand-in: no class behind this name can be had; only the members its callers use.
package errors

import java.util.logging.Logger

object Errors {
    /** Reports an invalid argument (a warning in the log) and returns; the caller decides what follows. */
    @JvmStatic fun reportInvalidArgument() {
        Logger.getLogger("errors").warning("Invalid argument")
    }
}
