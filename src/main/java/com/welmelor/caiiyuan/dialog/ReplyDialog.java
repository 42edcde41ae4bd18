/*
 * Bottom dialog fragment for writing a comment on a video, or a reply to an existing comment, and
 * posting it as the video.reply API call. initView reads the target ids and the replied-to name
 * from the arguments, shows that name masked and opens the soft keyboard. dismissAllowingStateLoss
 * hides the keyboard before the fragment closes. sendReply checks login, trims the text, caps it
 * at 200 characters and adds the reply ids only when the comment flag is false. When the host is
 * VideoGuideDetailActivity it also sends the current playback second, and a ReplyResponseHandler
 * receives the result together with the sent text.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galvolin.core.dialog.BaseBottomDialogFragment;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.utils.ToastUtils;
import com.galvolin.core.utils.ValidateUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.common.ActivityNavigator;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideDetailActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ReplyDialog extends BaseBottomDialogFragment {

    @ViewInject(R.id.reply_content)
    EditText contentEdit;
    /**
     * Starts as true, so the reply ids are left out when there are no arguments; with arguments, a
     * missing comment key reads as false.
     */
    boolean isComment = true;



    /**
     * Watcher created with this dialog as its owner; initView attaches it to the content field.
     */
    private TextWatcher textWatcher = new ReplyTextWatcher(this);
    @ViewInject(R.id.video_comment_user)
    private TextView userText;
    private String replyCustomerId;
    private String commentId;
    private String videoId;
    private String replyCustomer;
    int position;
    String extra;
    boolean flag;

    @Override
    public int getLayoutId() {
        return R.layout.reply_dialog;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments, every id stays null and isComment keeps its default.
        if (bundle != null) {
            replyCustomerId = bundle.getString("replyCustomerId");
            commentId = bundle.getString("commentId");
            videoId = bundle.getString("videoId");
            isComment = bundle.getBoolean("comment");
            replyCustomer = bundle.getString("replyCustomer");
            Log.e("name", "" + replyCustomer);
        }
        // Only a non-empty name is masked; otherwise the label is cleared.
        if (!TextUtils.isEmpty(replyCustomer)) {
            userText.setText("" + maskUser(replyCustomer));
        } else {
            userText.setText("");
        }
        // The keyboard request is deferred by 100 ms in setSoftInputState, so it runs after
        // initView has returned.
        setSoftInputState(contentEdit, "open");
        contentEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Only this dismiss path hides the keyboard; the hide also runs on the 100 ms timer using
        // the field's window token.
        setSoftInputState(contentEdit, "close");
        super.dismissAllowingStateLoss();
    }

    @OnClick({R.id.reply_cancel, R.id.reply_send})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.reply_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.reply_send:
                sendReply();
                break;
        }
    }

    private void sendReply() {

        if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
            ActivityNavigator.toLogin(getActivity());

        } else {
            // The text is trimmed first, so input made only of whitespace counts as empty and is
            // refused.
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(context, "");
                return;
            }
            // The limit counts UTF-16 chars after trimming; 201 characters is refused and 200 is
            // accepted.
            if (content.length() > 200) {
                ToastUtils.showToast(context, "回复内容不得超过200字");
                return;
            }

            RequestParams params = new RequestParams();
            params.addQueryStringParameter("content", content);
            // A reply adds the target customer id and comment id, while a plain comment sends only
            // content, videoId and possibly barrageTime.
            if (!isComment) {
                params.addQueryStringParameter("replyCustomerId", replyCustomerId);
                params.addQueryStringParameter("commentId", commentId);
            }
            params.addQueryStringParameter("videoId", videoId);

            // The request carries barrageTime, the playback position in seconds as text, only when
            // the hosting context is that activity.
            if (context instanceof VideoGuideDetailActivity) {
                params.addQueryStringParameter("barrageTime", String.valueOf(((VideoGuideDetailActivity) context).getPlaybackSeconds()));
            }

            // The dialog stays open here; the handler receives this dialog, the response type from
            // ReplyResultType and the sent content.
            ReplyResponseHandler callback = new ReplyResponseHandler(this, context, new ReplyResultType(this).getType(), false, content);
            ApiRequest request = new ApiRequest(context, params, "video.reply", callback);
            request.execute();
        }
    }


    // Masks phone numbers, e-mail addresses and names before display
    private String maskUser(String user) {
        // Empty input is shown as ***.
        if (TextUtils.isEmpty(user)) {
            user =  "***";
            return user;
        } else {
            // Keeps the first 3 characters and everything from index 7 onward, so 13812345678
            // becomes 138****5678.
            if (ValidateUtils.isMobile(user)) {
                String temp = user.substring(3);
                user = user.substring(0, user.length() - temp.length()) + "****" + user.substring(7);
            } else if (ValidateUtils.isEmail(user)) {
                String temp = user.substring(0, user.indexOf("@"));
                if (temp.length() >= 4) {
                    user = temp.substring(0, 2) + "***" + temp.substring(temp.length() - 2, temp
                            .length()) +
                            user.substring(user.indexOf("@"));
                }

            } else if (ValidateUtils.isChinese(user)) {
                // Keeps the first character and adds two stars.
                user = user.substring(0, 1) + "**";
            } else {
                // Names shorter than 4 characters become their first character plus ***, so tom
                // becomes t***; longer names keep 2 characters at each end, so michael becomes
                // mi***el.
                if (user.length() < 4) {
                    user = user.substring(0, 1) + "***";
                } else {
                    user = user.substring(0, 2) + "***" + user.substring(user.length() - 2, user
                            .length());
                }

            }
            return user;
        }

    }

    /**
     * Returns true at the first character that isValidXmlChar rejects, and the loop stops there.
     * An empty string returns false.
     */
    public static boolean hasInvalidChars(String s) {
        int i = 0;
        boolean ret = false;
        for (i = 0; i < s.length(); i++) {
            if (!isValidXmlChar(s.charAt(i))) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Surrogate halves (0xD800–0xDFFF) fall outside the accepted ranges, so text that contains
     * characters such as emoji, which are stored as surrogate pairs, is reported as invalid.
     */
    private static boolean isValidXmlChar(char c) {
        if (c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 32 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF))
            return true;
        else
            return false;
    }

    /**
     * Schedules a single task 100 ms later on a new Timer thread. The value "open" shows the
     * keyboard for the field, and any other string hides it using the field's window token. The
     * state string must not be null.
     */
    public static void setSoftInputState(final EditText editText, final String state) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (state.equals("open")) {
                        imm.showSoftInput(editText, 0);
                    } else {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
            }
        }, 100);
    }

}
