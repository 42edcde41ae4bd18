/*
 * Lets the user pick one of two icons, keeps the choice in a flag, and sends it in a member info
 * update request. Each icon tap sets the flag and redraws both icons. The title bar's right button
 * gets a listener built from this activity. submitSexUpdate reads the flag when it runs, so the
 * value sent is whatever was tapped last.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.net.ApiRequest;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class SettingSexActivity extends WelmeLorActivity {

    @ViewInject(R.id.modify_sex_man_iv)
    private ImageView    manIcon;

    @ViewInject(R.id.modify_sex_woman_iv)
    private ImageView womanIcon;

    /**
     * Starts false, so submitting without any tap sends "1". Neither icon is drawn as selected
     * until the first tap.
     */
    boolean           female;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_sex;
    }

    @Override
    protected void initViews() {
        setTitle2("修改性别");
        rightImage.setText("确定");
        rightImage.setOnClickListener(new SaveSexClickListener(this));

    }

    @OnClick({ R.id.modify_sex_woman_iv, R.id.modify_sex_man_iv })
    private void onSexSelected(View v) {
        switch (v.getId()) {
            case R.id.modify_sex_man_iv:
                female = false;
                updateSexIcons();
                break;

            case R.id.modify_sex_woman_iv:
                female = true;
                updateSexIcons();
                break;
        }
    }

    /**
     * Sets both icons on every call so exactly one shows the selected drawable. For example,
     * female true gives the woman icon icon_xuanzhong_my and the man icon icon_xuan_my.
     */
    private void updateSexIcons() {
        if (female) {
            manIcon.setImageResource(R.drawable.icon_xuan_my);
            womanIcon.setImageResource(R.drawable.icon_xuanzhong_my);
        } else {
            manIcon.setImageResource(R.drawable.icon_xuanzhong_my);
            womanIcon.setImageResource(R.drawable.icon_xuan_my);
        }
    }

    final void submitSexUpdate() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("gender", female ? "2" : "1");
        // The request carries only the gender parameter and is sent at once. Its callback gets
        // this activity, the context and the type from MemberInfoType.
        ApiRequest request = new ApiRequest(context, params, "member.info.update", new MemberInfoCallback(this, context, new MemberInfoType(this).getType(), false, true));
        request.send();
    }

}
