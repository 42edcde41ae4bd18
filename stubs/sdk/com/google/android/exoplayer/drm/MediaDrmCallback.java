/*
 * Stand-in for ExoPlayer r1's MediaDrmCallback (ExoPlayer is not available). The stand-in plays
 * no DRM-protected stream (see SmoothStreamingRendererBuilder), so it never makes the key or
 * provisioning requests this type stands for, and declares none.
 */
package com.google.android.exoplayer.drm;

public interface MediaDrmCallback {
}
