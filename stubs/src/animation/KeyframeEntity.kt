// Stand-in: one keyframe's value and easing.
package animation

class KeyframeEntity(val value: Any?, val easing: Any?)
