// Stand-in: measure state created for kind 22 (used as a lock object by its holder).
package measure

class MeasureState
