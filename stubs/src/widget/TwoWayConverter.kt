// Stand-in: converts a value to an animation vector.
package widget

/**
 * Has no convertFromVector, unlike Compose's TwoWayConverter, which converts both ways.
 */
class TwoWayConverter(val convertToVector: (Any?) -> Any?)
