/*
 * Overlays one status panel on the area it occupies: no data, load failed, loading, an alternate
 * no-data panel, or a view the caller supplies. The constructor inflates the panel layout, then
 * applies XML attributes to the panels' texts and image. showState hides every view in stateViews
 * and reveals the one that matches the state constant. Callers hook up the reload button, the
 * no-data action and the two page links through setters.
 */
package com.galvolin.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvolin.core.R;
import com.galvolin.core.utils.DrawableLoader;

import java.io.IOException;
import java.util.ArrayList;

public class ExceptionView extends FrameLayout implements View.OnClickListener {

	/**
	 * State codes accepted by showState; any other value leaves visibility unchanged.
	 */
	public static final int STATE_CUSTOM = 0;
	public static final int STATE_NO_DATA = 1;
	public static final int STATE_LOAD_FAILED = 2;
	public static final int STATE_LOADING = 3;
	public static final int STATE_SC_NO_DATA = 4;

	/**
	 * Every panel that showState may hide. setCustomView appends to this list, so a replaced
	 * custom view stays listed and is hidden in every later state.
	 */
	protected ArrayList<View> stateViews = new ArrayList<View>();

	/** 上下文 */
	private Context context;

	/** 没数据view */
	private View noDataView;
	private TextView noDataTextView;
	private TextView noDataActionView;
	private ImageView noDataImageView;

	/** 加载失败view */
	private View loadFailedView;
	private Button reloadButton;
	private TextView loadFailedTextView;

	/** 加载中view */
	private View loadingView;
	private ProgressBar loadingProgressBar;
	private TextView loadingTextView;

	/** 自定义view */
	private View customView;

	/** sc无数据view */
	private View scNoDataView;
	private FrameLayout goFirstPage;
	private FrameLayout goPrivilegePage;

	private ClickAction clickAction = null;

	public ExceptionView(Context context) {
		this(context, null);
	}

	public ExceptionView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// initViews must run first, because initAttributes writes into the text and image views
		// that it looks up.
		initViews();
		initAttributes(context, attrs, defStyleAttr);
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		this.context = getContext();

		// Inflated without a parent and then added below as this layout's only child.
		View view = LayoutInflater.from(context).inflate(R.layout.exception_view, null);
		// 初始化没数据view
		noDataView = view.findViewById(R.id.v_nodata);
		noDataTextView = (TextView) view.findViewById(R.id.txt_nodata);
		noDataImageView = (ImageView) view.findViewById(R.id.img_nodata);
		noDataActionView = (TextView) view.findViewById(R.id.txt_action);
		// 初始化加载失败view
		loadFailedView = view.findViewById(R.id.v_load_failed);
		reloadButton = (Button) view.findViewById(R.id.btnReLoad);
		loadFailedTextView = (TextView) view.findViewById(R.id.v_load_failed_txt);
		reloadButton.setOnClickListener(this);
		// 初始化加载中view
		loadingView = view.findViewById(R.id.v_loading);
		loadingProgressBar = (ProgressBar) view.findViewById(R.id.pbLoading);
		loadingTextView = (TextView) view.findViewById(R.id.pd_loading_txt);
		// 初始化sc无数据view
		scNoDataView = view.findViewById(R.id.v_sc_nodata);
		goFirstPage = (FrameLayout) view.findViewById(R.id.go_first_pg);
		goPrivilegePage = (FrameLayout) view.findViewById(R.id.go_privilege_pg);

		stateViews.add(noDataView);
		stateViews.add(loadFailedView);
		stateViews.add(loadingView);
		stateViews.add(scNoDataView);

		addView(view);
	}

	private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExceptionView);
		// -1 marks an unset image attribute, so the layout's own image is kept.
		int no_data_img = a.getResourceId(R.styleable.ExceptionView_no_data_img, -1);
		String txt_nodata = a.getString(R.styleable.ExceptionView_no_data_txt);
		String txt_loading = a.getString(R.styleable.ExceptionView_loading_txt);
		String txt_load_failed = a.getString(R.styleable.ExceptionView_load_failed_txt);

		// Values are read into locals before recycling, since the TypedArray must not be used
		// afterwards.
		a.recycle();

		// Missing or empty attribute text falls back to built-in default text for each panel.
		if (TextUtils.isEmpty(txt_nodata)) {
			txt_nodata = "暂无数据";
		}

		if (TextUtils.isEmpty(txt_loading)) {
			txt_loading = "正在加载...";
		}
		if (TextUtils.isEmpty(txt_load_failed)) {
			txt_load_failed = "加载失败，请重试!";
		}
		if (no_data_img != -1) {
			noDataImageView.setImageResource(no_data_img);
		}

		noDataTextView.setText(txt_nodata);
		loadFailedTextView.setText(txt_load_failed);
		loadingTextView.setText(txt_loading);
	}

	/**
	 * Hides every registered panel first, so at most one is visible. A null view leaves all of
	 * them hidden, as with STATE_CUSTOM before any custom view is set.
	 */
	private void showOnly(View view) {
		for (View v : stateViews) {
			v.setVisibility(View.GONE);
		}
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	public void showState(int state) {
		switch (state) {
		case STATE_CUSTOM:
			showOnly(customView);
			break;
		case STATE_LOAD_FAILED:
			showOnly(loadFailedView);
			break;
		case STATE_NO_DATA:
			showOnly(noDataView);
			break;
		case STATE_LOADING:
			showOnly(loadingView);
			break;
		case STATE_SC_NO_DATA:
			showOnly(scNoDataView);
			break;
		default:
			break;
		}
	}

	/**
	 * 自定义view<br>
	 * 从外部自定义状态时调用此代码添加
	 */
	public void setCustomView(View view) {
		// A null view is ignored, so the previous custom view stays in place.
		if (view != null) {
			customView = view;
			stateViews.add(customView);
		}
	}

	/**
	 * The content this view stands in for: state 0 (STATE_CUSTOM) shows it, every other state
	 * hides it.
	 */
	public void bindContentView(View contentView) {
		setCustomView(contentView);
	}

	@Override
	public void onClick(View v) {
		// Only the reload button registers this listener; its click is handed to the ClickAction
		// if one is set.
		if (v.getId() == R.id.btnReLoad) {
			if (clickAction != null) {
				clickAction.onClick(v);
			}
		}
	}

	/**
	 * Passing null turns reload clicks into no-ops.
	 */
	public void setClickAction(ClickAction clickAction) {
		this.clickAction = clickAction;
	}

	public void setFlGoFirstPg(OnClickListener listener) {
		goFirstPage.setOnClickListener(listener);
	}

	public void setFlGoPrivilegePg(OnClickListener listener) {
		goPrivilegePage.setOnClickListener(listener);
	}

	public void setNoDataAction(OnClickListener listener) {
		noDataActionView.setVisibility(VISIBLE);
		noDataActionView.setOnClickListener(listener);
	}

	public void setNoDataImageView(int res) {
		try {
			// If loading throws IOException, the stack trace is printed and the current image
			// stays.
			noDataImageView.setImageDrawable(DrawableLoader.loadDrawable(context, res));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the text that was set from attributes or from the default.
	 */
	public void setNoDataTextView(String msg) {
		noDataTextView.setText(msg);
	}

}
