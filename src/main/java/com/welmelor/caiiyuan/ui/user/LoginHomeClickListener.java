/*
 * Leaves the login flow for the home screen. It starts MainActivity in a fresh task, dismisses the
 * activity's dialog, and finishes LoginActivity with RESULT_OK.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.home.MainActivity;

class LoginHomeClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginHomeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the activities already in the task before
     * MainActivity starts, so Back does not return to login.
     */
    @Override public void onClick(View v) {
        //进入首页Activity
        Intent i = new Intent(activity.context, MainActivity.class);
        //清空任务栈
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //启动Activity
        activity.startActivity(i);
        //移除对话框
        activity.dialog.dismiss();
        //返回登录成功
        activity.setResult(Activity.RESULT_OK);
        //结束此Activity
        activity.finish();
    }
}
