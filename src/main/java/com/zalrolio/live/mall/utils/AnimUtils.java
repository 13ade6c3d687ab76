/*
 * Both public calls run a 300 ms vertical slide measured in the view's own height: appearing goes
 * from one height below to rest, disappearing goes from rest to one height below.
 */
package com.zalrolio.live.mall.utils;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in from below or out downwards.
 */
public class AnimUtils {
    public static void startAppearAnimY(View view) {
        slide(view, 1f, 0f);
    }

    public static void startDisappearAnimY(View view) {
        slide(view, 0f, 1f);
    }

    private static void slide(View view, float from, float to) {
        // With RELATIVE_TO_SELF, 1f is a full view height down and 0 is the view's laid-out place;
        // there is no horizontal movement.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, from, TranslateAnimation.RELATIVE_TO_SELF, to);
        // The animation is not kept after it ends and the view's visibility is left unchanged, so
        // after sliding out the view shows again in place unless the caller hides it.
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
