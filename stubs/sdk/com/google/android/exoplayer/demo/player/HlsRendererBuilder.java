/*
 * Stand-in for the ExoPlayer r1 demo's HlsRendererBuilder (ExoPlayer is not available): an HLS
 * playlist (.m3u8), which the device's own player opens itself.
 */
package com.google.android.exoplayer.demo.player;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class HlsRendererBuilder implements DemoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public void buildRenderers(DemoPlayer player) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", userAgent);
        player.onDataSource(context, Uri.parse(url), headers);
    }

    @Override
    public void cancel() {
        // Nothing is built in the background, so there is nothing to cancel.
    }
}
