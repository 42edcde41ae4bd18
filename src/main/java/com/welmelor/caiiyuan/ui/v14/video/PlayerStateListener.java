/*
 * Shows DemoPlayer state changes and errors on VideoGuideDetailActivity's controls. onStateChanged
 * maps each playback state to the loading icon, the play/pause image or the replay view. onError
 * marks the player for another prepare. onVideoSizeChanged keeps the frame's aspect ratio in step
 * with the decoded picture.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import android.view.View;

import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.welmelor.caiiyuan.R;

/**
 * 播放状态: the loading icon while the video loads, the play/pause icon once it plays, the replay
 * button when it ends. After an error the player has to be prepared again.
 */
class PlayerStateListener implements DemoPlayer.Listener {
    final VideoGuideDetailActivity activity;

    PlayerStateListener(VideoGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case DemoPlayer.STATE_PREPARING:
            case DemoPlayer.STATE_BUFFERING:
                activity.loadingIcon.setVisibility(View.VISIBLE);
                break;
            case DemoPlayer.STATE_READY:
                activity.loadingIcon.setVisibility(View.GONE);
                // The image follows playWhenReady, so it updates whenever play is paused or
                // resumed while the player is ready.
                activity.playPauseButton.setImageResource(playWhenReady ? R.drawable.zanting : R.drawable.bofang);
                break;
            case DemoPlayer.STATE_ENDED:
                activity.showReplay();
                break;
            // Any state not listed above hides the loading icon, so it cannot stay on screen.
            default:
                activity.loadingIcon.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        // The flag is set first so that the player is prepared again before the next playback. The
        // icon is hidden because no buffering follows an error.
        activity.playerNeedsPrepare = true;
        activity.loadingIcon.setVisibility(View.GONE);
        activity.showToast("视频播放失败");
        activity.logDebug("player error : " + e);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The ratio is the displayed width over the height; for example, 1280 x 720 with a pixel
        // ratio of 1.0 gives about 1.78. A zero height falls back to 1 instead of an infinite
        // ratio.
        activity.videoFrame.setAspectRatio(height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
    }
}
