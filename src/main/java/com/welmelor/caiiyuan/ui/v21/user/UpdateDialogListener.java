package com.welmelor.caiiyuan.ui.v21.user;

import android.view.View;

import com.galvolin.core.dialog.CommonDialogListener;
import com.welmelor.caiiyuan.bean.VersionBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.home.WebHomePageActiviity;

/**
 * 版本更新对话框: the right button downloads the new version (the home page downloads the package,
 * the settings screen its patch). For a forced update (status 1) the left button leaves the app.
 */
public class UpdateDialogListener implements CommonDialogListener {

    final WelmeLorActivity activity;
    final VersionBean version;

    public UpdateDialogListener(WelmeLorActivity activity, VersionBean version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onConfirm(View view) {
        if (activity instanceof SettingActivity) {
            ((SettingActivity) activity).downloadPatch(version.getUrl());
        } else if (activity instanceof WebHomePageActiviity) {
            ((WebHomePageActiviity) activity).downloadApk(version.getUrl());
        }
    }

    @Override
    public void onCancel(View view) {
        if (version.getStatus() == 1) {
            activity.finish();
            System.exit(0);
        }
    }

    @Override
    public void onSingleClick(View view) {
    }
}
