// Stand-in: progress states held in a state flow: initial, pending, active at a level, final.
package progress

abstract class ProgressState(@JvmField val level: Int)

class InitialState private constructor() : ProgressState(0) {
    companion object {
        @JvmField val instance = InitialState()
    }
}

class PendingState : ProgressState(0)

class ActiveState(level: Int) : ProgressState(level)

class FinalState : ProgressState(Int.MAX_VALUE)
