/*
 * Shows the detail screen for a group-buy, either for an activity on its own (no group id) or for
 * one group inside an activity. initView reads both ids from the intent and sends one of two API
 * requests. bindActivity and its helpers then fill the views from the groupId, groupBean and
 * activityBean fields, so group data must be set before bindActivity runs for the group parts to
 * appear. The bottom button's text also serves as its state: the update methods write it and the
 * click handler reads it back to pick an action. A countdown drawn as digit images and a title bar
 * that fades in with scrolling complete the screen, and both handlers are cleared in onDestroy.
 */
package com.welmelor.caiiyuan.ui.group;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.DateUtils;
import com.galvolin.core.utils.DensityUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.utils.QrCodeUtils;
import com.galvolin.core.widget.SlashedTextView;
import com.gc.materialdesign.views.ButtonRectangle;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.GroupActivityBean;
import com.welmelor.caiiyuan.bean.GroupBean;
import com.welmelor.caiiyuan.bean.GroupMemberBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.util.LoginUtils;
import com.welmelor.caiiyuan.widget.DragLayout;
import com.welmelor.caiiyuan.widget.InnerScrollView;
import com.welmelor.caiiyuan.widget.InnerWebView;
import com.welmelor.caiiyuan.widget.ShareView;

import java.util.List;

/**
 * Returns false from hasTitleBar and uses its own titleLayout instead, whose alpha follows the
 * info scroll position.
 */
public class GroupDetailActivity extends WelmeLorActivity {

    /**
     * Intent extra keys. A missing groupId extra reads as -1, and initView also maps 0 to -1, so
     * both mean activity mode.
     */
    public static final String GROUP_ID_EXTRA = "groupId";
    public static final String ACTIVITY_ID_EXTRA = "activityId";

    /**
     * These two texts are shown on the bottom button and also compared in handleBottomButton, so
     * editing either one changes what a tap on that button does.
     */
    private static final String INVITE_FRIENDS_TEXT = "邀请更多好友";
    private static final String VIEW_OTHER_GROUPS_TEXT = "去看看其他团";

    private static final String EMPTY_TEXT_FIRST = "";
    private static final String EMPTY_TEXT_SECOND = "";

    @ViewInject(R.id.member_list_ll) private LinearLayout memberListLayout;
    @ViewInject(R.id.member_content) private TextView memberContentText;
    @ViewInject(R.id.member_img) private ImageView memberImage;

    @ViewInject(R.id.join_group_member_header_rl) private LinearLayout memberHeaderLayout;

    /**
     * Each countdown unit has a tens image and a ones image, filled by formatCountdown through
     * setDigitImage.
     */
    @ViewInject(R.id.group_time_1) private ImageView hourTensImage;
    @ViewInject(R.id.group_time_2) private ImageView hourOnesImage;

    @ViewInject(R.id.group_time_3) private ImageView minuteTensImage;
    @ViewInject(R.id.group_time_4) private ImageView minuteOnesImage;

    @ViewInject(R.id.group_time_5) private ImageView secondTensImage;
    @ViewInject(R.id.group_time_6) private ImageView secondOnesImage;

    @ViewInject(R.id.group_time_7) private ImageView dayTensImage;
    @ViewInject(R.id.group_time_8) private ImageView dayOnesImage;

    /**
     * Four flow steps, each with a big and a small text. Three arrows sit between the steps, and
     * updateFlowArrows highlights at most one of them.
     */
    @ViewInject(R.id.flow_one_big) private TextView flowOneBigText;
    @ViewInject(R.id.flow_one_sm) private TextView flowOneSmText;
    @ViewInject(R.id.flow_one_arrow) private ImageView flowOneArrow;

    @ViewInject(R.id.flow_two_big) private TextView flowTwoBigText;
    @ViewInject(R.id.flow_two_sm) private TextView flowTwoSmText;
    @ViewInject(R.id.flow_two_arrow) private ImageView flowTwoArrow;

    @ViewInject(R.id.flow_three_big) private TextView flowThreeBigText;
    @ViewInject(R.id.flow_three_sm) private TextView flowThreeSmText;
    @ViewInject(R.id.flow_three_arrow) private ImageView flowThreeArrow;

    @ViewInject(R.id.flow_four_big) private TextView flowFourBigText;
    @ViewInject(R.id.flow_four_sm) private TextView flowFourSmText;


    @ViewInject(R.id.pd_expanded_menu) DragLayout expandedMenu;
    @ViewInject(R.id.pd_inner_webview) private InnerWebView innerWebView;
    @ViewInject(R.id.pd_title_lay) View titleLayout;
    @ViewInject(R.id.pd_back) ImageView backButton;
    @ViewInject(R.id.pd_share) ImageView shareButton;
    @ViewInject(R.id.cart_img) private ImageView cartImage;
    @ViewInject(R.id.pd_header_divider) View headerDivider;
    @ViewInject(R.id.pd_to_top) ImageView toTopButton;

    @ViewInject(R.id.group_detail_info_lay) InnerScrollView infoScrollView;
    @ViewInject(R.id.pd_cart_count) private TextView cartCountText;

    @ViewInject(R.id.group_detail_enjoy_iv) private ImageView enjoyIcon;
    @ViewInject(R.id.two_code_iv) private ImageView qrCodeImage;
    @ViewInject(R.id.group_detail_erweima) private FrameLayout qrCodeLayout;
    @ViewInject(R.id.group_detail_share_btn_rl) private RelativeLayout shareButtonLayout;
    @ViewInject(R.id.detail_group_state_iv) private ImageView stateImage;
    @ViewInject(R.id.detail_group_goods_picture_iv) private ImageView productImage;
    @ViewInject(R.id.group_detail_product_name_tv) private TextView productNameText;
    @ViewInject(R.id.group_detail_start_tv) private TextView startTimeText;
    @ViewInject(R.id.group_detail_limit_count_tv) private TextView limitCountText;
    @ViewInject(R.id.group_detail_people_count_tv) private TextView peopleCountText;
    @ViewInject(R.id.group_detail_old_price) private SlashedTextView oldPriceText;
    @ViewInject(R.id.group_detail_new_price) private TextView newPriceText;
    @ViewInject(R.id.group_detail_bottom_btn) private ButtonRectangle bottomButton;
    @ViewInject(R.id.group_detail_count_down_layout) private LinearLayout countdownLayout;
    @ViewInject(R.id.group_detail_subtitle_tv) private TextView subtitleText;
    @ViewInject(R.id.group_detail_curr_count_tv) private TextView currCountText;
    @ViewInject(R.id.one_member_ll) private LinearLayout oneMemberLayout;

    /**
     * Shared state read by the bind methods. groupId == -1 selects activity mode everywhere,
     * groupBean and activityBean stay null until set, and countdownSeconds holds the value last
     * passed to startCountdown.
     */
    PreferenceCache preferences;
    int activityId, pendingState = 0;
    private int groupId;
    GroupBean groupBean;
    GroupActivityBean activityBean;
    private DisplayMetrics displayMetrics;
    long countdownSeconds;
    /**
     * Stays null until showEnjoyPopup creates it, which is why the click handler checks for null
     * before dismissing.
     */
    PopupWindow enjoyPopup;

    @Override protected int getLayoutId() {
        return R.layout.activity_group_detail_layout;
    }

    @Override protected void initView() {
        // -1 marks a missing activity id. The bottom button and loadActivityInfo both skip their
        // work in that case.
        activityId = getIntent().getIntExtra(ACTIVITY_ID_EXTRA, -1);
        groupId = getIntent().getIntExtra(GROUP_ID_EXTRA, -1);
        // A group id of 0 is treated as no group, so the activity request is used instead of the
        // group request.
        if (groupId == 0) groupId = -1;

        // This screen shows no cart, so the cart image and cart count inherited from the shared
        // header layout are hidden.
        cartImage.setVisibility(View.GONE);
        cartCountText.setVisibility(View.GONE);
        shareButton.setImageResource(R.drawable.share_selector);

        preferences = PreferenceCache.getInstance(context);

        // Activity mode asks for activity info only. Group mode asks for the group, whose data
        // also drives the status icon, QR code, members and flow.
        if (-1 == groupId) {
            loadActivityInfo();
        } else {
            loadGroupInfo();
        }

        // The screen width filled in here is the base of the divisor in updateTitleAlpha.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        infoScrollView.setOnTouchListener(new InfoScrollTouchListener(this));

        expandedMenu.setNextPageListener(new DetailNextPageListener(this));

        // The title bar starts fully transparent and the divider hidden. updateTitleAlpha reveals
        // both as the user scrolls.
        titleLayout.setAlpha(0);

        headerDivider.setVisibility(View.GONE);
    }

    @OnClick(
            {
                    R.id.group_detail_share_btn_rl,
                    R.id.group_detail_erweima,
                    R.id.group_detail_enjoy_iv,
                    R.id.join_group_member_header_rl,
                    R.id.group_detail_more_tv,
                    R.id.pd_to_top,
                    R.id.group_detail_bottom_btn,
                    R.id.pd_back,
                    R.id.pd_share
            }
    )
    private void onViewClick(View v) {
        // A single handler for all nine injected click ids, dispatched by view id.
        switch (v.getId()) {
            // The share button and the QR code toggle each other. Tapping the share area shows the
            // QR code, and tapping the QR code brings the share area back.
            case R.id.group_detail_share_btn_rl:
                qrCodeLayout.setVisibility(View.VISIBLE);
                shareButtonLayout.setVisibility(View.GONE);
                break;
            case R.id.group_detail_erweima:
                qrCodeLayout.setVisibility(View.GONE);
                shareButtonLayout.setVisibility(View.VISIBLE);
                break;
            // Dismissing the popup stores "new_enjoy" as true, and bindActivity checks that flag
            // so the popup is not shown again.
            case R.id.group_detail_enjoy_iv:
                if (null != enjoyPopup && enjoyPopup.isShowing()) {
                    enjoyPopup.dismiss();
                    preferences.setBoolean("new_enjoy", true);
                }
                break;
            case R.id.join_group_member_header_rl:
                openGroupMembers();
                break;
            case R.id.group_detail_more_tv:
                ActivityNavigator
                        .openPage(context, "示例农场", "group@group/groupDescribe.html");
                break;
            case R.id.pd_to_top:
                expandedMenu.scrollToTop();
                toTopButton.setVisibility(View.GONE);
                break;
            // A logged-out user is sent to login. A logged-in user with no activity id (-1) gets
            // no action at all.
            case R.id.group_detail_bottom_btn:
                if (isLoggedIn()) {
                    if (-1 != activityId) {
                        handleBottomButton();
                    }
                } else {
                    LoginUtils.startLogin(this);
                }
                break;
            case R.id.pd_back:
                goBack();
                break;
            case R.id.pd_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }
    /**
     * getImgText is loaded as a URL into the inner web view. A null bean is ignored.
     */
    void loadDescription(GroupActivityBean groupActivityBean) {
        if (null != groupActivityBean) {
            innerWebView.loadUrl(groupActivityBean.getImgText());
        }
    }
    /**
     * Picks the action from the button's current text. INVITE_FRIENDS_TEXT opens the share dialog,
     * VIEW_OTHER_GROUPS_TEXT opens another page, and any other text opens the activity's web page.
     * For example, role 0 with group status 0 sets INVITE_FRIENDS_TEXT in updateStatusIcon, so a
     * tap shares.
     */
    private void handleBottomButton() {
        String tag = bottomButton.getText();

        if (TextUtils.equals(INVITE_FRIENDS_TEXT, tag)) {
            showShareDialog();
        } else if (TextUtils.equals(VIEW_OTHER_GROUPS_TEXT, tag)) {
            ActivityNavigator.openPage(context,EMPTY_TEXT_FIRST,EMPTY_TEXT_SECOND);
        } else {
            openWebActivity(activityId);
        }

    }

    /**
     * The group id is stored as a string and parsed here. It must be numeric, or Integer.parseInt
     * throws NumberFormatException. Nothing happens before groupBean is set.
     */
    private void openGroupMembers() {
        if (null != groupBean) {
            Intent intent = new Intent(context, GroupMemberActivity.class);
            intent.putExtra("GROUP_ID", Integer.parseInt(groupBean.getId()));
            startActivity(intent);
        }
    }

    /**
     * Swaps the single-member layout for the avatar list once avatars are filled in.
     */
    private void showMembers(List<GroupMemberBean> members) {
        fillMemberAvatars(memberListLayout, members);
        oneMemberLayout.setVisibility(View.GONE);
        memberListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Alpha is scrollY divided by the screen width minus the pixel value of 48 dp. For example,
     * with a divisor of 936 px, a scrollY of 468 gives 0.5. Scrolling past the divisor gives
     * values above 1.
     */
    final void updateTitleAlpha() {
        float a = (float) infoScrollView.getScrollY() /
                (displayMetrics.widthPixels - DensityUtils.dp2px(context, 48.0F));
        titleLayout.setAlpha(a);

        Log.e("alpha", a + EMPTY_TEXT_FIRST);

        // Above 0.95 the share and back icons switch to xq_fx and icon_top_back and the divider is
        // shown. At or below it, the share_selector and video_fanhui images return.
        if (a > 0.95f) {
            shareButton.setImageResource(R.drawable.xq_fx);
            backButton.setImageResource(R.drawable.icon_top_back);
            headerDivider.setVisibility(View.VISIBLE);
        } else {
            shareButton.setImageResource(R.drawable.share_selector);
            backButton.setImageResource(R.drawable.video_fanhui);
        }
    }

    /**
     * Fills the whole screen from one activity bean, in this order: product texts and prices,
     * enjoy icon, time, status, QR code, members, flow. The group-specific steps read groupBean,
     * so it must be set beforehand. A null bean leaves every view untouched.
     */
    void bindActivity(GroupActivityBean groupActivityBean) {

        if (null != groupActivityBean) {
            /**
             * 商品图片
             */
            ImageLoaderUtils.display(context, groupActivityBean.getImage(), productImage, R.drawable.icon_load_default_big);
            /**
             * 商品标题
             */
            productNameText.setText(groupActivityBean.getTitle());

            /**
             * 商品简介
             */
            subtitleText.setText(groupActivityBean.getSubtitle());

            /**
             * 商品限供量
             */
            limitCountText.setText("" + groupActivityBean.getStockLimit() + "");

            /**
             * 限购人数
             */
            peopleCountText.setText(groupActivityBean.getPerGroupLimit() + "");

            /**
             * 市场价
             */
            oldPriceText.setText("" + NumberUtils.round(groupActivityBean.getMagicPrice(), 2));

            /**
             * 零售价
             */
            newPriceText.setText("" + NumberUtils.round(groupActivityBean.getRetailPrice(), 2));

            /**
             * Enjoy商品显示
             */
            if (groupActivityBean.getType() == 2) {
                // Only type 2 shows the enjoy icon. Its popup appears on each bind until the
                // "new_enjoy" flag has been stored by a tap on the icon.
                enjoyIcon.setVisibility(View.VISIBLE);

                if (!preferences.getBoolean("new_enjoy", false)) {
                    showEnjoyPopup();
                }
            } else {
                enjoyIcon.setVisibility(View.GONE);
            }

            // Runs before the status methods. It only chooses between the countdown and the
            // start/end time text.
            updateTimeView(groupActivityBean);

            /**
             * 已开团的用开团状态。未开团的用活动状态
             */
            if (groupId == -1) {
                updateStatusImage(groupActivityBean.getStatus());
                updateBottomButtonText(groupActivityBean.getStatus());
            } else {
                updateStatusIcon();
            }

            updateQrCode(groupActivityBean);

            updateMemberSection(groupActivityBean);

            updateFlowState();

        }

    }

    /**
     * Picks the highlighted arrow. Activity mode uses step 0. For a group, status 0 maps to 2,
     * status 1 maps to 3 (no arrow highlighted), and any other status maps to 0. In group mode
     * with groupBean still null, the arrows are left unchanged.
     */
    private void updateFlowState() {
        if (-1 == groupId) {

            updateFlowArrows(0);

        } else if (groupBean != null){
            if (groupBean.getStatus() == 0) {
                updateFlowArrows(2);
            } else if(groupBean.getStatus() == 1) {
                updateFlowArrows(3);
            } else {
                updateFlowArrows(0);
            }
        }
    }

    private void updateTimeView(GroupActivityBean groupActivityBean) {

        // The countdown runs only for activity status 0 or 2 with a nonzero seconds value.
        // Otherwise the start and end times are parsed, formatted and shown in the static text.
        if ((groupActivityBean.getStatus() == 0 || groupActivityBean.getStatus() == 2) && groupActivityBean.getSeconds()!=0) {
            countdownLayout.setVisibility(View.VISIBLE);
            startTimeText.setVisibility(View.GONE);
            startCountdown((long) groupActivityBean.getSeconds());
        } else {
            countdownLayout.setVisibility(View.GONE);
            startTimeText.setVisibility(View.VISIBLE);
            startTimeText.setText(DateUtils.format(DateUtils.parse(groupActivityBean.getStartTime()))
                            + EMPTY_TEXT_FIRST
                            + DateUtils.format(DateUtils.parse(groupActivityBean.getEndTime()))
            );
        }

    }

    private void updateQrCode(GroupActivityBean groupActivityBean) {

        // The share area is hidden on every path here. The QR code shows only when role is 0 and
        // group status is 0, and it is built from the group URL at 400 by 400. The share area then
        // comes back only through a tap on the QR code.
        if (-1 == groupId) {
            qrCodeLayout.setVisibility(View.GONE);
            shareButtonLayout.setVisibility(View.GONE);

        } else if (null != groupBean && groupBean.getRole() == 0
                && groupBean.getStatus() == 0) {
            qrCodeLayout.setVisibility(View.VISIBLE);
            QrCodeUtils.createQrCode(groupBean.getUrl(), qrCodeImage, 400, 400);
            shareButtonLayout.setVisibility(View.GONE);
        } else {

            shareButtonLayout.setVisibility(View.GONE);
            qrCodeLayout.setVisibility(View.GONE);
        }

    }

    private void updateMemberSection(GroupActivityBean groupActivityBean) {
        if (-1 == groupId) {
            memberHeaderLayout.setVisibility(View.GONE);
        } else if (null != groupBean) {

            /**
             * judge empty or not
             */

            if (groupBean.getMembers().size() > 0) {
                memberHeaderLayout.setVisibility(View.VISIBLE);
                showMembers(groupBean.getMembers());
                /**
                 * 还差多少人
                 */
                int diff = groupActivityBean.getPerGroupLimit() - groupBean.getMembers().size();
                currCountText.setText((diff > 0) ? ""+ diff + ""
                        : "恭喜您组团成功，去看看其他团");

                if (groupBean.getStatus() == 0) {
                    currCountText.setText(""+ diff + "");
                } else if (groupBean.getStatus() == 1) {

                    // For a completed group (status 1), role 0 and the other roles get different
                    // success messages.
                    if (groupBean.getRole() == 0) {
                        currCountText.setText("恭喜您组团成功，去看看其他团");
                    } else {
                        currCountText.setText("一支穿云箭，小伙伴已成团");
                    }

                } else if (groupBean.getStatus() == 2) {
                    currCountText.setText("很遗憾，组团时间到，去看看其他团");
                } else {
                    currCountText.setText("很遗憾，团购已结束，去看看其他团");
                }

            } else {
                memberHeaderLayout.setVisibility(View.GONE);
            }

        } else {
            memberHeaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the state image and bottom button text from role and status. With role 0, statuses 1 to
     * 3 send the user to other groups and status 0 invites friends; any other status leaves both
     * views as they were. With other roles, status 0 invites, while 1, 4 and everything else point
     * to other groups, each with its own image.
     */
    private void updateStatusIcon() {

        if (null != groupBean) {
            if (groupBean.getRole() == 0) {
                if (groupBean.getStatus() == 1) {
                    stateImage.setVisibility(View.VISIBLE);
                    stateImage.setImageResource(R.drawable.zhuangtai_ztcg);
                    bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                } else if (groupBean.getStatus() == 2 || groupBean.getStatus() == 3) {
                    stateImage.setVisibility(View.VISIBLE);
                    stateImage.setImageResource(R.drawable.zhuangtai_ztsb);
                    bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                } else if (groupBean.getStatus() == 0) {
                    stateImage.setVisibility(View.GONE);
                    bottomButton.setText(INVITE_FRIENDS_TEXT);
                }
            } else {
                stateImage.setVisibility(View.VISIBLE);

                if (groupBean.getStatus() == 0) {
                    stateImage.setImageResource(R.drawable.zhuangtai_ctcg);
                    bottomButton.setText(INVITE_FRIENDS_TEXT);
                } else if (groupBean.getStatus() == 1) {
                    stateImage.setImageResource(R.drawable.zhuangtai_ctcg);
                    bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                } else if (groupBean.getStatus() == 4) {
                    stateImage.setImageResource(R.drawable.zhuangtai_yjqg);
                    bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                } else {
                    stateImage.setImageResource(R.drawable.zhuangtai_ztsb);
                    bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                }
            }

        }

    }

    /**
     * Maps activity statuses 0, 1, -1 and 2 to button texts. Any other value leaves the text
     * unchanged. Only the texts matching the two constants trigger share or other-groups in
     * handleBottomButton.
     */
    private void updateBottomButtonText(int groupActivityStatus) {
        switch (groupActivityStatus) {
            case 0:
                bottomButton.setText(EMPTY_TEXT_FIRST);
                break;
            case 1:
                bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                break;
            case -1:
                bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                break;
            case 2:
                bottomButton.setText(VIEW_OTHER_GROUPS_TEXT);
                break;
        }
    }

    /**
     * Activity status 0 hides the state image. Statuses 1, -1 and 2 each show their own image.
     * Other values leave the image as it was.
     */
    private void updateStatusImage(int groupActivityStatus) {

        switch (groupActivityStatus) {
            case 0:
                stateImage.setVisibility(View.GONE);
                break;
            case 1:
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.drawable.zhuangtai_tgjs);
                break;
            case -1:
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.drawable.zhuangtai_msks);
                break;
            case 2:
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.drawable.zhuangtai_yjqg);
                break;

        }


    }

    /**
     * The step's arrow shows where the group is. The text colours of the steps are hidden in
     * this source (Color.parseColor("") refuses them): the steps keep the layout's colour.
     */
    private void updateFlowArrows(int flow) {

        // icon_arrowy marks the current step and icon_arrowg the others. Cases 0 to 2 highlight
        // the first, second or third arrow, case 3 highlights none, and any other value changes
        // nothing.
        switch (flow) {
            case 0:
                flowOneArrow.setImageResource(R.drawable.icon_arrowy);
                flowTwoArrow.setImageResource(R.drawable.icon_arrowg);
                flowThreeArrow.setImageResource(R.drawable.icon_arrowg);
                break;
            case 1:
                flowOneArrow.setImageResource(R.drawable.icon_arrowg);
                flowTwoArrow.setImageResource(R.drawable.icon_arrowy);
                flowThreeArrow.setImageResource(R.drawable.icon_arrowg);
                break;
            case 2:
                flowOneArrow.setImageResource(R.drawable.icon_arrowg);
                flowTwoArrow.setImageResource(R.drawable.icon_arrowg);
                flowThreeArrow.setImageResource(R.drawable.icon_arrowy);
                break;
            case 3:
                flowOneArrow.setImageResource(R.drawable.icon_arrowg);
                flowTwoArrow.setImageResource(R.drawable.icon_arrowg);
                flowThreeArrow.setImageResource(R.drawable.icon_arrowg);
                break;

        }

    }

    /**
     * The popup is placed at the icon's screen x and 125 dp above the icon's top edge. It is
     * created focusable, so it takes input while it is showing.
     */
    private void showEnjoyPopup() {
        View view = getLayoutInflater().inflate(R.layout.bubble_pop_layout, null, false);

        enjoyPopup = new PopupWindow(view,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        int[] loc = new int[2];

        enjoyIcon.getLocationOnScreen(loc);
        Log.e("popupWindow", enjoyPopup.getHeight() + ":" + loc[1] + ":" + view.getHeight());
        enjoyPopup.showAtLocation(enjoyIcon, Gravity.NO_GRAVITY, loc[0], loc[1]-DensityUtils.dp2px(context, 125.0F));

        view.setOnTouchListener(new EnjoyPopupTouchListener(this));
    }


    /**********************************************倒计时*****************************************************

     /**
     * 启动倒计时
     *
     * @param seconds 要显示的倒计时。单位为秒。
     */
    private void startCountdown(long seconds) {
        // Only stores the seconds and sends message 17. The ticking is left to countdownHandler,
        // which receives that message code.
        countdownSeconds = seconds;
        countdownHandler.sendEmptyMessage(17);
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, updates all eight digit images, and
     * returns only "HH:MM:SS". For example, 93784 gives 1 day, 2 h, 3 min, 4 s, so the images read
     * 01, 02, 03, 04 and the method returns "02:03:04". At 100 days or more, only the first two
     * characters of dayStr are drawn.
     */
    public String formatCountdown(long seconds) {
        StringBuffer temp = new StringBuffer();
        long day = seconds / (60 * 60 * 24);
        long hour = (seconds % (60 * 60 * 24) / (3600));
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;

        String dayStr = padZero(String.valueOf(day));
        String hourStr = padZero(String.valueOf(hour));
        String minuteStr = padZero(String.valueOf(minute));
        String secondStr = padZero(String.valueOf(second));


        setDigitImage(hourTensImage, Integer.valueOf(hourStr.substring(0, 1)));
        setDigitImage(hourOnesImage, Integer.valueOf(hourStr.substring(1, 2)));

        setDigitImage(minuteTensImage, Integer.valueOf(minuteStr.substring(0, 1)));
        setDigitImage(minuteOnesImage, Integer.valueOf(minuteStr.substring(1, 2)));

        setDigitImage(secondTensImage, Integer.valueOf(secondStr.substring(0, 1)));
        setDigitImage(secondOnesImage, Integer.valueOf(secondStr.substring(1, 2)));

        setDigitImage(dayTensImage, Integer.valueOf(dayStr.substring(0, 1)));
        setDigitImage(dayOnesImage, Integer.valueOf(dayStr.substring(1, 2)));

        temp.append(hourStr).append(":").append(minuteStr).append(":").append(secondStr);

        return temp.toString();
    }

    /**
     * Pads only one-character strings with a leading zero. Longer strings pass through unchanged.
     */
    private static String padZero(String arg) {
        String target = arg;

        switch (arg.length()) {
            case 1:
                target = "0" + arg;
                break;
        }

        return target;
    }

    /**
     * Digits 0 to 9 map to number_0 through number_9. Any other value leaves the image unchanged.
     */
    private void setDigitImage(ImageView view, int number) {
        switch (number) {
            case 0:
                view.setImageResource(R.drawable.number_0);
                break;
            case 1:
                view.setImageResource(R.drawable.number_1);
                break;
            case 2:
                view.setImageResource(R.drawable.number_2);
                break;
            case 3:
                view.setImageResource(R.drawable.number_3);
                break;
            case 4:
                view.setImageResource(R.drawable.number_4);
                break;
            case 5:
                view.setImageResource(R.drawable.number_5);
                break;
            case 6:
                view.setImageResource(R.drawable.number_6);
                break;
            case 7:
                view.setImageResource(R.drawable.number_7);
                break;
            case 8:
                view.setImageResource(R.drawable.number_8);
                break;
            case 9:
                view.setImageResource(R.drawable.number_9);
                break;
        }
    }

    /**
     * Both handlers are built with this activity. onDestroy removes their messages and sets both
     * fields to null.
     */
    Handler delayHandler = new DelayHandler(this);
    Handler countdownHandler = new CountdownHandler(this);

    /**********************************************数据拼接*****************************************************

     /**
     * 填入团成员头像
     *
     * @param layout                parent view
     * @param memberBeans           信息列表
     */
    private void fillMemberAvatars(LinearLayout layout, List<GroupMemberBean> memberBeans) {
        // Clearing first keeps a repeated bind from stacking avatars twice.
        layout.removeAllViews();

        ImageView avatar;
        ViewGroup.LayoutParams params;
        // At most four avatars are drawn, each 54 dp square with 3 dp right padding. A "..." text
        // is added when there are more. For example, 6 members give 4 avatars plus "...".
        int size = (memberBeans.size() > 4) ? 4 : memberBeans.size();

        for (int i = 0; i < size; i++) {
            avatar = new ImageView(context);
            params = new ViewGroup.LayoutParams(DensityUtils.dp2px(context, 54.0F), DensityUtils.dp2px(context, 54.0F));
            avatar.setPadding(0, 0, DensityUtils.dp2px(context, 3.0F), 0);
            avatar.setLayoutParams(params);
            setAvatar(memberBeans.get(i).getHeadIcon(), avatar);
            layout.addView(avatar);
        }

        if (memberBeans.size() > 4) {
            TextView more = new TextView(context);
            more.setText("...");
            layout.addView(more);
        }
    }

    /**
     * The names touxiang01 to touxiang05 select the matching drawable. Any other name, including
     * null, falls back to touxiang06.
     */
    private void setAvatar(String name, ImageView view) {
        if (TextUtils.equals("touxiang01", name)) {
            view.setImageResource(R.drawable.touxiang01);
        } else if (TextUtils.equals("touxiang02", name)) {
            view.setImageResource(R.drawable.touxiang02);
        } else if (TextUtils.equals("touxiang03", name)) {
            view.setImageResource(R.drawable.touxiang03);
        } else if (TextUtils.equals("touxiang04", name)) {
            view.setImageResource(R.drawable.touxiang04);
        } else if (TextUtils.equals("touxiang05", name)) {
            view.setImageResource(R.drawable.touxiang05);
        } else {
            view.setImageResource(R.drawable.touxiang06);
        }

    }

    /**
     * Show product popup.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void showProductPopup() {
        // A 145 dp wide menu shown below the share icon with share and home actions. The empty
        // BitmapDrawable background together with outside-touchable lets a touch outside dismiss
        // it. The gravity form of showAsDropDown needs API 19, hence the KITKAT target.
        final PopupWindow popupWindow = new PopupWindow(context);
        final View popupView = LayoutInflater.from(context).inflate(
                R.layout.product_detail_popup_layout,
                null);

        popupView.findViewById(R.id.pp_share).setOnClickListener(new PopupShareClickListener(this, popupWindow));
        popupView.findViewById(R.id.pp_home).setOnClickListener(new PopupHomeClickListener(this, popupWindow));

        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(DensityUtils.dp2px(context, 145.0F));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(findViewById(R.id.pd_share),
                DensityUtils.dp2px(context, 12.0F), 0, Gravity.BOTTOM | Gravity.RIGHT);

    }

    /**
     * Without activityBean, an empty ShareBean is still shown. Otherwise the title joins the
     * retail price and the per-group limit. The URL is the activity's share prefix in activity
     * mode and the group's share prefix when groupBean is set; in group mode with groupBean null,
     * no URL is set.
     */
    final void showShareDialog() {

        ShareBean shareBean = new ShareBean();

        if (null != activityBean) {
            shareBean.setImgUrl("http://images.shop.example/h5/images/group/group_share.png");
            shareBean.setTitle("" + activityBean.getRetailPrice()
                            + "" + activityBean.getPerGroupLimit()
                            + "人拼团，【示例农场】");
            shareBean.setContent(activityBean.getTitle());

            if (groupId == -1) {
                shareBean.setUrl(activityBean.getSharePrefix());
            } else if (null != groupBean){
                shareBean.setUrl(groupBean.getSharePrefix());
            }
        }

        ShareView share = new ShareView();
        Bundle args = new Bundle();
        args.putSerializable("shareBean", shareBean);
        share.setArguments(args);
        share.show(getSupportFragmentManager(), "share");
    }

    /**
     * Passes "?activityId=<id>" as the query. For example, id 12 gives "?activityId=12".
     */
    private void openWebActivity(int activityId) {

        StringBuilder temp = new StringBuilder();

        temp.append("?activityId=").append(activityId).toString();

        ActivityNavigator.openPageWithQuery(context, EMPTY_TEXT_FIRST, EMPTY_TEXT_FIRST, temp.toString());
    }


    /********************************************Load all data******************************************************/

    /**
     * Load activity information.
     */
    final void loadActivityInfo() {
        // No request is sent when the intent carried no activity id. The id is sent as a string
        // query parameter.
        if (-1 != activityId) {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter(EMPTY_TEXT_FIRST, EMPTY_TEXT_FIRST + activityId);
            new ApiRequest(context, params, "group.activity.info",
                    new ActivityInfoCallback(this, context,
                            new ActivityInfoTypeToken(this).getType(), true, false)).execute();
        }
    }

    /**
     * Load group information.
     */
    private void loadGroupInfo() {

        // Sent without a guard because initView calls this only when groupId is not -1.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter(EMPTY_TEXT_FIRST, EMPTY_TEXT_FIRST + groupId);
        new ApiRequest(context, params, "group.info",
                new GroupInfoCallback(this, context,
                        new GroupInfoTypeToken(this).getType(), false, false)).execute();

    }

    /**********************************************生命周期*****************************************************/

    @Override public boolean hasTitleBar() {
        return false;
    }

    /**
     * Pending handler messages are removed first so that queued countdown messages are not
     * delivered after destruction.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler = null;
        countdownHandler.removeCallbacksAndMessages(null);
        countdownHandler = null;
    }



}
