/*
 * Shows the user's profile screen (avatar, name, balance, coupon count and order badges) and
 * routes taps to other screens, sending guests to login first. It registers with EventBus in
 * initView and unregisters in onDestroy, so the onEventMainThread handlers only run between those
 * calls. A posted UserCenterBean or a "user" string triggers loadUserInfo, which requests
 * "member.page.my" and hands the reply to MemberPageCallback. A "logout" string asks the server
 * through requestLogout, while the "-300" string clears local state directly. updateUserInfo draws
 * whatever userInfo holds, and a null value shows the guest defaults.
 */
package com.welmelor.caiiyuan.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.DirUtils;
import com.galvolin.core.utils.NumberUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.helper.ConvertHelper;
import com.welmelor.caiiyuan.bean.UserCenterBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.dialog.CallDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.group.MyGroupActivity;
import com.welmelor.caiiyuan.ui.user.AddressSelectActivity;
import com.welmelor.caiiyuan.ui.user.RechargeActivity;
import com.welmelor.caiiyuan.ui.v14.user.LoginV14Activity;
import com.welmelor.caiiyuan.ui.v21.order.OrderV21Activity;
import com.welmelor.caiiyuan.ui.v21.ticket.TicketV21Activity;
import com.welmelor.caiiyuan.ui.v21.user.AboutUsActivityV21;
import com.welmelor.caiiyuan.ui.v21.user.PersonalInfoActivity;
import com.welmelor.caiiyuan.ui.v21.user.SettingActivity;
import com.ypy.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

public class UserInfoActivity2 extends WelmeLorActivity {
    @ViewInject(R.id.user_head_iv)
    private ImageView headImage;
    @ViewInject(R.id.user_nick_name_tv)
    private TextView nickNameText;

    @ViewInject(R.id.user_ucard_balance_tv)
    private TextView balanceText;
    @ViewInject(R.id.user_ticket_amount_tv)
    private TextView ticketAmountText;

    @ViewInject(R.id.user_wait_pay_count_tv)
    private TextView waitPayCountText;
    @ViewInject(R.id.user_send_count_tv)
    private TextView sendCountText;

    /**
     * Profile from the last load; null means guest, and updateUserInfo then draws the empty
     * defaults.
     */
    UserCenterBean userInfo;
    private PreferenceCache preferences;
    /**
     * Set true by the first "user" event and never cleared here, so later "user" events are
     * ignored for the life of this activity.
     */
    private boolean isAvatarUpdate = false;
    /**
     * Avatar index 0 to 5, or -1 when none has been chosen yet; mirrored in the "headerIcon"
     * preference.
     */
    private int headerIcon = -1;


    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_center_my_layout;
    }

    /**
     * EventBus calls this on the main thread whenever a UserCenterBean is posted; the bean itself
     * is not read, and the screen always refetches from the server.
     */
    public void onEventMainThread(UserCenterBean info) {
        loadUserInfo();
        ConvertHelper.update(context);
    }

    /**
     * Dispatches string events: "logout" goes through the server, "-300" only wipes local state,
     * and "user" does a one-time avatar and profile refresh; any other string is ignored.
     */
    public void onEventMainThread(String msg) {
        if (TextUtils.equals("logout", msg)) {
            requestLogout();
        } else if (TextUtils.equals(String.valueOf(-300), msg)) {
            clearLoginState();
        } else if (TextUtils.equals(msg, "user")) {
            // only handled once
            if (isAvatarUpdate) return;
            isAvatarUpdate = true;
            if (isLoggedIn()) {
                // Logged in: shows a placeholder avatar until the reply arrives and updateUserInfo
                // picks the stored one.
                headImage.setImageResource(R.drawable.header01);
                loadUserInfo();
            } else {
                headImage.setImageResource(R.drawable.header03);
            }
        }
    }


    /**
     * Sends the current user key as a query parameter to "member.logout"; local state is not
     * cleared here but left to LogoutCallback, which receives this activity.
     */
    private void requestLogout() {
        logDebug("setUserKeyExpired");
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        new ApiRequest(context, params, "member.logout", new LogoutCallback(this,
                context, new LogoutTypeToken(this).getType(), true,
                false)).execute();
    }

    /**
     * Wipes the login values in the app object and the four preference keys, clears the cache dir,
     * then redraws as a guest. No server call is made, so it works even when the session is
     * already gone.
     */
    final void clearLoginState() {
        getApp().setBookBalance("");
        getApp().setUserKey("");
        getApp().setToken("");
        getApp().setIsClick("");

        // This local copy shadows the field and is built from the app object rather than the
        // activity context.
        final PreferenceCache preferences = PreferenceCache.getInstance(getApp());
        preferences.setString("user_key", "");
        preferences.setString("custom_id_key", "");
        preferences.setString("custom_name_key", "");
        preferences.setString("token_key", "");
        DirUtils.clearCache(context);

        // Must be nulled before updateUserInfo, otherwise the old profile would be redrawn.
        userInfo = null;
        updateUserInfo();

        Set<String> tagAlias = new HashSet<String>();
        // Push registration falls back to the single tag "anonymous" with a null alias.
        tagAlias.add("anonymous");
        JPushInterface.setAliasAndTags(context, null, tagAlias);
    }

    /**
     * Only result code 100 reloads the profile; every other code is ignored.
     */
    public void onResultCode(int resultCode) {
        if (resultCode == 100) {
            loadUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Needed before any updateUserInfo call, which reads the stored avatar index from it.
        preferences = PreferenceCache.getInstance(context);
    }

    private void loadUserInfo() {
        RequestParams params = new RequestParams();
        // Rendering happens in MemberPageCallback, which gets this activity, not in this method.
        new ApiRequest(context, params, "member.page.my", new MemberPageCallback(this,
                context, new UserCenterTypeToken(this).getType(), true, false)).execute();
    }

    /**
     * xUtils binds every listed view id to this handler. Each entry except about and customer
     * service checks login first and opens the login screen for guests.
     */
    @OnClick({R.id.user_head_iv, R.id.ucard_rl, R.id.ticket_rl,
            R.id.all_order_tv, R.id.wait_pay_order_tv, R.id.send_order_tv, R.id.finish_order_tv,
            R.id.user_address_item, R.id.user_service_item, R.id.user_about_item, R.id.user_setting_item,
            R.id.user_group_item})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_head_iv:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openPersonalInfo();
                }
                break;
            case R.id.ucard_rl:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openRecharge();
                }
                break;
            case R.id.ticket_rl:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openTicket();
                }
                break;
            // Order entries map to the order_type extra: 0 all, 1 awaiting payment, 2 sent, 3
            // finished.
            case R.id.all_order_tv:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openOrderList(0);
                }
                break;
            case R.id.wait_pay_order_tv:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openOrderList(1);
                }
                break;
            case R.id.send_order_tv:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openOrderList(2);
                }
                break;
            case R.id.finish_order_tv:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openOrderList(3);
                }
                break;
            case R.id.user_group_item:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openMyGroup();
                }
                break;
            case R.id.user_address_item:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openAddressSelect();
                }
                break;
            case R.id.user_about_item:
                openAboutUs();
                break;
            case R.id.user_service_item:
                showCallDialog();
                break;
            case R.id.user_setting_item:
                if (!isLoggedIn()) {
                    openLogin();
                } else {
                    openSetting();
                }
                break;
            default:
                break;
        }
    }

    private void openMyGroup() {
        Intent intent = new Intent(context, MyGroupActivity.class);
        startActivity(intent);
    }

    private void openLogin() {
        Intent intent = new Intent(this,
                LoginV14Activity.class);
        // Started from the parent activity with request code 4097, so the login result goes to the
        // parent and not to this screen.
        getParent().startActivityForResult(intent, 4097);
    }

    private void openSetting() {
        Intent intent = new Intent(context,
                SettingActivity.class);
        startActivity(intent);
    }

    private void openRecharge() {
        Intent intent = new Intent(context, RechargeActivity.class);
        startActivity(intent);
    }

    private void openTicket() {
        Intent intent = new Intent(context, TicketV21Activity.class);
        startActivity(intent);
    }

    private void openOrderList(int orderType) {
        Intent intent = new Intent(context, OrderV21Activity.class);
        intent.putExtra("order_type", orderType);
        startActivity(intent);
    }


    private void openAddressSelect() {
        Intent intent = new Intent(context, AddressSelectActivity.class);
        startActivity(intent);
    }

    private void showCallDialog() {
        CallDialog callDialog = new CallDialog(context);
        callDialog.show();
    }

    private void openPersonalInfo() {
        Intent intent = new Intent(context,
                PersonalInfoActivity.class);
        startActivity(intent);
    }

    private void openAboutHtml() {
        ActivityNavigator.openWebPage(context, "关于我们",
                "file:///android_asset/mockup/html/setting/about.html");
    }

    private void openAboutUs() {
        Intent intent = new Intent(context,
                AboutUsActivityV21.class);
        startActivity(intent);
    }

    public void updateUserInfo() {
        if (userInfo != null) {
            // -1 means no avatar is stored yet, and applyHeaderIcon will then pick and save one;
            // otherwise the stored index is reused.
            if (preferences.getInt("headerIcon", -1) == -1) {
                headerIcon = -1;
                applyHeaderIcon();
            } else {
                headerIcon = preferences.getInt("headerIcon", -1);
                applyHeaderIcon();
            }

            // Falls back to the login name when no nickname is set.
            if (userInfo.getNickName() != null) {
                nickNameText.setText(userInfo.getNickName());
            } else {
                nickNameText.setText(userInfo.getLoginName());
            }

            // Copies the balance and isClick into the app object so that other screens see the
            // latest values.
            getApp().setBookBalance(userInfo.getBookBalance());
            getApp().setIsClick(userInfo.getIsClick());

            ticketAmountText.setText("" + userInfo.getPromotionNum());
            balanceText.setText("" + NumberUtils.format(userInfo.getBookBalance(), 2));


            // Badges show only for positive counts; a count of zero hides them.
            if (userInfo.getWaitPayNum() > 0) {
                waitPayCountText.setVisibility(View.VISIBLE);
                waitPayCountText.setText("" + userInfo.getWaitPayNum());
            } else {
                waitPayCountText.setVisibility(View.GONE);
            }

            if (userInfo.getWaitGoods() > 0) {
                sendCountText.setVisibility(View.VISIBLE);
                sendCountText.setText("" + userInfo.getWaitGoods());
            } else {
                sendCountText.setVisibility(View.GONE);
            }
        } else {
            // Guest defaults: anonymous avatar, empty name, ￥0.00 balance, zero coupons, hidden
            // badges.
            headImage.setImageResource(R.drawable.header03);
            nickNameText.setText("");

            balanceText.setText("￥0.00");
            ticketAmountText.setText("0");

            waitPayCountText.setVisibility(View.GONE);
            sendCountText.setVisibility(View.GONE);
        }
    }

    private void applyHeaderIcon() {
        // pick a random avatar once and remember it
        if (headerIcon == -1) {
            // Math.random() is in [0,1), so the index is 0 to 5; for example 0.73 gives 4.38,
            // which is cast to 4 and shows touxiang05. Saving it keeps the same avatar on later
            // loads.
            headerIcon = (int) (Math.random() * 6);
            preferences.setInt("headerIcon", headerIcon);
        }
        switch (headerIcon) {
            case 0:
                headImage.setImageResource(R.drawable.touxiang01);
                break;
            case 1:
                headImage.setImageResource(R.drawable.touxiang02);
                break;
            case 2:
                headImage.setImageResource(R.drawable.touxiang03);
                break;
            case 3:
                headImage.setImageResource(R.drawable.touxiang04);
                break;
            case 4:
                headImage.setImageResource(R.drawable.touxiang05);
                break;
            case 5:
                headImage.setImageResource(R.drawable.touxiang06);
                break;
            // A stored value outside 0 to 5 leaves the current image unchanged.
            default:
                break;
        }
    }
}
