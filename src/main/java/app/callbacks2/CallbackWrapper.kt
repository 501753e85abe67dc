package app.callbacks2

/** Wraps the callback target a provider hands out. */
class CallbackWrapper(@JvmField val target: CallbackTarget)
