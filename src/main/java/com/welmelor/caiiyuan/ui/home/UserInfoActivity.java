/*
 * Shows the user center tab. On start, login state picks between the logged-in panel and the login
 * prompt, and a six-cell order grid is built. User data sits in the userCenter field, and
 * refreshUserInfo copies it into the views, the app object and the wait-pay grid cell. EventBus
 * events drive reloads: a posted UserCenterBean requests order counts and the cart again, and a
 * logout string clears the user, resets push tags and refetches data. Taps on the bound views are
 * routed by handleClick to other screens.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.net.Api;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.LineGridView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.MyGridAdapter;
import com.welmelor.caiiyuan.bean.MyGridBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.cart.CartApi;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.order.OrderActivity;
import com.welmelor.caiiyuan.ui.setting.SettingActivity;
import com.welmelor.caiiyuan.ui.user.AddressSelectActivity;
import com.welmelor.caiiyuan.ui.user.CollectActivity;
import com.welmelor.caiiyuan.ui.user.LoginActivity;
import com.welmelor.caiiyuan.ui.user.MessageListActivity;
import com.welmelor.caiiyuan.ui.user.ProfitBackActivity;
import com.welmelor.caiiyuan.ui.user.ProfitBackRuleActivity;
import com.welmelor.caiiyuan.ui.user.RechargeActivity;
import com.welmelor.caiiyuan.ui.user.RechargeGiftActivity;
import com.welmelor.caiiyuan.ui.user.TrackListActivity;
import com.welmelor.caiiyuan.ui.user.UserTicketActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class UserInfoActivity extends WelmeLorActivity {

    /** 设置按钮 */
    @ViewInject(R.id.iv_setting_icon)
    private ImageView settingIcon;

    /** 消息按钮 */
    @ViewInject(R.id.iv_messages_icon)
    private ImageView messageIcon;

    /** 分享时截图的视图 */
    @ViewInject(R.id.rl_main_userinfo)
    private View shareCaptureView;

    /** 头像 */
    @ViewInject(R.id.iv_avatar)
    private ImageView avatarImage;

    /** 昵称 */
    @ViewInject(R.id.tv_nickname)
    private TextView nameText;

    /** 我的收藏 */
    @ViewInject(R.id.tv_collection_count)
    private TextView collectionCountText;
    /** 账户余额 */
    @ViewInject(R.id.tv_ue_balance)
    private TextView balanceText;

    /** 分润数目显示 */
    @ViewInject(R.id.tv_promotion_count)
    private TextView promotionCountText;

    /** 充值有礼 */
    @ViewInject(R.id.view_recharge_gift)
    private View rechargeGiftView;

    /** 设置 */
    @ViewInject(R.id.rl_setting)
    private View settingView;

    /** 登录按钮 */
    @ViewInject(R.id.bt_login)
    private View loginPromptView;

    /** 已登录用户中心 */
    @ViewInject(R.id.rl_login)
    private View loggedInView;

    @ViewInject(R.id.rl_ticket)
    private View ticketView;

    /** 分享按钮 */
    @ViewInject(R.id.bt_send_home)
    private Button shareButton;

    /** 分润规则按钮 */
    @ViewInject(R.id.btn_profit_role)
    private Button profitRuleButton;

    /** 快速导航的gridview */
    @ViewInject(R.id.gv_readme)
    private LineGridView gridView;

    /**
     * Created in initGridItems. refreshUserInfo checks it for null to know whether the grid exists
     * yet.
     */
    private MyGridAdapter gridAdapter;

    /**
     * Unpaid-order count. It seeds waitPayItem when the grid is built, is overwritten from
     * userCenter on each refresh, and is reset to 0 when no user is loaded.
     */
    private int waitPayNum = 0;

    /**
     * Grid cell for the wait-pay count, stored at index 1 of gridItems. refreshUserInfo writes the
     * count into this same object and puts it back at that index.
     */
    private MyGridBean waitPayItem;

    /**
     * Six cells in fixed order: indexes 0 to 5 hold waitDelivery, waitPayItem, waitReceive,
     * waitRefund, waitComment and shoppingCart.
     */
    private ArrayList<MyGridBean> gridItems;

    private static final int ACTION_NONE = 1;

    /**
     * Request code used when the settings icon starts SettingActivity through the parent activity,
     * so the result is delivered to that parent.
     */
    public static final int REQUEST_CODE_SETTINGS = 2;

    /**
     * 跳转到订单查询
     */
    final void openOrder() {
        Intent intent = new Intent(context, OrderActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到物流跟踪
     */
    private void openTrackList() {
        Intent intent = new Intent(context, TrackListActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到地址管理
     */
    final void openAddressSelect() {
        Intent intent = new Intent(context, AddressSelectActivity.class);
        startActivity(intent);
    }

    final void clearCache() {
        AndroidUtils.callPhone(context, "");
    }

    private void shareCurrentView() {
        // Caching must be switched on first, because View.getDrawingCache only builds the bitmap
        // when the drawing cache is enabled.
        shareCaptureView.setDrawingCacheEnabled(true);// 获取控件的截图
        ShareBean shareBean = new ShareBean();
        shareBean.setImgBp(shareCaptureView.getDrawingCache());// 获取截图
        Bundle bundle = new Bundle();
        // The screenshot travels in the fragment arguments as a Serializable under the key
        // shareBean. The fragment is then shown through the support fragment manager with the tag
        // shopping.
        bundle.putSerializable("shareBean", shareBean);
        ShareView shareView = new ShareView();
        shareView.setArguments(bundle);
        shareView.show(getSupportFragmentManager(), "shopping");
    }

    /**
     * xUtils binds every listed id to this method, and each id has a case below. Ids that share a
     * case do the same thing: share_layout with bt_send_home, and rl_profit_rule with
     * btn_profit_role.
     */
    @OnClick({R.id.bt_login, R.id.iv_setting_icon, R.id.iv_messages_icon, R.id.view_recharge_gift, R.id.rl_setting,
            R.id.bt_send_home, R.id.share_layout, R.id.switch_layout, R.id.btn_profit_role, R.id.rl_profit_rule, R.id.rl_order, R.id.ll_track,
            R.id.ll_adress, R.id.ll_clear, R.id.ll_collection, R.id.ll_balance, R.id.ll_ticket
    })
    private void handleClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_ticket://我的优惠券
                openUserTicket();
                break;
            case R.id.share_layout:
            case R.id.bt_send_home:
                shareCurrentView();
                break;
            case R.id.switch_layout:
                openProfitBack();
                break;
            case R.id.rl_profit_rule:
            case R.id.btn_profit_role:
                openProfitBackRule();
                break;
            case R.id.ll_collection://收藏
                openCollect();
                break;
            case R.id.ll_balance://充值
                // Balance and messages need a logged-in user. A guest is sent to LoginActivity
                // instead, started through getParent() with request code 4097, so this activity
                // must be hosted in a parent activity and the result goes to that parent.
                if (isLoggedIn()) {
                    openRecharge();
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    getParent().startActivityForResult(intent, 4097);
                }
                break;

            case R.id.iv_messages_icon://消息
                if (isLoggedIn()) {
                    openMessages();
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    getParent().startActivityForResult(intent, 4097);
                }
                break;
            // The two routes to settings differ. The icon starts SettingActivity for a result
            // through the parent with REQUEST_CODE_SETTINGS, while rl_setting starts it plainly
            // and expects no result.
            case R.id.iv_setting_icon:
                openSettings();
                break;
            case R.id.view_recharge_gift://充值有礼
                openRechargeGift();
                break;
            case R.id.rl_setting://设置
                openSettingPage();
                break;
            case R.id.rl_order://我的订单
                openOrder();
                break;
            case R.id.ll_track://物流跟踪
                openTrackList();
                break;
            case R.id.ll_adress://地址管理
                openAddressSelect();
                break;
            case R.id.ll_clear:
                clearCache();
                break;
            case R.id.bt_login:
                intent = new Intent(this, LoginActivity.class);
                getParent().startActivityForResult(intent, 4097);
                break;

        }
    }

    /**
     * POSTs userKey and _customerId as query parameters to Api.USER_CENTER, and passes the
     * response to UserCenterCallback with needCache false.
     */
    private void loadUserCenter() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        params.addQueryStringParameter("_customerId", getApp().getCustomerId());
        new RequestClient(context, params).post(Api.USER_CENTER, new UserCenterCallback(this, context,
                new UserCenterTypeReference(this).getType(), false));
    }

    /**
     * 格子初始化
     */
    private void initGridItems() {
        gridItems = new ArrayList<MyGridBean>();
        gridAdapter = new MyGridAdapter(context);
        // Only waitPayItem takes its count from a field, waitPayNum. The other five cells get 0 in
        // that slot.
        MyGridBean waitDelivery = new MyGridBean("", 0, "", R.drawable.sr_ico_01);
        waitPayItem = new MyGridBean("", waitPayNum, "", R.drawable.sr_ico_03);
        MyGridBean waitReceive = new MyGridBean("", 0, "", R.drawable.sr_ico_02);
        MyGridBean waitRefund = new MyGridBean("", 0, "", R.drawable.sr_ico_06);
        MyGridBean waitComment = new MyGridBean("", 0, "", R.drawable.sr_ico_04);
        MyGridBean shoppingCart = new MyGridBean("", 0, "", R.drawable.sr_ico_07);
        // Insertion order fixes the indexes, and waitPayItem must stay second because
        // refreshUserInfo replaces index 1.
        gridItems.add(waitDelivery);
        gridItems.add(waitPayItem);
        gridItems.add(waitReceive);
        gridItems.add(waitRefund);
        gridItems.add(waitComment);
        gridItems.add(shoppingCart);

        gridView.setAdapter(gridAdapter);
        gridAdapter.refreshItems(gridItems);
        // Item clicks go to UserInfoMenuClickListener with the tapped position, so positions
        // follow the insertion order above.
        gridView.setOnItemClickListener(new UserInfoMenuClickListener(this));

    }

    /**
     * GETs Api.USER_INFO with only userKey as a query parameter, and hands the reply to
     * UserCenterCallback2.
     */
    private void loadOrderCounts() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        new RequestClient(context, params).get(Api.USER_INFO, new UserCenterCallback2(this, context,
                new UserCenterTypeReference2(this).getType(), false));
    }

    private void openSettings() {
        Intent intent;
        intent = new Intent(context, SettingActivity.class);
        getParent().startActivityForResult(intent, REQUEST_CODE_SETTINGS);

    }

    private void openMessages() {
        Intent intent = new Intent(context, MessageListActivity.class);
        startActivity(intent);
    }

    final void openCollect() {
        Intent intent = new Intent(this, CollectActivity.class);
        startActivity(intent);
    }

    private void openRecharge() {
        Intent intent = new Intent(context, RechargeActivity.class);
        startActivity(intent);
    }
    final void openUserTicket() {
        Intent intent = new Intent(context, UserTicketActivity.class);
        startActivity(intent);
    }

    final void openRechargeGift() {
        Intent intent = new Intent(context, RechargeGiftActivity.class);
        startActivity(intent);
    }

    private void openSettingPage() {
        Intent intent = new Intent(context, SettingActivity.class);
        startActivity(intent);
    }

    private void openProfitBack() {
        Intent intent = new Intent(context, ProfitBackActivity.class);
        startActivity(intent);
    }

    private void openProfitBackRule() {
        Intent intent = new Intent(context, ProfitBackRuleActivity.class);
        startActivity(intent);
    }

    /**
     * Current user data read by refreshUserInfo. A null value means no user, and the logout event
     * sets it to null.
     */
    UserCenterBean userCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_my;
    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroy. Without that pairing, the
        // bus would keep a reference to a destroyed activity and keep delivering to it.
        EventBus.getDefault().register(this);
        // 如果用户登录，加载用户的个人信息
        if (isLoggedIn()) {
            loggedInView.setVisibility(View.VISIBLE);
            loginPromptView.setVisibility(View.GONE);
            loadOrderCounts();
        } else {
            loggedInView.setVisibility(View.GONE);
            loginPromptView.setVisibility(View.VISIBLE);
        }
        // The grid is built after the login branch. If refreshUserInfo runs before this point, its
        // gridAdapter null check skips the grid update.
        initGridItems();
    }

    // 余额变更
    public void onBalanceChanged(int value) {
        Log.e("user_ifobalance", value + "");
        // Only the value 100 triggers a reload of the order counts. Any other value is just
        // logged.
        if (value == 100) {
            loadOrderCounts();
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public void refreshUserInfo() {
        // A non-null userCenter shows the logged-in panel and copies its fields into the views and
        // into the app's balance and click state. A null one shows the login prompt and blanks
        // every field.
        if (userCenter != null) {
            loggedInView.setVisibility(View.VISIBLE);
            loginPromptView.setVisibility(View.GONE);
            // 刷新用户UI
            nameText.setText(userCenter.getLoginName());
            collectionCountText.setText(userCenter.getCollectionNum() + "");
            // The balance text comes from NumberUtils.format with 2 as its precision argument,
            // while the raw balance is saved on the app object.
            balanceText.setText(NumberUtils.format(userCenter.getBookBalance(), 2) + "");
            getApp().setBookBalance(userCenter.getBookBalance());
            getApp().setIsClick(userCenter.getIsClick());
            promotionCountText.setText(userCenter.getPromotionNum() + "");

            waitPayNum = userCenter.getWaitPayNum();
            Log.e("mnWaitPayNum", waitPayNum + "");
            if (null != gridAdapter) {
                // For example, a wait-pay count of 3 is written into waitPayItem, which is set
                // back at index 1 before the adapter is refreshed, so the second cell carries 3.
                waitPayItem.setItemCount(waitPayNum);
                gridItems.set(1, waitPayItem);
                gridAdapter.refreshItems(gridItems);
            }

        } else {
            loggedInView.setVisibility(View.GONE);
            loginPromptView.setVisibility(View.VISIBLE);
            nameText.setText("");
            collectionCountText.setText("");
            balanceText.setText("");
            promotionCountText.setText("");
            waitPayNum = 0;
            if (null != gridAdapter) {
                waitPayItem.setItemCount(0);
                gridItems.set(1, waitPayItem);
                gridAdapter.refreshItems(gridItems);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any UserCenterBean posted on the bus triggers a new order-count request and a cart fetch.
     * The posted object itself is not read, and the onEventMainThread name makes EventBus deliver
     * it on the main thread.
     */
    public void onEventMainThread(UserCenterBean user) {
        loadOrderCounts();
        CartApi.fetchCart(context, null);
    }

    public void onEventMainThread(String msg) {
        // Only the string logout is acted on. TextUtils.equals also handles a null message without
        // throwing.
        if (TextUtils.equals("logout", msg)) {
            // userCenter is cleared before refreshUserInfo so that the method takes its null
            // branch, which hides the user panel and zeroes the wait-pay cell.
            userCenter = null;
            refreshUserInfo();
            // 退出登录后重置极光推送的别名和标签
            Set<String> deviceSet = new HashSet<>();
            // The tag set holds the single tag anonymous, and the alias argument is null.
            deviceSet.add("anonymous");
            JPushInterface.setAliasAndTags(context, null, deviceSet);
            // After the push reset, the cart is fetched again and loadUserCenter posts with
            // whatever user key and customer id the app now holds.
            CartApi.fetchCart(context, null);
            loadUserCenter();
        }
    }
}
