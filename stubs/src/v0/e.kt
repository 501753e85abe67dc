// Stand-in: a saveable-state holder, only its parent registry c (Compose's SaveableStateHolderImpl is private).
package v0

import androidx.compose.runtime.saveable.SaveableStateRegistry

class e {
    /** The parent registry that decides what can be saved; null accepts everything. */
    @JvmField var c: SaveableStateRegistry? = null
}
