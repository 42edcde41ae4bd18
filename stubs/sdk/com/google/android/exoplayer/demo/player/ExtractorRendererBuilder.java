/*
 * Stand-in for the ExoPlayer r1 demo's ExtractorRendererBuilder (ExoPlayer is not available): a
 * plain media file (mp4, ...), opened by the device's own player.
 */
package com.google.android.exoplayer.demo.player;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class ExtractorRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", userAgent);
        player.onDataSource(context, uri, headers);
    }

    @Override
    public void cancel() {
        // Nothing is built in the background, so there is nothing to cancel.
    }
}
