package app.animation;

import intrinsics.CoroutineSingletons;

import coroutines.ContinuationImpl;

import anim.Animatable;
import anim.CubicEasing;
import anim.Easings;
import anim.TweenSpec;

import app.result.Unit;

import units.FloatValue;

import specs.AnimationSpec;
import specs.FadeSpec;
import specs.RepeatSpec;
import specs.SnapSpec;
import specs.SpringSpec;

public abstract class AnimationTransitions {
    public static final TweenSpec fastSpec;
    public static final TweenSpec slowSpec;
    public static final TweenSpec fastColorSpec;

    static {
        // Shared easing for slowSpec and fastColorSpec; fastSpec uses linear easing instead.
        CubicEasing easing = new CubicEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new TweenSpec(120, Easings.LINEAR);
        slowSpec = new TweenSpec(150, easing);
        fastColorSpec = new TweenSpec(120, easing);
    }

    /**
     * Picks a tween from the spec types. A non-null newSpec always wins and oldSpec is then
     * ignored. A newSpec of any other type falls through to runAnimation. For example, newSpec
     * SpringSpec gives fastSpec, while null newSpec with oldSpec SpringSpec gives fastColorSpec.
     */
    public static final Object animateFloat(Animatable animatable, float targetValue,
                                            AnimationSpec oldSpec, AnimationSpec newSpec,
                                            ContinuationImpl continuation) {

        TweenSpec animationSpec = null;

        if (newSpec != null) {
            if (newSpec instanceof SnapSpec
                    || newSpec instanceof FadeSpec
                    || newSpec instanceof SpringSpec
                    || newSpec instanceof RepeatSpec) {
                animationSpec = fastSpec;
            }
        } else if (oldSpec != null) {
            if (oldSpec instanceof SnapSpec || oldSpec instanceof FadeSpec) {
                animationSpec = slowSpec;
            } else if (oldSpec instanceof SpringSpec) {
                animationSpec = fastColorSpec;
            } else if (oldSpec instanceof RepeatSpec) {
                animationSpec = slowSpec;
            }
        }

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        FloatValue newValue = new FloatValue(targetValue);

        // Either path returns the suspended marker as-is, so the caller can resume. Otherwise it
        // returns Unit.
        if (animationSpec != null) {
            Object animateFloat = Animatable.animate(animatable, newValue, animationSpec, continuation);
            if (animateFloat == coroutineSingletons) {
                return animateFloat;
            }
        } else {
            Object runAnimation = animatable.runAnimation(newValue, continuation);
            if (runAnimation == coroutineSingletons) {
                return runAnimation;
            }
        }

        return Unit.INSTANCE;
    }
}
