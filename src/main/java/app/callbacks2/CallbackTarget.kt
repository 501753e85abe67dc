package app.callbacks2

/** Something callbacks are delivered to (handed out by a deferred provider). */
interface CallbackTarget
