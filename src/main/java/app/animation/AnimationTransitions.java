/*
 * Holds three tween specs and a suspend helper that animates an Animatable toward a target float.
 * The helper picks a tween from the classes of two optional specs, or falls back to the
 * Animatable's default spring when none applies.
 */
package app.animation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

import kotlin.Unit;

import java.lang.Float;

import androidx.compose.animation.core.AnimationSpec;
import specs.FadeSpec;
import androidx.compose.animation.core.RepeatableSpec;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.animation.core.SpringSpec;

public abstract class AnimationTransitions {
    /**
     * Used for any recognised newSpec: 120 ms, no delay, linear easing.
     */
    public static final TweenSpec fastSpec;
    /**
     * Used when newSpec is null and oldSpec is SnapSpec, FadeSpec or RepeatableSpec: 150 ms, no
     * delay.
     */
    public static final TweenSpec slowSpec;
    /**
     * Used when newSpec is null and oldSpec is SpringSpec: the same 120 ms as fastSpec, but with
     * the shared cubic easing.
     */
    public static final TweenSpec fastEasedSpec;

    static {
        // Shared easing for slowSpec and fastEasedSpec; fastSpec uses linear easing instead.
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new TweenSpec(120, 0, EasingKt.getLinearEasing());
        slowSpec = new TweenSpec(150, 0, easing);
        fastEasedSpec = new TweenSpec(120, 0, easing);
    }

    /**
     * Picks a tween from the spec types. A non-null newSpec always wins and oldSpec is then
     * ignored. A newSpec of any other type falls through to runAnimation. For example, newSpec
     * SpringSpec gives fastSpec, while null newSpec with oldSpec SpringSpec gives fastEasedSpec.
     */
    public static final Object animateFloat(Animatable animatable, float targetValue,
                                            AnimationSpec oldSpec, AnimationSpec newSpec,
                                            ContinuationImpl continuation) {

        // Stays null when neither spec matches, including when both are null, which sends control
        // to the spring branch below.
        TweenSpec animationSpec = null;

        if (newSpec != null) {
            if (newSpec instanceof SnapSpec
                    || newSpec instanceof FadeSpec
                    || newSpec instanceof SpringSpec
                    || newSpec instanceof RepeatableSpec) {
                animationSpec = fastSpec;
            }
        } else if (oldSpec != null) {
            if (oldSpec instanceof SnapSpec || oldSpec instanceof FadeSpec) {
                animationSpec = slowSpec;
            } else if (oldSpec instanceof SpringSpec) {
                animationSpec = fastEasedSpec;
            } else if (oldSpec instanceof RepeatableSpec) {
                animationSpec = slowSpec;
            }
        }

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        Float newValue = targetValue;

        if (animationSpec != null) {
            // The current velocity is passed on, so retargeting mid-flight continues from the
            // present speed instead of starting at rest.
            Object animateFloat = animatable.animateTo(newValue, animationSpec, animatable.getVelocity(), null, continuation);
            // The suspension marker is returned unchanged so the coroutine machinery can resume
            // the caller later; any other result means the animation finished without suspending,
            // and Unit is returned.
            if (animateFloat == coroutineSingletons) {
                return animateFloat;
            }
        } else {
            Object runAnimation = animatable.animateTo(newValue, animatable.getDefaultSpringSpec$animation_core_release(), animatable.getVelocity(), null, continuation);
            if (runAnimation == coroutineSingletons) {
                return runAnimation;
            }
        }

        return Unit.INSTANCE;
    }
}
