// Stand-in: a menu provider entry whose manager re-prepares the options menu.
package fragment

class MenuProviderEntry(val manager: Manager) {
    fun interface Manager {
        fun prepareOptionsMenu()
    }
}
