package com.galvolin.core.widget;

/**
 * 自动轮播: shows the next page, wrapping to the first after the last, and schedules itself again.
 */
class AutoPlayTask implements Runnable {

    final ImageCycleView<?> cycleView;

    AutoPlayTask(ImageCycleView<?> cycleView) {
        this.cycleView = cycleView;
    }

    @Override
    public void run() {
        int count = cycleView.dots == null ? 0 : cycleView.dots.length;
        if (count > 1) {
            cycleView.pager.setCurrentItem((cycleView.pager.getCurrentItem() + 1) % count);
            cycleView.postAutoPlay();
        }
    }
}
