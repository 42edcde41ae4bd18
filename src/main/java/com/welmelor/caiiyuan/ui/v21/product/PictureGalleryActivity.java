/*
 * Full-width picture viewer. The intent's "imageList" of image address strings feeds
 * GalleryAdapter, which creates one ImageView per page on demand and removes it when the pager
 * drops the page. "curPos" selects the picture shown first. Leaving, by either the back button or
 * system back, goes through onBackPressed.
 */
package com.welmelor.caiiyuan.ui.v21.product;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvolin.core.utils.ImageUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.ArrayList;

public class PictureGalleryActivity extends WelmeLorActivity {
    @ViewInject(R.id.pager_c)
    private ViewPager pager;
    /**
     * This is replaced wholesale by the intent extra in initView.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picture_gallery_layout;
    }

    @Override
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        // Multiplying by 16 and dividing by 16 keeps the height equal to the width, so a 1080 px
        // wide screen gets a 1080x1080 pager.
        layoutParams.height = dm.widthPixels * 16 / 16;
        pager.setLayoutParams(layoutParams);


        imageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        // When the extra is absent, the viewer starts at the first picture.
        int currPos = getIntent().getIntExtra("curPos", 0);
        GalleryAdapter adapter = new GalleryAdapter();
        // The adapter must receive the list before setAdapter, since getCount reads it
        // immediately.
        adapter.setImages(imageList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(currPos);
    }

    @OnClick(R.id.back)
    private void onBackClick(View v) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // On API 21 and later, finishAfterTransition plays any reverse activity transition before
        // finishing. Older versions finish normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            super.onBackPressed();
        }
    }

    final class GalleryAdapter extends PagerAdapter {
        private ArrayList<String> imageList;

        public void setImages(ArrayList<String> images) {
            this.imageList = images;
        }

        @Override
        public int getCount() {
            // The page count follows the list size, so an empty list shows no pages.
            return imageList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            // ImageUtils loads the picture at this position's address into the new view.
            ImageUtils.displayImage(context, imageList.get(position), imageView);
            ((ViewPager) container).addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, so matching is by equality with the view.
            return view.equals(object);
        }
    }
}
