/*
 * Binds VideoGuideBean items into rows of a video-guide list. Each row shows a preview image
 * loaded by URL, watch and comment counts, an icon for an image-text version, one label per tag
 * and a data area. The row layout id, the holder and the bind and click steps are hooks of the
 * base adapter overridden here. Because a holder can be reused, setItemView sets every view it
 * touches in both branches. Taps on the image and the icon go to listener objects built with this
 * adapter and the position; toDetailPage either opens VideoGuideDetailActivity or, for an empty
 * URL, shows a coming-soon dialog.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.BaseViewHolder;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.DensityUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.VideoGuideBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideDetailActivity;

/**
 * 视频指南
 */
public class VideoGuideAdapter extends AFBaseAdapter<VideoGuideBean> {

    public VideoGuideAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.v14_vedio_guide_tem_layout;
    }

    @Override
    protected BaseViewHolder getHolder(View convertView) {
        return new VideoGuideHolder(convertView);
    }

    @Override
    protected void setItemView(int position, VideoGuideBean item, ViewHolder baseHolder) {
        VideoGuideHolder holder = (VideoGuideHolder) baseHolder;
        // The cast requires mContext to be a BaseActivity, since buildImageUrl takes one to build
        // the image URL from the preview value; video_default_load is the drawable handed to the
        // loader alongside that URL.
        ImageLoaderUtils.displayImage(mContext, ActivityNavigator.buildImageUrl((BaseActivity) mContext, item.getPreview()), holder.backgroundImage, R.drawable.video_default_load);
        // Converting to a string first means setText always gets text, never a number it could
        // read as a resource id.
        holder.browseCountText.setText(String.valueOf(item.getTimesWatched()));
        holder.commentCountText.setText(String.valueOf(item.getTimesComment()));
        // A null or empty image-text URL hides the icon with GONE, so it takes no space either;
        // both branches set visibility so a reused holder does not keep the previous row's state.
        if (item.getImageTextUrl() == null || item.getImageTextUrl().length() == 0) {
            holder.imageTextIcon.setVisibility(View.GONE);
        } else {
            holder.imageTextIcon.setVisibility(View.VISIBLE);
        }

        // Tag views are rebuilt on every bind, so the old ones must go first or tags from an
        // earlier row would pile up in the layout.
        holder.tagLayout.removeAllViews();
        if (item.getTags() != null && item.getTags().size() != 0) {
            holder.tagLayout.setVisibility(View.VISIBLE);
            // One fresh TextView per tag, styled by its index through setText before it is added,
            // so the position in the list decides its look.
            for (int i = 0; i < item.getTags().size(); i++) {
                TextView tvTag = new TextView(mContext);
                tvTag.setText(item.getTags().get(i).getTag());
                setText(i, tvTag);
                holder.tagLayout.addView(tvTag);
            }
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike; the same test in toDetailPage sends such
        // items to the dialog instead of the detail page.
        if(TextUtils.isEmpty(item.getVideoUrl())){
            holder.dataLayout.setVisibility(View.GONE);
        }else{
            holder.dataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setItemViewClickListener(int position, ViewHolder baseHolder) {
        // Listeners are built anew on each bind, so each one carries the position of the item now
        // shown in this holder.
        VideoGuideHolder holder = (VideoGuideHolder) baseHolder;
        holder.backgroundImage.setOnClickListener(new VideoGuideItemClickListener(this, position));
        holder.imageTextIcon.setOnClickListener(new VideoGuideImageTextClickListener(this, position));
    }

    /**
     * Holds one row's views, each bound by the xUtils ViewInject annotation to the view with the
     * given id in the row layout.
     */
    class VideoGuideHolder extends BaseViewHolder {

        @ViewInject(R.id.video_guide_bg_iv)
        private ImageView backgroundImage;

        @ViewInject(R.id.video_guide_main_tv)
        private TextView mainText;

        @ViewInject(R.id.video_guide_sub_tv)
        private TextView subText;

        @ViewInject(R.id.video_guide_play_iv)
        private ImageView playIcon;

        @ViewInject(R.id.video_guide_brower_tv)
        private TextView browseCountText;

        @ViewInject(R.id.video_guide_comment_tv)
        private TextView commentCountText;

        @ViewInject(R.id.video_guide_tuwen_iv)
        private ImageView imageTextIcon;

        @ViewInject(R.id.video_guide_tag_lay)
        private LinearLayout tagLayout;

        @ViewInject(R.id.video_guide_data_lay)
        private View dataLayout;

        public VideoGuideHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * Passes the id and URL as the "videoId" and "videoUrl" extras, so the detail activity must
     * read them under these same keys. With a null or empty URL no activity starts; the
     * coming-soon dialog appears instead.
     */
    final void toDetailPage(String vedioId, String videoUrl) {
        if(TextUtils.isEmpty(videoUrl)){
            showVideoDialog();
        }else {
            Intent intent = new Intent(mContext, VideoGuideDetailActivity.class);
            intent.putExtra("videoId", vedioId);
            intent.putExtra("videoUrl", videoUrl);
            mContext.startActivity(intent);
        }
    }

    //字体框 珊瑚红 蔬菜绿 茶叶黄
    private void setText(int i, TextView tvTag) {
        // Text size 14 is in sp, the default unit of setTextSize; padding is 9dp left and right
        // and 3dp top and bottom, converted to pixels so tags keep their size across screen
        // densities.
        tvTag.setTextSize(14);
        tvTag.setPadding(DensityUtils.dip2px(mContext, 9), DensityUtils.dip2px(mContext, 3), DensityUtils.dip2px(mContext, 9), DensityUtils.dip2px(mContext, 3));
        // LinearLayout.LayoutParams suit the tagLayout parent, and the 12dp left margin keeps
        // neighbouring tags apart.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setMargins(DensityUtils.dip2px(mContext, 12), 0, 0, 0);
        tvTag.setLayoutParams(layout);
        // Color and frame follow the index, not the tag text: 0 and 3 get red, 1 green, 2 yellow;
        // a fifth tag (index 4) or later matches no case and keeps TextView's default color with
        // no frame.
        switch (i) {
            case 0:
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_d44845));
                tvTag.setBackgroundResource(R.drawable.bg_kuang_red);
                break;
            case 1:
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_36a233));
                tvTag.setBackgroundResource(R.drawable.bg_kuang_green);
                break;
            case 2:
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_cfa301));
                tvTag.setBackgroundResource(R.drawable.bg_kuang_yellow);
                break;
            case 3:
                tvTag.setTextColor(mContext.getResources().getColor(R.color.color_d44845));
                tvTag.setBackgroundResource(R.drawable.bg_kuang_red);
                break;
        }
    }

    /**
     * Builds a CommonDialog from the context and four strings: two empty, a message saying the
     * video is coming soon, and an acknowledgement label; the listener is given this adapter.
     */
    private void showVideoDialog(){
        CommonDialog customDialog = new CommonDialog(mContext,
                "", "视屏即将发布，敬请期待!", "我知道了", "");
        customDialog.setDialogListener(new VideoDialogListener(this));
        customDialog.show();
    }
}
