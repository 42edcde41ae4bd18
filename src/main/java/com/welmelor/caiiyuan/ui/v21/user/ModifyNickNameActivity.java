/*
 * Lets the user change their nickname. The current name arrives in the nick_name extra and is put
 * in the field with the cursor at the end. rightImage, labelled 确定, submits it: the trimmed text
 * must be 4 to 20 characters before member.nickname.update is called. A success code sends a
 * module/nickname message and closes the screen, while any other code shows the server's message.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.ResponseCallback;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.ResponseBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * 修改用户昵称
 */
public class ModifyNickNameActivity extends WelmeLorActivity {
    /**
     * The key is private, so callers must put the current name under the literal nick_name.
     */
    private static final String EXTRA_NICK_NAME = "nick_name";

    @ViewInject(R.id.modify_nick_edit_username)
    private EditText nickNameEdit;

    private String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void init() {
        setTitle2("修改昵称");

        nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        // Without the extra, the field stays empty.
        if (nickName != null) {
            nickNameEdit.setText(nickName);
            Editable edit = nickNameEdit.getText();
            // Places the cursor after the last character, so typing continues the name.
            nickNameEdit.setSelection(edit.length());
        }

        rightImage.setText("确定");
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNickName();
            }
        });
    }

    @OnClick(value = {R.id.modify_nick_delete_iv})
    private void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.modify_nick_delete_iv:
                nickNameEdit.setText("");
                break;
        }
    }

    /***
     * 提交昵称
     */
    final void submitNickName() {
        String newNickName = nickNameEdit.getText().toString().trim();
        // Both bounds are inclusive on the trimmed text and count UTF-16 chars, so each common
        // Chinese character counts as one: 3 characters is too short, 20 is allowed, and 21 is too
        // long.
        if (newNickName.length() < 4) {
            showToast("昵称长度不能少于4个字符");
            return;
        } else if (newNickName.length() > 20) {
            showToast("昵称长度不能超过20个字符");
            return;
        }

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("nickName", newNickName);

        new ApiRequest(context, params, "member.nickname.update",
                new ResponseCallback<ResponseBean>(context, new TypeToken<ResponseBean>() {
                }.getType(), false, true) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo, ResponseBean response) {
                        super.onSuccess(responseInfo, response);
                        // A null response does nothing, and the screen stays open.
                        if (response != null) {
                            if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
                                sendMessageToActivity(ModifyNickNameActivity.this, "module", "nickname");
                                finish();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
