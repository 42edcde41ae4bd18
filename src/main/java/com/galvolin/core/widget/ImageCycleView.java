/*
 * Shows a list of items as swipeable pages in a ViewPager, with a row of dot indicators, and can
 * advance the pages on a timer. setImageResources builds one dot per item and installs an
 * ImageCycleAdapter, which turns each item into an ImageView through the caller's
 * ImageCycleViewListener; it then schedules the auto-play task. The page-change listener keeps the
 * dots and currentPage in step with the pager. It also re-arms the timer whenever scrolling comes
 * to rest. The timer is a single Runnable posted on one Handler, so startPlay, stopPlay and the
 * idle callback all cancel or re-post that same task.
 */
package com.galvolin.core.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 图片轮播控件.
 */
public class ImageCycleView<T> extends LinearLayout {

    // 指示器是否可见
    public boolean indicatorVisible = true;
    /**
     * 滑动viewpager.
     */
    ViewPager pager = null;
    /**
     * 点点数组.
     */
    ImageView[] dots = null;
    /**
     * 当前图片.
     */
    int currentPage = 0;
    /**
     * Set only by the ImageCycleAdapter constructor, so it is null until setImageResources has
     * run. Both the page-change listener and the adapter call it.
     */
    ImageCycleViewListener<T> imageLoader;
    private Context context;
    /**
     * 图片适配器.
     */
    private ImageCycleAdapter adapter;
    /**
     * 展示点点.
     */
    private ViewGroup indicatorLayout;
    /**
     * Scratch reference that each pass of the loop in setImageResources reassigns, so it ends up
     * on the last dot created.
     */
    private ImageView dot = null;
    /**
     * 暴露给外部调用.
     */
    private int delayMillis = 3000;
    /**
     * Read only by postAutoPlay. Turning it off with setAutoPlay does not remove a task already
     * posted; stopPlay does that.
     */
    private boolean autoPlay = true;
    /**
     * Created on the constructing thread, so it posts the auto-play task to that thread's looper,
     * which is normally the main one.
     */
    private Handler handler = new Handler();
    /**
     * 定义循环滚动任务.
     */
    private Runnable autoPlayTask = new AutoPlayTask(this);
    /**
     * 密度.
     */
    private float density;

    /**
     * 必备构造函数.
     * @param context 上下文.
     */
    public ImageCycleView(Context context) {
        this(context, null);
    }

    /**
     * 必备构造函数.
     * @param context 上下文.
     * @param attrs 属性.
     */
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Used to turn the dp sizes of the indicator dots into pixels.
        density = context.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's views as children of this view.
        inflater.inflate(com.galvolin.core.R.layout.ad_cycle_view, this);
        // Looked up below this view: a page may give the cycle view itself the id adv_pager.
        pager = (ViewPager) getChildAt(0).findViewById(com.galvolin.core.R.id.adv_pager);
        pager.setOnPageChangeListener(new GuidePageChangeListener(this));
        // setInterceptTouchView later replaces this listener, because a view holds only one touch
        // listener.
        pager.setOnTouchListener(new PagerTouchListener(this));
        indicatorLayout = (ViewGroup)findViewById(com.galvolin.core.R.id.viewGroup);
    }

    /**
     * Removes any pending copy of the task before posting, so repeated calls leave one tick
     * pending, delayMillis after the latest call. Those calls come from setImageResources, each
     * idle scroll state and startPlay. Nothing is posted while autoPlay is false.
     */
    final void postAutoPlay() {
        if (autoPlay) {
            cancelAutoPlay();
            handler.postDelayed(autoPlayTask, delayMillis);
        }
    }

    /**
     * 取消自动轮播.
     */
    final void cancelAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * 开始轮播（手动控制自动轮播与否，便于资源控制）.
     */
    public void startPlay() {
        postAutoPlay();
    }

    /**
     * 开始轮播, as startPlay does: nothing is scheduled while auto play is off.
     */
    public void startImageCycle() {
        startPlay();
    }

    /**
     * 停止轮播（手动控制自动轮播与否，便于资源控制）.
     */
    public void stopPlay() {
        cancelAutoPlay();
    }

    /**
     * 设置轮播（手动控制自动轮播与否，便于资源控制）.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 设置延迟的时间.
     * @param delayMillis 延迟的时间.
     */
    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 装填图片数据.
     * @param imageList     数据.
     * @param imageCycleViewListener 监听器.
     */
    public void setImageResources(ArrayList<T> imageList, ImageCycleViewListener<T> imageCycleViewListener) {
        // 清除所有子视图.
        indicatorLayout.removeAllViews();
        // 图片广播数量.
        final int pageSize = imageList.size();

        // One dot per item, replacing the old array. With an empty list no dots are made, and the
        // pager gets an adapter with no pages.
        dots = new ImageView[pageSize];
        for (int i = 0; i < pageSize; i++) {
            dot=new ImageView(context);
            // Rounds dp to pixels. At density 1.5, 10dp gives (int)15.5 = 15px and 5dp gives
            // (int)8.0 = 8px.
            int px = (int)(10*density+0.5f);
            int p5 = (int)(5*density+0.5f);

            LayoutParams params = new LayoutParams(px, px);
            // Left margin only, so the dots are 5dp apart with no gap after the last one.
            params.setMargins(p5, 0, 0, 0);
            dot.setLayoutParams(params);
            dot.setPadding(p5, p5, p5, p5);

            dots[i] = dot;

            // The first dot is marked focused to match the pager's first page until onPageSelected
            // updates it.
            if (i == 0) {
                // 默认选中第一张图片
                dots[i].setBackgroundResource(com.galvolin.core.R.drawable.pool_pics_view_dot_focus);
            } else {
                dots[i].setBackgroundResource(com.galvolin.core.R.drawable.pool_pics_view_dot_normal);
            }
            indicatorLayout.addView(dots[i]);
        }
        // Each call makes a new adapter, so old pages and their recycled views are dropped rather
        // than refreshed.
        adapter = new ImageCycleAdapter(this, context, imageList, imageCycleViewListener);
        pager.setAdapter(adapter);
        // 设置定时
        postAutoPlay();
    }

    public void setIndicatorVisiable(boolean visiable) {
        indicatorVisible = visiable;
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        indicatorLayout.setVisibility((visiable) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 截取绝度滑动给阻断.
     */
    public void setInterceptTouchView(ViewGroup viewList) {
        // Replaces the PagerTouchListener set in the constructor, which no longer receives the
        // pager's touches after this call.
        pager.setOnTouchListener(new InterceptTouchListener(this, viewList));
    }

    /**
     * 当ViewPager中页面的状态发生改变时调用.
     */
    final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        ImageCycleView cycleView;

        GuidePageChangeListener(ImageCycleView imageCycleView) {
            this.cycleView = imageCycleView;
        }

        /**
         * 当新的页面被选中时调用.
         */
        @Override
        public void onPageSelected(int position) {
            // The listener hears of the change before the dots are updated. count is the dot
            // count, which equals the number of items given to setImageResources.
            cycleView.imageLoader.onPageChanged(position, cycleView.dots.length);
            currentPage = position;
            // Focuses the selected dot first, then resets every other one. position stays below
            // dots.length because the adapter's page count equals the dot count.
            dots[position].setBackgroundResource(com.galvolin.core.R.drawable.pool_pics_view_dot_focus);
            for (int i = 0; i < dots.length; i++) {
                if (position != i) {
                    dots[i].setBackgroundResource(com.galvolin.core.R.drawable.pool_pics_view_dot_normal);
                }
            }
        }

        /**
         * This method will be invoked when the current page is scrolled, either
         * as part of a programmatically initiated smooth scroll or a user
         * initiated touch scroll. 此方法在页面被滚动时调用
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the
         * user begins dragging, when the pager is automatically settling to the
         * current page, or when it is fully stopped/idle. 此方法是在状态改变的时候调用
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // Idle means a swipe or settle has finished, so the countdown restarts from the moment
            // the pager comes to rest.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                postAutoPlay();
            }
        }
    }

    /**
     * 轮播图片适配器.
     */
    class ImageCycleAdapter extends PagerAdapter {

        /**
         * Holds the caller's list itself, since the constructor assigns the reference. Later
         * changes to that list therefore reach getCount and instantiateItem.
         */
        private ArrayList images = new ArrayList();
        /**
         * Pool of ImageViews that destroyItem removes from the pager and instantiateItem hands
         * back out.
         */
        private ArrayList<ImageView> recycledViews;
        private Context context;
        ImageCycleView cycleView;

        ImageCycleAdapter(ImageCycleView cycleView, Context context, ArrayList imageList, ImageCycleViewListener<T> imageCycleViewListener) {
            this.cycleView = cycleView;
            this.context = context;
            this.images = imageList;
            // Writes the outer view's imageLoader, which is how the page-change listener reaches
            // the caller.
            imageLoader = imageCycleViewListener;
            recycledViews = new ArrayList<ImageView>();
        }

        /**
         * 滑动后自动销毁前一张图片.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView item = (ImageView) object;
            container.removeView(item);
            // instantiateItem returns ImageViews as page objects, so the cast holds and the view
            // can be reused.
            recycledViews.add(item);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps the
            // existing pages. setImageResources installs a new adapter instead.
            return super.getItemPosition(object);
        }

        /**
         * 对图片的处理.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // The unchecked cast holds as long as the list came in as the ArrayList<T> passed to
            // setImageResources.
            T tag = (T) images.get(position);
            ImageView item;

            // New views get their layout, scale type and click listener once. Recycled views
            // already have these, so only the tag and the image are refreshed.
            if (recycledViews.isEmpty()) {
                item = new ImageView(context);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(params);
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.setOnClickListener(new ImageClickListener(this));
            } else {
                item = this.recycledViews.remove(0);
            }
            // The tag is reset on every use, so a recycled view never keeps the item of an earlier
            // page.
            item.setTag(tag);
            container.addView(item);
            // The view is attached before displayImage, so the loader works on a view that is
            // already in the pager.
            imageLoader.displayImage(tag, item);
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }
    }

    /**
     * 轮播图的加载和事件回调.
     */
    public interface ImageCycleViewListener<T> {
        /** Loads the page's item (the object given to setImageResources) into the view. */
        void displayImage(T item, ImageView imageView);

        /**
         * count is the number of dots, which is the number of items passed to setImageResources.
         */
        void onPageChanged(int position, int count);

        void onImageClick(int position, View imageView);
    }
}
