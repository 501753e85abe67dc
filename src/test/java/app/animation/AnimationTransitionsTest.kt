/*
 * Tests which animation AnimationTransitions.animateFloat runs to move an Animatable from 0 to
 * 100, depending on the old and new spec types. The frames helper calls it from inside runBlocking
 * with a test MonotonicFrameClock in the context and records the value after every frame. The
 * frame count and the values then reveal the chosen duration and easing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.RepeatableSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import specs.FadeSpec
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Which animation animateFloat runs for the old and new spec types, seen frame by frame (30 ms apart). */
class AnimationTransitionsTest {
    private fun frames(oldSpec: AnimationSpec<Float>?, newSpec: AnimationSpec<Float>?): List<Float> = runBlocking {
        val animatable = Animatable(0f)
        val seen = mutableListOf<Float>()
        val clock = object : MonotonicFrameClock {
            var time = 0L
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
                // Advances 30 ms in nanoseconds per frame; the first frame marks the start, so the
                // first recorded value is 0.
                time += 30_000_000L
                return onFrame(time).also { seen += animatable.value }
            }
        }
        withContext(clock) {
            // Hands the raw continuation to animateFloat, which takes a ContinuationImpl, and
            // returns its result or waits until the animation resumes it.
            suspendCoroutineUninterceptedOrReturn<Any?> {
                AnimationTransitions.animateFloat(animatable, 100f, oldSpec, newSpec, it as ContinuationImpl)
            }
        }
        // Whichever spec runs, the animatable ends at the target.
        assertEquals(100f, animatable.value)
        seen
    }

    // From the first frame: 120 ms linear, 120 ms eased, 150 ms eased.
    private val fast = listOf(0f, 25f, 50f, 75f, 100f)

    @Test
    fun newSpecOfAKnownTypeGivesTheFastLinearTween() {
        for (spec in listOf(SnapSpec<Float>(), FadeSpec<Float>(), SpringSpec<Float>(), RepeatableSpec<Float>(2, TweenSpec()))) {
            // Once the new spec is of a known type, the old spec makes no difference.
            assertEquals(fast, frames(SpringSpec(), spec))
        }
    }

    @Test
    fun oldSpecChoosesAnEasedTweenWhenNoNewSpec() {
        val fastEased = frames(SpringSpec(), null)
        assertEquals(5, fastEased.size)
        // With easing, the value at 30 ms lags the linear 25.
        assertTrue(fastEased[1] < 25f)
        for (spec in listOf(SnapSpec<Float>(), FadeSpec<Float>(), RepeatableSpec<Float>(2, TweenSpec()))) {
            // These old specs give a 150 ms eased tween, sampled from 0 to 150 ms for six frames.
            assertEquals(6, frames(spec, null).size)
        }
    }

    @Test
    fun otherSpecsRunTheAnimatablesDefaultSpring() {
        // The Animatable's default spring runs longer than any of the tweens, giving more than six
        // frames.
        assertTrue(frames(null, null).size > 6)
        assertTrue(frames(SnapSpec(), TweenSpec()).size > 6)
    }
}
