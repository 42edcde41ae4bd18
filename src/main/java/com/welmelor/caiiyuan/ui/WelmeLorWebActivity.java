/*
 * A base web screen that answers BaseWebActivity callbacks for sharing, login, cart actions, page
 * titles and updates. Title and right-icon changes are posted through WebMessageHandler, where
 * arg1 1 sets the title and arg1 2 sets the icon. callbackUrl is state shared across the class:
 * the share dialog sets it to the reload URL, and a login request sets it to the callback URL. It
 * is opened, and the activity finishes with RESULT_OK, after a successful result for request
 * 0x1001 or when EventBus delivers a ShareBean. onCreate and onDestroy register and unregister
 * with EventBus.
 */
package com.welmelor.caiiyuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.bean.WebBean;
import com.galvolin.core.ui.BaseWebActivity;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.widget.ShareView;
import com.umeng.update.UmengUpdateAgent;
import com.ypy.eventbus.EventBus;

public abstract class WelmeLorWebActivity extends BaseWebActivity {
    private String callbackUrl = null;
    /**
     * Built during field initialization, so the handler's no-argument Handler constructor binds it
     * to the creating thread's Looper, which is the main thread.
     */
    private Handler handler = new WebMessageHandler(this);
    /**
     * Starts at 1, so an onPreInit that runs before any onActionResult calls
     * showShareDialog(null), and the null check turns that into a no-op.
     */
    private int state2 = 1;
    private WebBean currentBean = null;

    private void showShareDialog(WebBean bean) {
        if (bean != null) {
            // The reload URL replaces callbackUrl, so that onEventMainThread reopens it once
            // sharing posts its ShareBean.
            callbackUrl = bean.getReloadUrl();
            ShareView shareView = new ShareView();
            Bundle bundle = new Bundle();
            ShareBean shareBean = new ShareBean();
            shareBean.setType(bean.getType());
            shareBean.setTitle(bean.getShareTitle());
            shareBean.setUrl(bean.getShareUrl());
            shareBean.setContent(bean.getShareContent());
            shareBean.setImgUrl(bean.getShareImage());

            bundle.putSerializable("shareBean", shareBean);
            shareView.setArguments(bundle);
            shareView.show(getSupportFragmentManager(), "share");
        }
    }

    @Override
    protected void onActionResult(int state, WebBean bean) {
        super.onActionResult(state, bean);
        state2 = state;
        currentBean = bean;
        // In state 1 a drawable id is sent with arg1 2. The handler unboxes obj back to an int for
        // setRightIcon.
        if (state == 1) {
            Message msg = handler.obtainMessage();
            msg.obj = R.drawable.height_lighting_share;
            msg.arg1 = 2;
            handler.sendMessage(msg);

        }
    }

    @Override
    protected void onProgressUpdate(long prodId, int progress) {
        super.onProgressUpdate(prodId, progress);
        // The progress value goes in as the quantity, and the null callback means no result is
        // handled here.
        CartApi.addToCart(context, prodId, progress, null);
    }

    @Override
    protected void onBeanReceived(WebBean bean) {
        super.onBeanReceived(bean);
        // Stored before login starts, so that onActivityResult can open it once login succeeds.
        callbackUrl = bean.getCallbackUrl();
        NavigationUtils.startLogin(this);
    }

    @Override
    protected void onBeanShared(WebBean webBean) {
        super.onBeanShared(webBean);
        showShareDialog(webBean);
    }

    @Override
    protected void onCartBean(WebBean webBean) {
        super.onCartBean(webBean);

        Intent intent = new Intent();
        intent.setAction(webBean.getOpenUrl());
        // Limits resolution of the action to this app's own components.
        intent.setPackage(context.getPackageName());
        // In target mode "3", openUrl is an in-app action name. In every other mode it is opened
        // as a web page with an empty title.
        if (TextUtils.equals(webBean.getTargetMode(), "3")) {
            // Only these two actions get extras taken from the params. Any other action is started
            // with no extras.
            if (webBean.getOpenUrl().equals("com.welmelor.caiiyuan.CLASSIFY_DETAIL_ACTION")) {
                intent.putExtra("categoryId", webBean.getParams().getCategoryId());
                intent.putExtra("categoryName", webBean.getParams().getCategoryName());
            } else if (webBean.getOpenUrl().equals("com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION")) {
                intent.putExtra("productId", webBean.getParams().getProductId());
            }
            context.startActivity(intent);
        } else {
            NavigationUtils.openWebView(context, "", webBean.getOpenUrl());
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (state2 == 1) {
            showShareDialog(currentBean);

        }
    }

    @Override
    protected void onUrlLoaded(String url) {
        NavigationUtils.openWebViewOrSub(context, null, url);
    }

    @Override
    protected void onPageStarted(String title) {
        super.onPageStarted(title);
        Message msg = handler.obtainMessage();
        msg.obj = title;
        msg.arg1 = 1;
        handler.sendMessage(msg);

    }

    @Override
    protected void onPageFinished(String updateVersion) {
        super.onPageFinished(updateVersion);
        logDebug("webUpdateVersion:" + updateVersion);
        // Runs on every page finish, and the version value is only logged.
        UmengUpdateAgent.forceUpdate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request 0x1001. An empty callbackUrl leaves the activity
        // open.
        if (RESULT_OK == resultCode && requestCode == 0x1001) {
            logDebug("callBackUri:" + callbackUrl);
            if (!TextUtils.isEmpty(callbackUrl)) {
                NavigationUtils.openWebViewOrSub(context, null, callbackUrl);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /** Whether the title bar's back button shows. */
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override shouldShowBack to hide the left image, for example
        leftImage.setVisibility(shouldShowBack() ? View.VISIBLE : View.GONE);
        // Pairs with the unregister in onDestroy, so that ShareBean events reach onEventMainThread
        // only while the activity exists.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    //此处为eventbus调用,表示回调
    public void onEventMainThread(ShareBean shareBean) {
        // The same open-then-finish step as after login. With no callbackUrl, the event is
        // ignored.
        if (!TextUtils.isEmpty(callbackUrl)) {
            NavigationUtils.openWebViewOrSub(context, null, callbackUrl);
            setResult(RESULT_OK);
            finish();
        }
    }
}
