/*
 * Gives fragments a shared setup. The subclass supplies the layout, xUtils injects the annotated
 * views, and then initView and initData run, in that order. The host activity is stored as context
 * on attach, and the toast and network-check helpers use it, so they need an attached fragment.
 */
package com.galvolin.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.core.R;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.utils.ToastUtils;
import com.lidroid.xutils.ViewUtils;

public abstract class BaseFragment extends Fragment {

	protected abstract int getLayoutId();

	protected abstract void initView(View view);

	protected abstract void initData();

	/**
	 * Set in onAttach and not cleared by this class, so it is null before attachment.
	 */
	public Context context;

	/**
	 * 弹出提示语
	 */
	public void showToast(int text) {
		ToastUtils.showToast(context, text);
	}

	public void log(String msg) {
		LogUtil.debug(msg);
	}

	public void showToastIfNotEmpty(String text) {
		if (!TextUtils.isEmpty(text)) {
			ToastUtils.showToast(context, text);
		}
	}

    /**
     * 判断网络是否可用
     */
    public boolean checkNetwork() {
        // When offline it shows the net_error toast and returns false, so callers can return
        // early.
        if (!AndroidUtils.isNetworkAvailable(context)) {
            showToast(R.string.net_error);
            return false;
        }
        return true;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ViewUtils.inject(this, view);
        // initView runs before initData, so data setup can already use the found views.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
