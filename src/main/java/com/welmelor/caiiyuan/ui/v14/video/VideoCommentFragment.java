/*
 * Shows the comment list for one video and opens a reply dialog for writing a new comment. The
 * base list fragment drives loading: it takes the layout, adapter, request parameters, API method
 * name and result type from the overrides here, and hands each response to parseList. The video id
 * comes from the fragment arguments in initView and feeds both the request and the dialog. An
 * Integer event of 17 on the EventBus triggers a reload, which works only while the subscription
 * opened in onCreate lasts, until onDestroy.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.WelmelorListBean;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.LogUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.VideoCommentAdapter;
import com.welmelor.caiiyuan.bean.VideoCommentBean;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.dialog.ReplyDialog;
import com.welmelor.caiiyuan.ui.WelmeLorListFragment;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.List;

public class VideoCommentFragment extends WelmeLorListFragment<VideoCommentBean> {

    private String videoId;

    @ViewInject(R.id.video_comment_edit)
    private EditText commentEdit;

    @ViewInject(R.id.video_comment_btn)
    private ImageView commentButton;

    /**
     * EventBus calls this on the main thread for every posted Integer; only the value 17 reloads
     * the list, and any other value is just logged.
     */
    public void onEventMainThread(Integer flag) {
        LogUtil.debug("VideoCommentFragment onEventMainThread flag : " + flag);
        if (flag.intValue() == 17) {
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_comment_layout;
    }

    @Override
    protected AFBaseAdapter createAdapter() {
        return new VideoCommentAdapter(context);
    }

    @Override
    protected RequestParams createParams() {
        RequestParams params = new RequestParams();
        // userKey is sent together with videoId, and both are read when the request is built, so
        // videoId must already have been set by initView.
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance(context).getUserKey());
        params.addQueryStringParameter("videoId", videoId);
        return params;
    }

    @Override
    protected String getApiMethod() {
        return "video.comment.list";
    }

    @Override
    protected Type getResultType() {
        // The Type from CommentListTypeToken gives the shape of the video.comment.list response
        // that the list base class parses.
        return new CommentListTypeToken(this).getType();
    }

    @Override
    protected List parseList(WelmelorListBean result) {
        return result.getValue();
    }

    @Override
    protected void initView(View view) {
        // Read before super.initView() so videoId is set before the base setup runs. The
        // fragment must be created with arguments holding "videoId"; without arguments
        // getArguments() returns null and this throws.
        videoId = getArguments().getString("videoId");
        super.initView(view);
        emptyText.setText("无评论信息");
        emptyImage.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.video_comment_lay)
    private void onCommentLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.video_comment_lay:
                showReplyDialog();
                break;
        }
    }

    private void showReplyDialog() {
        // When the user is not logged in, they are sent to login and no dialog opens; both
        // branches cast context to BaseActivity, so the host must be one.
        if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
            ActivityNavigator.startLogin((BaseActivity) context);
        }else{
            ReplyDialog dialog = new ReplyDialog();
            Bundle b = new Bundle();
            // The dialog gets comment=true and the current videoId through its arguments, and it
            // is added to the host's fragment manager under the tag "reply".
            b.putBoolean("comment",true);
            b.putString("videoId", videoId);
            dialog.setArguments(b);
            dialog.show(((BaseActivity) context).getSupportFragmentManager(), "reply");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
