/*
 * Two no-argument hooks that Tracker implements and calls around its check.
 */
package com.welmelor.caiiyuan.track;

public interface TrackListener {
    public void beforeTrack();
    public void afterTrack();
}
