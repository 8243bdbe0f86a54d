/*
 * Builds tooltip balloons with the Skydoves Balloon library. Every method starts a Balloon.Builder
 * with the same base style: an arrow of size 10 aligned to the anchor at the caller's position,
 * white text on the primary color, padding 8, corner radius 5, alpha 0.9, a fade animation, margin
 * 20, and dismissal on click. The methods differ only in width ratio, text or layout content,
 * fixed height, listeners, focusability and auto-dismiss time. The class keeps no state, and each
 * call returns a newly built Balloon bound to the given LifecycleOwner; the caller still has to
 * show it against an anchor view.
 */
package com.ixrotia.waterfall.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.skydoves.balloon.ArrowConstraints;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonClickListener;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.ixrotia.waterfall.R;

/**
 * Has no fields, so any instance gives the same results and can be shared freely.
 */
public class MyBalloonMaker {

    /**
     * Empty constructor; all configuration happens per call.
     */
    public MyBalloonMaker(){
    }

    /**
     * Builds a text balloon that reports clicks to the given listener and is not focusable. No
     * auto-dismiss time is set, so it stays until it is clicked or its lifecycle owner ends.
     * arrow_position is the library's arrow ratio along the balloon; for example, 0.5f centres the
     * arrow.
     */
    public Balloon getStartBalloon(Context context, String text, LifecycleOwner lifecycleOwner,
                                   OnBalloonClickListener onBalloonClickListener,
                                   ArrowOrientation arrowOrientation, Float arrow_position){
        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.95f).setPadding(8)
                .setTextSize(18F).setCornerRadius(5f).setAlpha(0.9f).setText(text)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setOnBalloonClickListener(onBalloonClickListener)
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setMargin(20)
                .setFocusable(false).setDismissWhenClicked(true).build();

        return balloon;
    }


    /**
     * Like getStartBalloon, but it inflates layoutResource as the content instead of text and
     * fixes the height. setWidthRatio(0.95f) takes 95% of the screen width, so on a 1080 px wide
     * screen the balloon is about 1026 px wide.
     */
    public Balloon getStartBalloonLayout(Context context, int height, int layoutResource, LifecycleOwner lifecycleOwner,
                                   OnBalloonClickListener onBalloonClickListener,
                                   ArrowOrientation arrowOrientation, Float arrow_position){

        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.95f).setHeight(height).setPadding(8)
                .setCornerRadius(5f).setAlpha(0.9f)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setOnBalloonClickListener(onBalloonClickListener)
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setLayout(layoutResource).setMargin(20)
                .setFocusable(false).setDismissWhenClicked(true).build();

        return balloon;
    }


    /**
     * Same as getStartBalloonLayout but with no click listener, so clicks only dismiss the
     * balloon.
     */
    public Balloon getStartBalloonLayout2(Context context, int height, int layout, LifecycleOwner lifecycleOwner,
                                          ArrowOrientation arrowOrientation, Float arrow_position){

        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.95f).setHeight(height).setPadding(8)
                .setCornerRadius(5f).setAlpha(0.9f)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setLayout(layout).setMargin(20)
                .setFocusable(false).setDismissWhenClicked(true).build();

        return balloon;
    }

    /**
     * Text balloon that closes on its own after 15000 ms (15 s) if not clicked first.
     * setShowTime(1) is passed to the library's show-count setting. Focusable is not set here, so
     * the library default applies, unlike the getStart variants.
     */
    public Balloon getBalloon(Context context, String text, LifecycleOwner lifecycleOwner,
                    ArrowOrientation arrowOrientation, Float arrow_position){
                Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.95f).setPadding(8)
                .setTextSize(18F).setCornerRadius(5f).setAlpha(0.9f).setText(text)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setMargin(20)
                .setDismissWhenClicked(true).setShowTime(1).setAutoDismissDuration(15000).build();

        return balloon;
    }


    /**
     * Same as getBalloon but narrower, and without setShowTime. A 0.75 ratio on a 1080 px screen
     * gives about 810 px, against 1026 px at 0.95.
     */
    public Balloon getBalloonSmall(Context context, String text, LifecycleOwner lifecycleOwner,
                                   ArrowOrientation arrowOrientation, Float arrow_position){
        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.75f).setPadding(8)
                .setTextSize(18F).setCornerRadius(5f).setAlpha(0.9f).setText(text)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setMargin(20)
                .setDismissWhenClicked(true).setAutoDismissDuration(15000).build();

        return balloon;
    }

    /**
     * Text balloon that calls the dismiss listener when it closes, whether by click or by the 15 s
     * auto-dismiss.
     */
    public Balloon getBalloonDismiss(Context context, String text, LifecycleOwner lifecycleOwner,
                                     ArrowOrientation arrowOrientation, Float arrow_position,
                                     OnBalloonDismissListener onBalloonDismissListener){
        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.95f).setPadding(8)
                .setTextSize(18F).setCornerRadius(5f).setAlpha(0.9f).setText(text)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setOnBalloonDismissListener(onBalloonDismissListener)
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setMargin(20)
                .setDismissWhenClicked(true).setAutoDismissDuration(15000).build();

        return balloon;
    }

    /**
     * Layout-based balloon with a fixed height and a 15 s auto-dismiss. The text size is set, but
     * no text is given, so the layout supplies all the content.
     */
    public Balloon getBalloonLayout(Context context, int height, int layout, LifecycleOwner lifecycleOwner,
                                    ArrowOrientation arrowOrientation, Float arrow_position){

        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.95f).setHeight(height).setPadding(8)
                .setTextSize(18F).setCornerRadius(5f).setAlpha(0.9f)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setMargin(20)
                .setDismissWhenClicked(true).setLayout(layout).setAutoDismissDuration(15000).build();

        return balloon;
    }


    /**
     * Same as getBalloonLayout but at 0.75 of the screen width, for narrower layout content.
     */
    public Balloon getBalloonLayoutSmall(Context context, int height, int layout, LifecycleOwner lifecycleOwner,
                                         ArrowOrientation arrowOrientation, Float arrow_position){

        Balloon balloon = new Balloon.Builder(context)
                .setArrowSize(10).setArrowOrientation(arrowOrientation)
                .setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR).setArrowPosition(arrow_position)
                .setArrowVisible(true).setWidthRatio(0.75f).setHeight(height).setPadding(8)
                .setTextSize(18F).setCornerRadius(5f).setAlpha(0.9f)
                .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                .setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setBalloonAnimation(BalloonAnimation.FADE).setLifecycleOwner(lifecycleOwner).setMargin(20)
                .setDismissWhenClicked(true).setLayout(layout).setAutoDismissDuration(15000).build();

        return balloon;
    }


}
