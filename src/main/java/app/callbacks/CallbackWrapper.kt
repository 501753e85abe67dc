package app.callbacks

/** Wraps the callback target a provider hands out. */
class CallbackWrapper(@JvmField val target: CallbackTarget)
