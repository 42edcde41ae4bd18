/*
 * Logs before each tracking attempt, and logs again after it only if its Condition accepts the
 * category and action.
 */
package com.welmelor.caiiyuan.track;

import com.galvolin.core.utils.LogUtil;

public class Tracker implements TrackListener{

    private Condition condition = null;
    private String category = null;
    private String action = null;

    public Tracker(String category, String action) {
        // condition is set only here, to DefaultCondition. So track() as shown logs beforeTrack
        // and never reaches afterTrack.
        condition = new DefaultCondition();
        this.category = category;
        this.action = action;
    }

    @Override
    public void beforeTrack() {
        LogUtil.debug("beforeTrack");
    }

    @Override
    public void afterTrack() {
        LogUtil.debug("afterTrack");
    }

    public void track() {
        beforeTrack();
        if (condition.check(category, action)) {
            afterTrack();
        }
    }
}
