package channel

/** Hands the measurement logger's callbacks to its service. */
class MeasurementBridge(@JvmField val service: Any?)
