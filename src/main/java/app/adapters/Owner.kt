package app.adapters

/** The owner a kind-0 Dispatcher keeps. */
open class Owner
