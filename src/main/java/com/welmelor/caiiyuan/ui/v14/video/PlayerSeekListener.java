package com.welmelor.caiiyuan.ui.v14.video;

import android.widget.MediaController;

import com.google.android.exoplayer.demo.player.DemoPlayer;

/**
 * 进度条: whenever the player's state changes, the seek bar shows where the player is (on the same
 * 0..999 scale as the progress loop), and it is full once the video has ended.
 */
class PlayerSeekListener implements DemoPlayer.Listener {
    final VideoGuideDetailActivity activity;

    PlayerSeekListener(VideoGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == DemoPlayer.STATE_ENDED) {
            activity.progressBar.setProgress(999);
        } else if (activity.player != null) {
            MediaController.MediaPlayerControl control = activity.player.getPlayerControl();
            int duration = control.getDuration();
            activity.progressBar.setProgress(duration > 0 ? (int) (control.getCurrentPosition() * 1.0 / duration * 999) : 0);
        }
    }

    @Override
    public void onError(Exception e) {
        activity.progressBar.setProgress(0);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
