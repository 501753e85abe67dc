// Stand-in: a State that never changes.
package textstate

import androidx.compose.runtime.State

class ConstantState(override val value: Boolean) : State<Boolean>
