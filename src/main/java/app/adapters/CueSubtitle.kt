package app.adapters

/** The cues of one parsed WebVTT document, in file order. */
class CueSubtitle(@JvmField val cues: List<Any?>)
