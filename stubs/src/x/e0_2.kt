// Shim (not a stand-in): foundation's PaddingValuesImpl, whose constructor takes Dp values (no Java-callable form):
// the same padding built by foundation's PaddingValues(start, top, end, bottom) from dp floats.
package x

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Equal only to itself, unlike PaddingValuesImpl, which compares padding values.
 */
class e0_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
