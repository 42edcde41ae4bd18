package com.welmelor.caiiyuan.ui.v14.video;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.text.Cue;

import java.util.List;

/**
 * 字幕: the screen has no caption view, so the captions are only logged.
 */
class PlayerCaptionListener implements DemoPlayer.CaptionListener {
    final VideoGuideDetailActivity activity;

    PlayerCaptionListener(VideoGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCues(List<Cue> cues) {
        for (Cue cue : cues) {
            activity.logDebug("caption : " + cue.text);
        }
    }
}
