/*
 * Sets only the activity_modify_password layout and the 修改密码 title, the same pair
 * ModifyPdSecondActivity uses.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * 修改登入密码第一步
 */
public class ModifyPdFirstActivity extends WelmeLorActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init() {
        setTitle2("修改密码");
    }
}
