package app.callbacks

/** Something callbacks are delivered to (handed out by a deferred provider). */
interface CallbackTarget
