/*
 * Dialog that shares one ShareBean to WeChat, WeChat Moments, QQ, QZone or Weibo through ShareSDK.
 * initViews reads the arguments: it decodes an optional "bgBitmap" byte array as the backdrop and
 * requires a serializable "shareBean". It then builds an ArcLayoutAnimator over menuLayout and
 * expands it at once. xUtils routes the six buttons to onShareButtonClick. Each platform button
 * fills that platform's ShareParams from shareBean, attaches the shared platformListener, calls
 * share and dismisses the dialog. The more button toggles the menu through expand and collapse.
 */
package com.welmelor.caiiyuan.widget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.AnimUtils;
import com.galvolin.core.utils.DirUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ShareBean;

import java.io.File;

public class ShareView extends BaseBottomDialog {

    /**
     * Fields below are filled by xUtils from the ids in their annotations, inside the view_share
     * layout.
     */
    @ViewInject(R.id.background)
    private View backgroundView;

    @ViewInject(R.id.panel)
    private View panelView;

    @ViewInject(R.id.menu_layout)
    private RelativeLayout menuLayout;

    @ViewInject(R.id.item_moments)
    private ImageView momentsButton;

    @ViewInject(R.id.item_wechat)
    private ImageView wechatButton;

    @ViewInject(R.id.item_qq)
    private ImageView qqButton;

    @ViewInject(R.id.item_qzone)
    private ImageView qzoneButton;

    @ViewInject(R.id.item_weibo)
    private ImageView weiboButton;

    @ViewInject(R.id.item_more)
    private ImageView moreButton;

    /**
     * Moves the children of menuLayout. It is created in initViews with MODE_HALF_A and 120 dp
     * converted to pixels.
     */
    private ArcLayoutAnimator menuAnimator;

    private Bitmap backgroundBitmap = null;

    /**
     * True after expand and false after collapse; the more button reads it to choose the next
     * action.
     */
    private boolean expanded = false;

    /**
     * 分享的内容
     */
    ShareBean shareBean = null;

    /**
     * xUtils calls this method for the six listed ids. Each platform case shares first and then
     * dismisses, while item_more only toggles the menu and leaves the dialog open.
     */
    @OnClick({R.id.item_moments, R.id.item_wechat, R.id.item_qq,
            R.id.item_qzone, R.id.item_weibo, R.id.item_more})
    private void onShareButtonClick(View view) {
        switch (view.getId()) {
            case R.id.item_moments:
                shareToMoments();
                dismiss();
                break;
            case R.id.item_wechat:
                shareToWechat();
                dismiss();
                break;
            case R.id.item_qq:
                shareToQQ();
                dismiss();
                break;
            case R.id.item_qzone:
                shareToQZone();
                dismiss();
                break;
            case R.id.item_weibo:
                shareToWeibo();
                dismiss();
                break;
            case R.id.item_more:
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
                break;
        }
    }

    /**
     * A single listener instance, built with this dialog, is attached to each of the five
     * platforms before its share call.
     */
    private PlatformActionListener platformListener = new SharePlatformListener(this);


    /**
     * 微信
     */
    private void shareToWechat() {
        // shareBean is read without a null check; initViews guarantees it, because it throws when
        // the argument is missing.
        Wechat.ShareParams shareParams = new Wechat.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setUrl(shareBean.getUrl());

        // Image precedence, repeated in every share method: a non-empty imgUrl wins, then the
        // in-memory bitmap, then a non-empty imgPath, and last the launcher icon file. Only the
        // first match is set.
        if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
            shareParams.setImageUrl(shareBean.getImgUrl());
        } else if (shareBean.getImgBp() != null) {
            shareParams.setImageData(shareBean.getImgBp());
        } else if (!TextUtils.isEmpty(shareBean.getImgPath())) {
            shareParams.setImagePath(shareBean.getImgPath());
        } else {
            shareParams.setImagePath(getLauncherImagePath());
        }

        // The WeChat and Moments methods pass share type 4, and the QQ, QZone and Weibo methods
        // pass 2.
        shareParams.setShareType(4);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(platformListener);
        wechat.share(shareParams);
    }

    /**
     * 微信朋友圈
     */
    private void shareToMoments() {
        // Same fields and image precedence as shareToWechat, but sent to the WechatMoments
        // platform.
        WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setUrl(shareBean.getUrl());

        if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
            shareParams.setImageUrl(shareBean.getImgUrl());
        } else if (shareBean.getImgBp() != null) {
            shareParams.setImageData(shareBean.getImgBp());
        } else if (!TextUtils.isEmpty(shareBean.getImgPath())) {
            shareParams.setImagePath(shareBean.getImgPath());
        } else {
            shareParams.setImagePath(getLauncherImagePath());
        }

        shareParams.setShareType(4);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(platformListener);
        wechatMoments.share(shareParams);
    }

    /**
     * qq
     */
    private void shareToQQ() {
        // Unlike the WeChat methods, QQ also points the title link at the share URL.
        QQ.ShareParams shareParams = new QQ.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setUrl(shareBean.getUrl());
        shareParams.setTitleUrl(shareBean.getUrl()); // 标题的超链接

        if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
            shareParams.setImageUrl(shareBean.getImgUrl());
        } else if (shareBean.getImgBp() != null) {
            shareParams.setImageData(shareBean.getImgBp());
        } else if (!TextUtils.isEmpty(shareBean.getImgPath())) {
            shareParams.setImagePath(shareBean.getImgPath());
        } else {
            shareParams.setImagePath(getLauncherImagePath());
        }

        shareParams.setShareType(2);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformListener);
        qq.share(shareParams);
    }

    /**
     * qq空间
     */
    private void shareToQZone() {
        // QZone adds a site name and a site URL on top of the QQ fields; the site URL reuses the
        // share URL.
        QZone.ShareParams shareParams = new QZone.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setUrl(shareBean.getUrl());
        shareParams.setTitleUrl(shareBean.getUrl()); // 标题的超链接
        shareParams.setSite("示例小店");
        shareParams.setSiteUrl(shareBean.getUrl());

        if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
            shareParams.setImageUrl(shareBean.getImgUrl());
        } else if (shareBean.getImgBp() != null) {
            shareParams.setImageData(shareBean.getImgBp());
        } else if (!TextUtils.isEmpty(shareBean.getImgPath())) {
            shareParams.setImagePath(shareBean.getImgPath());
        } else {
            shareParams.setImagePath(getLauncherImagePath());
        }

        shareParams.setShareType(2);
        Platform socialqzone = ShareSDK.getPlatform(QZone.NAME);
        socialqzone.setPlatformActionListener(platformListener);
        socialqzone.share(shareParams);
    }

    /**
     * 微博
     */
    private void shareToWeibo() {
        // Weibo sets no title link; otherwise its fields and image fallback match the other
        // methods.
        SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
        shareParams.setTitle(shareBean.getTitle());
        shareParams.setText(shareBean.getContent());
        shareParams.setUrl(shareBean.getUrl());


        if (!TextUtils.isEmpty(shareBean.getImgUrl())) {
            shareParams.setImageUrl(shareBean.getImgUrl());
        } else if (shareBean.getImgBp() != null) {
            shareParams.setImageData(shareBean.getImgBp());
        } else if (!TextUtils.isEmpty(shareBean.getImgPath())) {
            shareParams.setImagePath(shareBean.getImgPath());
        } else {
            shareParams.setImagePath(getLauncherImagePath());
        }


        shareParams.setShareType(2);
        Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaweibo.setPlatformActionListener(platformListener);
        sinaweibo.share(shareParams);

    }


    /**
     * Returns launcher.png in the share directory and writes it from R.drawable.ic_launcher only
     * when the file is missing, so later calls reuse the saved file. The path is the directory
     * string joined directly to the name, and no separator is added here.
     */
    private String getLauncherImagePath() {
        String name = "launcher.png";
        String path = DirUtils.getDirPath(context, "share") + name;
        if (!new File(path).exists()) {
            Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            DirUtils.saveBitmap(imageData, path);
        }
        return path;
    }


    @Override
    protected int getDialogTheme() {
        return R.style.BaseDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share;
    }

    @Override
    public void initViews(View view) {
        // ShareSDK is initialized with this dialog's context, ahead of any button that can trigger
        // a share.
        ShareSDK.initSDK(context);

        // A missing bundle or a missing key leaves backgroundBitmap null, and the background view
        // keeps the background from its layout.
        byte[] bitmapBytes = getArguments() == null ? null : getArguments().getByteArray("bgBitmap");
        if (bitmapBytes != null) {
            backgroundBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        }
        if (backgroundBitmap != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(backgroundBitmap);
            backgroundView.setBackgroundDrawable(bitmapDrawable);
        }
        // With no arguments or no "shareBean" entry this throws IllegalArgumentException, after
        // the background may already have been set.
        shareBean = getArguments() != null
                ? (ShareBean) getArguments().getSerializable("shareBean") : null;
        if (shareBean == null) {
            throw new IllegalArgumentException("share content can not be null");
        }
        // Background clicks go to a DismissClickListener that is given this dialog.
        backgroundView.setOnClickListener(new DismissClickListener(this));
        menuAnimator = new ArcLayoutAnimator(context, menuLayout,
                ArcLayoutAnimator.MODE_HALF_A,
                AndroidUtils.dipToPx(context, 120.0F));
        // The menu opens right away, so expanded is true when the dialog first appears and the
        // first tap on more collapses it.
        expand();

        // The background runs the AnimUtils fade animation with values 0.3 to 1.0 and duration
        // 350, alongside the menu expansion.
        Animation animation = AnimUtils.createFadeAnimation(0.3f, 1.0f, 350);
        backgroundView.startAnimation(animation);
    }


    /**
     * Collapses the menu with duration 420 and rotates the more button from -270 back to 0, which
     * reverses expand.
     */
    public void collapse() {
        menuAnimator.collapse(420);
        moreButton.startAnimation(ArcLayoutAnimator.createRotateAnimation(
                -270F, 0F, 420));
        expanded = false;
    }

    public void expand() {
        menuAnimator.expand(420);
        moreButton.startAnimation(ArcLayoutAnimator.createRotateAnimation(
                0F, -270F, 420));
        expanded = true;
    }

    /**
     * Passing FLAG_HARDWARE_ACCELERATED as both the value and the mask turns on that one window
     * flag and leaves the other flags unchanged.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        return dialog;
    }

}
