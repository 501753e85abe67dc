package text

import signin.Dispatcher

/** Text direction heuristics built on signin.Dispatcher's text-direction role (mode 2). */
object TextDirections {
    /** The first strong character decides; left-to-right when there is none. */
    @JvmField
    val DEFAULT = Dispatcher(object : TextDirectionAlgorithm {}, false)
}
