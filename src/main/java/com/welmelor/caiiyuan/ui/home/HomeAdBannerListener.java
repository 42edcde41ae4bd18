/*
 * Drives the home page ad carousel by loading each banner image and turning a tap into navigation.
 * The position given to onImageClick indexes adList, so that list must hold the banners in the
 * order the carousel shows them. The url type picks the target: 1 and 2 open a web view titled
 * with the banner name, 3 starts an intent by custom action, and other values do nothing.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageCycleView;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.AdBean;
import com.welmelor.caiiyuan.util.NavigationUtils;

import java.util.List;

class HomeAdBannerListener implements ImageCycleView.ImageCycleViewListener<AdBean> {
    final HomePageActivity activity;
    final List adList;

    HomeAdBannerListener(final HomePageActivity activity, final List adList) {
        this.activity = activity;
        this.adList = adList;
    }

    @Override
    public void displayImage(final AdBean item, final ImageView itemView) {
        ImageLoaderUtils.displayImage(activity.context,
            NavigationUtils.adaptImageUrl(activity, item.getImgUrl()), itemView,
            R.drawable.banner);
    }

    @Override
    public void onPageChanged(final int itemFrom, final int itemTo) {
    }

    @Override
    public void onImageClick(final int itemPosition, final View view) {
        // A position outside adList makes List.get throw IndexOutOfBoundsException.
        AdBean adItem = (AdBean) adList.get(itemPosition);
        switch (adItem.getUrlType()) {
        case 1:
            // The page URL is the banner address followed by the ad's parameters, turned into a
            // query string by NavigationUtils.
            NavigationUtils.openWebView(activity.context, adItem.getBannerName(),
                adItem.getBannerAndUrl() + NavigationUtils.buildQueryString(adItem.getParamsAnd()));
            break;
        case 2:
            NavigationUtils.openWebView(activity.context, adItem.getBannerName(),
                adItem.getBannerAndUrl() + NavigationUtils.buildQueryString(adItem.getParamsAnd()));
            break;
        case 3:
            // 跳转自定action
            final String action = adItem.getBannerAndUrl();
            // The intent returned for a null argument is used directly, so putJsonExtras must
            // create one in that case. Its extras come from the ad's parameters and its action
            // from the banner address.
            final Intent intent = NavigationUtils.putJsonExtras((Intent) null, adItem.getParamsAnd());
            intent.setAction(action);
            activity.context.startActivity(intent);
            break;
        default:
            break;
        }
    }
}
