package com.welmelor.caiiyuan.widget.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmelor.caiiyuan.bean.Barrage;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕: every barrage flies once across the given layout, from right to left, when the video reaches
 * its barrageTime (in seconds). The layout is checked once a second against the player's position,
 * so a paused video shows nothing new. Barrages fly on a few lines, one after another.
 * <p/>
 * The view lives as long as its layout shows it: a newer BarrageView on the same layout, or the
 * activity finishing, stops it.
 */
public class BarrageView {

    private static final int MSG_TICK = 17;
    private static final long TICK_MILLIS = 1000;
    private static final long FLY_MILLIS = 8000;
    private static final int LINE_COUNT = 4;
    private static final float TEXT_SIZE_SP = 15;
    /** A position that moved by more than this since the last tick was a seek: only the barrages of the new second fly. */
    private static final long MAX_STEP_SECONDS = 2;

    private final VideoGuideDetailActivity activity;
    private final RelativeLayout container;
    private final BarrageConfig config;
    private final Handler handler;

    private List<Barrage> barrages;
    private long lastSecond;
    private int nextLine = 0;

    public BarrageView(VideoGuideDetailActivity activity, RelativeLayout container, BarrageConfig config) {
        this.activity = activity;
        this.container = container;
        this.config = config;
        this.barrages = config.getBarrages();
        // Barrages of the second the video is in now still fly.
        this.lastSecond = activity.getPlaybackSeconds() - 1;
        container.setTag(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TICK) {
                    tick();
                }
            }
        };
        handler.sendEmptyMessage(MSG_TICK);
    }

    /** The list to show from now on, e.g. with a barrage the user has just sent. */
    public void updateBarrages(List<Barrage> barrages) {
        this.barrages = barrages;
    }

    final void tick() {
        if (activity.isFinishing() || container.getTag() != this) {
            handler.removeCallbacksAndMessages(null);
            return;
        }
        long second = activity.getPlaybackSeconds();
        if (second < lastSecond || second - lastSecond > MAX_STEP_SECONDS) {
            lastSecond = second - 1;
        }
        if (container.getVisibility() == View.VISIBLE && container.getWidth() > 0 && barrages != null) {
            for (Barrage barrage : new ArrayList<Barrage>(barrages)) {
                if (barrage.getBarrageTime() > lastSecond && barrage.getBarrageTime() <= second) {
                    fly(barrage);
                }
            }
        }
        lastSecond = second;
        handler.sendEmptyMessageDelayed(MSG_TICK, TICK_MILLIS);
    }

    private void fly(Barrage barrage) {
        final TextView textView = new TextView(activity);
        textView.setText(barrage.getContent());
        textView.setTextColor(config.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setSingleLine(true);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = container.getHeight() / LINE_COUNT * nextLine;
        nextLine = (nextLine + 1) % LINE_COUNT;
        textView.setLayoutParams(params);

        int width = container.getWidth();
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.setTranslationX(width);
        container.addView(textView);
        textView.animate()
                .translationX(-textView.getMeasuredWidth())
                .setDuration(FLY_MILLIS)
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        container.removeView(textView);
                    }
                });
    }
}
