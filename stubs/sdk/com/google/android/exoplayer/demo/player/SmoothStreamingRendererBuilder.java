/*
 * Stand-in for the ExoPlayer r1 demo's SmoothStreamingRendererBuilder (ExoPlayer is not
 * available). Smooth Streaming (.ism) needs ExoPlayer's own renderers; the device's player cannot
 * play it, so building reports that to the player as an error.
 */
package com.google.android.exoplayer.demo.player;

import android.content.Context;

import com.google.android.exoplayer.drm.MediaDrmCallback;

public class SmoothStreamingRendererBuilder implements DemoPlayer.RendererBuilder {

    private final String url;

    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url,
            MediaDrmCallback drmCallback) {
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        player.onRenderersError(new UnsupportedOperationException(
                "Smooth Streaming is not supported without ExoPlayer: " + url));
    }

    @Override
    public void cancel() {
        // Nothing is built in the background, so there is nothing to cancel.
    }
}
