/*
 * Stand-in for ExoPlayer r1's AudioCapabilitiesReceiver (ExoPlayer is not available): listens to
 * the HDMI audio plug broadcast and tells the listener when the audio output changes.
 */
package com.google.android.exoplayer.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class AudioCapabilitiesReceiver {

    public interface Listener {
        void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities);
    }

    private final Context context;
    private final Listener listener;
    private final BroadcastReceiver receiver = new HdmiAudioPlugReceiver();
    private AudioCapabilities audioCapabilities;

    public AudioCapabilitiesReceiver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Starts listening; returns the output as it is now (the sticky broadcast, if any). */
    public AudioCapabilities register() {
        Intent stickyIntent = context.registerReceiver(receiver,
                new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
        audioCapabilities = AudioCapabilities.getCapabilities(stickyIntent);
        return audioCapabilities;
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    private final class HdmiAudioPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isInitialStickyBroadcast()) {
                return;
            }
            AudioCapabilities changed = AudioCapabilities.getCapabilities(intent);
            if (!changed.equals(audioCapabilities)) {
                audioCapabilities = changed;
                listener.onAudioCapabilitiesChanged(changed);
            }
        }
    }
}
