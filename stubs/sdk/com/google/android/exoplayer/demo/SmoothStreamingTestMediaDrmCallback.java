/*
 * Stand-in for the ExoPlayer r1 demo's SmoothStreamingTestMediaDrmCallback (ExoPlayer is not
 * available): the PlayReady test callback handed to the Smooth Streaming builder. Smooth Streaming
 * is not played by the stand-in, so no licence request is ever made through it.
 */
package com.google.android.exoplayer.demo;

import com.google.android.exoplayer.drm.MediaDrmCallback;

public class SmoothStreamingTestMediaDrmCallback implements MediaDrmCallback {
}
