// Stand-in: a disk cache; x is set when writing its journal failed (ActionDispatcher's final branch).
package z8

class d_2 {
    @JvmField var x = false
}
