package com.welmelor.caiiyuan.ui.v14.video;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;

/**
 * The audio output changed (an HDMI display plugged in or out): a player built for the old output
 * is stopped, and the replay button starts one for the new output.
 */
class AudioCapabilitiesListener implements AudioCapabilitiesReceiver.Listener {
    final VideoGuideDetailActivity activity;

    AudioCapabilitiesListener(VideoGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        activity.logDebug("onAudioCapabilitiesChanged : " + audioCapabilities);
        if (activity.player != null) {
            activity.showReplay();
        }
    }
}
