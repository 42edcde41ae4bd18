/*
 * Shows four guide pages in a ViewPager, and the start button opens the main screen and finishes
 * this one. needLogin and hasTitleBar both return false to the base activity.
 */
package com.welmelor.caiiyuan.ui.setting;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: four pages; the last one has the button that goes on to the main screen.
 */
public class GuideActivity extends WelmeLorActivity {

    @ViewInject(R.id.guide_pager)
    private ViewPager pager;
    @ViewInject(R.id.guide_start)
    private View startButton;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_layout;
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The page order is fixed, so index 3 is the fourth and last page, the one the listener
        // below checks for.
        List<View> pages = new ArrayList<View>();
        pages.add(new GuideViewPagerOne(context));
        pages.add(new GuideViewPagerTwo(context));
        pages.add(new GuideViewPagerThree(context));
        pages.add(new GuideViewPagerFour(context));
        GuidePageAdapter adapter = new GuidePageAdapter();
        adapter.setPages(pages);
        pager.setAdapter(adapter);
        // onPageSelected is not called for the first page when the adapter is set, so until the
        // user swipes, the button keeps the visibility the layout gives it. Swiping back from page
        // 3 hides it again.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startButton.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.guide_start)
    private void onStartClick(View view) {
        startActivity(new Intent(context, MainActivity.class));
        // finish keeps the guide off the back stack, so going back from the main screen does not
        // return here.
        finish();
    }
}
