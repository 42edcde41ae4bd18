/*
 * Plays a guide video from the intent's URL on a SurfaceView through DemoPlayer, with its own
 * overlay controls, a barrage (danmu) layer, and a two-tab pager of product list and comments
 * filled from the "video.detail" request. initViews wires views and listeners and starts that
 * request; onResume then builds the player through preparePlayer, and releasePlayer tears it down
 * while keeping the position in resumePosition. The Handler is the shared timer: it refreshes the
 * seek bar and time text every second while a player exists, hides the controls after a delay, and
 * handles the replay state. Orientation changes switch between a 300dp video area and fullscreen,
 * and a connectivity receiver asks before playing over mobile data.
 */
package com.welmelor.caiiyuan.ui.v14.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvolin.core.dialog.AbstractCommonDialogListener;
import com.galvolin.core.dialog.CommonDialog;
import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.CommonUtils;
import com.galvolin.core.widget.PagerSlidingTabStrip;
import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.demo.EventLogger;
import com.google.android.exoplayer.demo.SmoothStreamingTestMediaDrmCallback;
import com.google.android.exoplayer.demo.player.DemoPlayer;
import com.google.android.exoplayer.demo.player.ExtractorRendererBuilder;
import com.google.android.exoplayer.demo.player.HlsRendererBuilder;
import com.google.android.exoplayer.demo.player.SmoothStreamingRendererBuilder;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.util.Util;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.Barrage;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ShareBean;
import com.welmelor.caiiyuan.bean.VideoGuideBean;
import com.welmelor.caiiyuan.bean.VideoGuideDetailBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.v21.product.WebCartActivity;
import com.welmelor.caiiyuan.widget.ShareView;
import com.welmelor.caiiyuan.widget.barrage.BarrageConfig;
import com.welmelor.caiiyuan.widget.barrage.BarrageView;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoGuideDetailActivity extends WelmeLorActivity {

	public static final String EXTRA_CONTENT_ID = "content_id";
	public static final String EXTRA_CONTENT_TYPE = "content_type";
	public static final String EXTRA_PROVIDER = "provider";
	/**
	 * Values returned by inferContentType and switched on in buildRendererBuilder; TYPE_DASH has
	 * no case there, so it reaches the default branch and throws.
	 */
	public static final int TYPE_DASH = 0;
	public static final int TYPE_SMOOTH_STREAMING = 1;
	public static final int TYPE_HLS = 2;
	public static final int TYPE_OTHER = 3;

	/**
	 * Intent extra with an extension given without its dot; when present it takes the place of the
	 * URL's last path segment in inferContentType.
	 */
	private static final String EXTRA_VIDEO_TYPE = "type";
	/**
	 * Message codes handled by the Handler below.
	 */
	private static final int MSG_HIDE_CONTROLS = 17;
	private static final int MSG_UPDATE_PROGRESS = 18;
	private static final int MSG_SHOW_REPLAY = 19;

	/**
	 * Delay before the overlay controls hide; several call sites pass the same 5 s as a literal.
	 */
	private static final long CONTROLS_TIMEOUT_MS = 5 * 1000;
	private static final String SUFFIX_DASH = ".mpd";
	private static final String SUFFIX_SMOOTH = ".ism";
	private static final String SUFFIX_HLS = ".m3u8";
	private static final int ORIENTATION_PORTRAIT = Configuration.ORIENTATION_PORTRAIT;
	private static final int ORIENTATION_LANDSCAPE = Configuration.ORIENTATION_LANDSCAPE;
	/**
	 * Installed as the process-wide default CookieHandler in initViews; ACCEPT_ORIGINAL_SERVER
	 * keeps only cookies whose domain matches the host that sent them.
	 */
	private static final CookieManager COOKIE_MANAGER;
	static {
		COOKIE_MANAGER = new CookieManager();
		COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}

	// 视频videId和url
	private String videoId = "";
	private Uri videoUri;
	/**
	 * One of the TYPE_ constants, fixed once in initViews from the URL or the "type" extra.
	 */
	private int videoType;
	
	private AudioCapabilitiesReceiver audioCapabilitiesReceiver;

	@ViewInject(R.id.video_frame)
	AspectRatioFrameLayout videoFrame;
	@ViewInject(R.id.pd_video_lay)
	private RelativeLayout videoLayout;
	@ViewInject(R.id.surfaceView)
	private SurfaceView surfaceView;
	@ViewInject(R.id.replayButton)
	ImageButton replayButton;
	@ViewInject(R.id.loadingIcon)
	ProgressBar loadingIcon;
	@ViewInject(R.id.ctrl_media_lay)
	View controlsLayout;
	@ViewInject(R.id.ctrl_pp_btn)
	ImageView playPauseButton;	
	@ViewInject(R.id.ctrl_progress_bar)
	SeekBar progressBar;
	@ViewInject(R.id.ctrl_se_txt)
	TextView seekTimeText;
	@ViewInject(R.id.ctrl_danmu_view)
	private ImageView danmuToggle;
	@ViewInject(R.id.ctrl_qiehuan_view)
	private ImageView orientationToggle;
	@ViewInject(R.id.pd_danmu)
	private RelativeLayout danmuLayout;
	
	
	@ViewInject(R.id.tabs_c)
	private PagerSlidingTabStrip tabStrip;
	@ViewInject(R.id.pager_c)
	private ViewPager viewPager;
	
	// 购物车
	@ViewInject(R.id.pd_cart_count)
	private TextView cartCountText;
	
	@ViewInject(R.id.pd_title_lay)
	View titleLayout;
	@ViewInject(R.id.pd_cart)
	private View cartButton;
	@ViewInject(R.id.pd_share)
	private View shareButton;
	
    private VideoProductListFragment productListFragment;
    private VideoCommentFragment commentFragment;
    private VideoPagerAdapter pagerAdapter;
	
	private List<Barrage> barrages;
	BarrageView barrageView;
	private VideoGuideBean videoGuide;

	private PreferenceCache preferences;
	
	DemoPlayer player;
	private EventLogger playerListener;
	private MediaController mediaController;
	/**
	 * While true, onPause only pauses and backgrounds the player instead of releasing it.
	 */
	private boolean keepPlayerAlive = true;
	private int startItemIndex = 0;
	/**
	 * Set when a new player is built so that prepare() runs exactly once for that player.
	 */
	boolean playerNeedsPrepare;
	/**
	 * Loaded from the "IS_OPEN" preference in initViews and written back in onStop.
	 */
	boolean danmuEnabled = true;
	boolean pendingPlayback = false;
	/**
	 * Position in milliseconds: saved by onPause and releasePlayer, applied by onResume and
	 * preparePlayer, reset to 0 by the replay path.
	 */
	int resumePosition;
	
	Handler handler = new Handler(){
				
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case MSG_HIDE_CONTROLS:
					controlsLayout.setVisibility(View.GONE);
					break;
					
				// Progress uses a 0 to 999 scale: position 30000 ms of 120000 ms gives 0.25 * 999
				// = 249, with text "00:30/02:00". Exceptions from the player control are
				// swallowed, so the loop keeps rescheduling; it stops only when player is null as
				// a message runs.
				case MSG_UPDATE_PROGRESS:
					if(player != null){
						try{
							progressBar.setProgress((int) ((player.getPlayerControl().getCurrentPosition()*1.0/player.getPlayerControl().getDuration())*999));
							seekTimeText.setText(formatTime(player.getPlayerControl().getCurrentPosition())+"/"+formatTime(player.getPlayerControl().getDuration()));
						}
						catch(Exception e){}
						
						// A copy is sent because the delivered message is recycled once
						// handleMessage returns and cannot be queued again.
						Message msgDelay = Message.obtain(msg);
						handler.sendMessageDelayed(msgDelay, 1000);
					}
					break;					
					
				// This also runs on every releasePlayer(), so releasing stops the progress loop
				// (unless a new player already exists) and resets resumePosition. preparePlayer()
				// restarts the loop when it creates a new player.
				case MSG_SHOW_REPLAY:
					controlsLayout.setVisibility(View.GONE);
					loadingIcon.setVisibility(View.GONE);
					if (player == null) {
						handler.removeMessages(MSG_UPDATE_PROGRESS);
					}
					resumePosition = 0;
					break;					
				}
			}
			
	};		
	
	private BroadcastReceiver netChangeReceiver = new NetChangeReceiver();
	private boolean networkReceiverRegistered;

	@Override
	public boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.video_guide_detail_layout;
	}

	@Override
	protected void initViews() {
		Intent intent = getIntent();
		// The extras used here are "videoId" and "videoUrl", not the public EXTRA_ constants.
		videoId = intent.getStringExtra("videoId");
		Map<String, String> map = new HashMap<String, String>();
		map.put("videoId", videoId);
		MobclickAgent.onEvent(context, "videoDetailAppear", map);
		
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		String videoUrl = intent.getStringExtra("videoUrl");
		videoUri = videoUrl != null ? Uri.parse(videoUrl) : null;
		
		// With no URL, setup stops here: no listeners, fragments or receivers are created, so
		// onStop and onDestroy guard the preferences, the audio receiver and the network receiver,
		// and preparePlayer checks videoUri again.
		if ((videoUri == null) || videoUri.toString().length() == 0) {
			CommonUtils.showError(this, "video url is null!!!");
			return;
		}		
		
		videoType = inferContentType(videoUri,intent.getStringExtra(EXTRA_VIDEO_TYPE));
		preferences = PreferenceCache.getInstance(context);
		// Defaults to false, so danmu stays hidden until the user has turned it on once.
		danmuEnabled = preferences.getBoolean("IS_OPEN", false);
		
		// Keeps the player's output surface in step with the SurfaceView, whose surface can appear
		// after the player exists or vanish before it is released; preparePlayer also sets it
		// directly.
		surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				if (player != null) {
					player.setSurface(null);
				}
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				if (player != null) {
					player.setSurface(holder.getSurface());
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});

		// On ACTION_DOWN the controls show only when a player exists, and a hide is scheduled 5 s
		// later; returning true consumes every touch on the video area.
		videoLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5*1000);
					if(player != null){
						controlsLayout.setVisibility(View.VISIBLE);
					}
				}
				return true;				
			}
		});
		// This controller stays hidden; the visible controls are controlsLayout. preparePlayer
		// hands it each new player's control so its key handling can seek.
		mediaController = new VideoMediaController(this);
		mediaController.hide();
		mediaController.setAnchorView(surfaceView);
		
		// Set only when not already the default, so later launches reuse the same static manager.
		if (CookieHandler.getDefault() != COOKIE_MANAGER) {
			CookieHandler.setDefault(COOKIE_MANAGER);
		}
		
		audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(
				this, new AudioCapabilitiesListener(this));		
		audioCapabilitiesReceiver.register();		
		
		// Order matters: the progress message is queued, releasePlayer posts MSG_SHOW_REPLAY, and
		// preparePlayer builds the new player at once, so when both messages run a player exists
		// and the progress loop is not stopped.
		replayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
				releasePlayer();
				preparePlayer(true);
				replayButton.setVisibility(View.INVISIBLE);
			}
		});
		replayButton.setVisibility(View.INVISIBLE);
		
		// The comment tab receives videoId as an argument; the product tab gets its data later
		// through bindDetail.
		commentFragment = new VideoCommentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("videoId", videoId);
		commentFragment.setArguments(bundle);
		productListFragment = new VideoProductListFragment();
		
		viewPager = (ViewPager) findViewById(R.id.pager_c);
		pagerAdapter =new VideoPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_c);
	    tabStrip.setViewPager(viewPager);
	    
	    // Index of the tab shown first, read from the "currnetItem" extra; 0 is the product list.
	    startItemIndex = NavigationUtils.getIntExtra(getIntent(), "currnetItem", 0);
	    viewPager.setCurrentItem(startItemIndex);
		configureTabStrip();
		registerNetworkReceiver();
		
		progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Only user drags seek, reversing the 0 to 999 scale: progress 249 with duration
				// 120000 ms gives 120000 / 999 * 249, about 29909 ms. Every change during a drag
				// issues its own seek.
				if (player != null && fromUser == true) {
					long newPosition = (long) ((player.getPlayerControl().getDuration() * 1.0 / 999) * progress);
					player.getPlayerControl().seekTo((int) newPosition);
				}
			}
		});		
		// With no player yet, the progress message does nothing and does not reschedule;
		// preparePlayer starts the loop again once a player exists.
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_TIMEOUT_MS);
		handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);	    
	    
		loadVideoDetail();
	}
	
	/**
	 * Fetches the detail by id; the callback passes whether the data came from cache, and
	 * bindDetail treats both cases the same way.
	 */
	private void loadVideoDetail() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", videoId);
		new ApiRequest(context,
				params, "video.detail",
				new ResponseCallback<VideoGuideDetailBean>(context, new VideoDetailTypeToken(this).getType(), false) {
					@Override
					protected void onSuccess(boolean isCache, VideoGuideDetailBean t) {
						bindDetail(t);
					}
				}).execute();
	}	
	
	
	private void bindDetail(VideoGuideDetailBean t) {
		// A null detail clears videoGuide, so sharing falls back to an empty ShareBean, and the
		// product tab shows its empty state.
		if (t == null) {
			productListFragment.updateProducts((List<ProductBean>) null);
			videoGuide = null;
		} else {
			videoGuide = t.getVideo();
			productListFragment.updateProducts(t.getProducts());
			VideoGuideBean video = t.getVideo();
			if (video != null) {
				pagerAdapter.setTitles(new String[]{"商品列表","大家说("+video.getTimesComment()+")"});
				// Setting the pager again makes the strip rebuild its tabs, so the new title with
				// the comment count appears.
				tabStrip.setViewPager(viewPager);
			}
			barrages = t.getBarrages();
			// Applied here so that, when danmu is on, the barrage view is built with the list just
			// fetched.
			toggleDanmu(danmuEnabled);
		}
	}	
	

	private void configureTabStrip() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.parseColor("#808080"));
		tabStrip.setTextSize((int) getResources().getDimension(R.dimen.common_text_size_15));
		tabStrip.setUnderlineColorResource(R.color.line_color);
		tabStrip.setUnderlineHeight((int) getResources().getDimension(R.dimen.tab_underline_height));
		tabStrip.setIndicatorHeight((int) getResources().getDimension(R.dimen.tab_line_height));
	    tabStrip.setIndicatorColorResource(R.color.color_ff7012);
	    tabStrip.setIndicatorPadding(R.dimen.tab_height);
	    tabStrip.setSelectedTextColorResource(R.color.color_ff7012);
	    tabStrip.setTextColorResource(R.color.color_808080);
		tabStrip.setTabBackground(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy; String events then arrive in onEventMainThread.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateCartCount(getApp().getCartCount());
		// The first resume builds and starts the player; later resumes seek back to the position
		// saved in onPause and continue playing.
		if(player == null){
			preparePlayer(true);
		}
		else{
			player.getPlayerControl().seekTo(resumePosition);
			player.getPlayerControl().start();
			player.setBackgrounded(false);
		}
	}
	
	public void onEventMainThread(String event) {
		// Only the "cartCountRefresh" event is acted on; any other string is ignored.
		if(TextUtils.equals(event, "cartCountRefresh")){
			updateCartCount(getApp().getCartCount());
		}
	}	
	
	private void updateCartCount(String count) {
		// The badge is hidden for an empty count or "0" and shows the text unchanged otherwise.
		if(TextUtils.isEmpty(count) || TextUtils.equals(count, "0")){
			cartCountText.setVisibility(View.GONE);
		}
		else{
			cartCountText.setVisibility(View.VISIBLE);
			cartCountText.setText(String.valueOf(count));
		}
	}	
	
	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		logDebug("onConfigurationChanged");
		// Reached when the orientation toggle or back button changes the requested orientation and
		// the activity receives the change itself.
		if (newConfig.orientation == ORIENTATION_LANDSCAPE){
			enterFullscreen();
		}
		else if(newConfig.orientation == ORIENTATION_PORTRAIT){
			exitFullscreen();
		}
	};

	private void enterFullscreen() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The video area fills the window and the pager, tabs, cart and share buttons are hidden.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		videoLayout.setLayoutParams(params);
		videoLayout.requestLayout();
		
		viewPager.setVisibility(View.GONE);
		tabStrip.setVisibility(View.GONE);
		cartButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);
		
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5*1000);
	}

	private void exitFullscreen() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// FLAG_FULLSCREEN is cleared by editing the window attributes, and FLAG_LAYOUT_NO_LIMITS
		// is cleared as well.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 300));
		videoLayout.setLayoutParams(params);
		videoLayout.requestLayout();
		
		viewPager.setVisibility(View.VISIBLE);
		tabStrip.setVisibility(View.VISIBLE);
		cartButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		
		handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5*1000);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (!keepPlayerAlive) {
			releasePlayer();
		} else if (player != null) {
			player.setBackgrounded(true);
			if (player.getPlayerControl().canPause()) {
				player.getPlayerControl().pause();
				// The position is saved only when the player can pause; otherwise onResume seeks
				// to the last value saved.
				resumePosition = player.getPlayerControl().getCurrentPosition();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Null when initViews stopped early for a missing URL.
		if (preferences != null) {
			preferences.setBoolean("IS_OPEN", danmuEnabled);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (audioCapabilitiesReceiver != null) {
			audioCapabilitiesReceiver.unregister();
		}
		// The MSG_SHOW_REPLAY that releasePlayer posts is removed a few lines below when the
		// handler's queue is cleared.
		releasePlayer();
		unregisterNetworkReceiver();
		EventBus.getDefault().unregister(this);
		
        if (handler != null) {
        	handler.removeCallbacksAndMessages(null);
	    	handler = null;
	    }
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	/**
	 * Shows the replay button, releases the player and sets the position to 0, so the next
	 * preparePlayer starts from the beginning.
	 */
	final void showReplay(){
		loadingIcon.setVisibility(View.INVISIBLE);
		controlsLayout.setVisibility(View.GONE);
		handler.sendEmptyMessage(MSG_SHOW_REPLAY);
		replayButton.setVisibility(View.VISIBLE);
		releasePlayer();
		resumePosition = 0;
	}
	
	/**
	 * Turning danmu on builds a new BarrageView over danmuLayout only when barrages is non-empty;
	 * turning it off hides the layout and drops the view. A text color of -1 is Color.WHITE.
	 */
	private void toggleDanmu(boolean open) {
		if(open){
			danmuToggle.setImageResource(R.drawable.guanbidanmu);
			danmuLayout.setVisibility(View.VISIBLE);
			if(barrages!=null && barrages.size()>0){
				BarrageConfig barrageCofig = new BarrageConfig();
				barrageCofig.setBarrages(barrages);	
				barrageCofig.setTextColor(-1);		
				barrageView = new BarrageView(this, danmuLayout, barrageCofig);		
			}
		}
		else{
			danmuToggle.setImageResource(R.drawable.dakaidanmu);
			danmuLayout.setVisibility(View.GONE);
			barrageView = null;
		}
	}
	
	/**
	 * Examples: 3725000 ms gives "01:02:05"; 65000 ms has 0 hours and gives "01:05".
	 */
	private String formatTime(long millis) {
		long hours = millis / 1000 / 3600;
		long minutes = millis / 1000 / 60 % 60;
		long seconds = millis / 1000 % 60;
		String hoursStr = padZero(hours + "");
		String minutesStr = padZero(minutes + "");
		String secondsStr = padZero(seconds + "");
		return hours == 0 ? (minutesStr + ":" + secondsStr) : (hoursStr + ":" + minutesStr + ":" + secondsStr);
	}
	
	/**
	 * Only one-character values get a leading zero: "5" becomes "05", while "12" or "123" come
	 * back as they are.
	 */
	private static String padZero(String value) {
		switch (value.length()) {
		default:
			break;
		case 1:
			value = '0' + value;
		}
		return value;
	}		
	
	public class NetChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = mConnectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State wi = wifiInfo != null ? wifiInfo.getState() : null;
			NetworkInfo mobileInfo = mConnectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State mob = mobileInfo != null ? mobileInfo.getState() : null;
			// Both NetworkInfo objects must be non-null for either branch; if one is null, for
			// example for a network type the device lacks, nothing happens.
			if ((wi != null && mob != null)
					&& NetworkInfo.State.CONNECTED != wi
					&& NetworkInfo.State.CONNECTED == mob) {
			
				final CommonDialog dialog = new CommonDialog(VideoGuideDetailActivity.this.context, "", "您目前不在wifi下观看", "取消观看", "土豪继续");
				dialog.setDialogListener(new AbstractCommonDialogListener() {
					@Override
					public void clickCancelButton() {
						if (player != null) {
							player.getPlayerControl().pause();
						}
					}

					@Override
					public void clickOKButton() {
						// Continuing builds the player if there is none, otherwise it only sets
						// the existing player to play when ready.
						preparePlayer(true);
					}
				});
				dialog.show();				
				
			} else if ((wi != null && mob != null)
					&& NetworkInfo.State.CONNECTED != wi
					&& NetworkInfo.State.CONNECTED != mob) {
				showToast("网络未连接，请检查网络设置");
			} else if (wi != null && NetworkInfo.State.CONNECTED == wi) {
			}
		}
	}	
	
	/**
	 * Click handler bound to these six view ids by the xUtils OnClick annotation.
	 */
	@OnClick({ R.id.pd_back,R.id.pd_cart,R.id.ctrl_pp_btn,R.id.ctrl_danmu_view,R.id.ctrl_qiehuan_view,R.id.pd_share})
	private void onControlClick(View view) {
		switch (view.getId()) {
		case R.id.pd_back:
			goBack();
			break;
			
		case R.id.pd_share:
			showShareDialog();
			break;
			
		case R.id.pd_cart:
			startActivity(new Intent(context, WebCartActivity.class));
			break;
			
		case R.id.ctrl_pp_btn:
			// With no player, the first tap shows a wait message and builds one; later taps toggle
			// pause and play and swap the icon.
			if (player == null) {
				showToast("视频准备中...");
				preparePlayer(true);
			} else if (player.getPlayerControl().isPlaying() && player.getPlayerControl().canPause()) {
				player.getPlayerControl().pause();
				playPauseButton.setImageResource(R.drawable.bofang);
			} else {
				player.getPlayerControl().start();
				playPauseButton.setImageResource(R.drawable.zanting);
			}
			break;
			
		case R.id.ctrl_danmu_view:
			danmuEnabled = !danmuEnabled;
			toggleDanmu(danmuEnabled);
			break;
			
		case R.id.ctrl_qiehuan_view:
			// Switches the requested orientation; the layout change itself happens in
			// onConfigurationChanged.
			if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//0
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//1
			}
			break;
		default:
			break;
		}
	}	
	
	private void showShareDialog() {
		ShareBean share = new ShareBean();
		// Before the detail loads, the share view gets an empty ShareBean.
		if (videoGuide != null) {
			share.setTitle(videoGuide.getTitle());
			share.setContent(videoGuide.getSubTitle()+", 《绿野鲜蔬》出品");
			share.setUrl(videoGuide.getVideoShareUrl());
			share.setImgUrl(videoGuide.getImageShareUrl());
		}
		ShareView shareview = new ShareView();
		Bundle bundle = new Bundle();
		bundle.putSerializable("shareBean", share);
		shareview.setArguments(bundle);
		shareview.show(getSupportFragmentManager(), "share");
	}

	// 监控网络
	private void registerNetworkReceiver() {
		// The flag lets onDestroy unregister only when registration happened, since initViews can
		// return before reaching this call.
		IntentFilter networkChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netChangeReceiver, networkChangeFilter);
		networkReceiverRegistered = true;
	}

	private void unregisterNetworkReceiver() {
		if (networkReceiverRegistered) {
			unregisterReceiver(netChangeReceiver);
			networkReceiverRegistered = false;
		}
	}

	@Override
	public void onBackPressed() {
		// In requested landscape, back first returns to portrait and stays on the screen; only in
		// portrait does it leave.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//0
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//1
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * setMediaPlayer must run before any key event reaches dispatchKeyEvent, since playerControl
	 * is used without a null check.
	 */
	private static final class VideoMediaController extends MediaController {

		private MediaPlayerControl playerControl;

		public VideoMediaController(Context context) {
			super(context);
		}

		@Override
		public void setMediaPlayer(MediaPlayerControl playerControl) {
			super.setMediaPlayer(playerControl);
			this.playerControl = playerControl;
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			int keyCode = event.getKeyCode();
			// Fast forward moves 15000 ms ahead; both key down and key up are consumed, but only
			// the down event seeks.
			if (playerControl.canSeekForward() && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					playerControl.seekTo(playerControl.getCurrentPosition() + 15000);
					show();
				}
				return true;
			} else if (playerControl.canSeekBackward() && keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					// Rewind moves 5000 ms back.
					playerControl.seekTo(playerControl.getCurrentPosition() - 5000);
					show();
				}
				return true;
			}
			return super.dispatchKeyEvent(event);
		}
	}	
	
	/**
	 * Whole seconds of the current position, or 0 with no player.
	 */
	public long getPlaybackSeconds(){
		return player != null && player.getPlayerControl() != null ? player.getPlayerControl().getCurrentPosition()/1000 : 0;
	}

	public void sendDanmu(String content) {
		// Text longer than 20 characters is cut to 20 plus "..."; the barrage is timed 3 s after
		// the current second, so sending at 42.7 s schedules it at 45.
		String danmuStr = content.length()>20?(content.substring(0,20)+"..."):content;
		Barrage barrage = new Barrage(getPlaybackSeconds()+3, danmuStr);
		if(barrages == null){
			barrages = new ArrayList<Barrage>();
		}
		barrages.add(barrage);
		// The list still grows while danmu is off, so the entry shows the next time the view is
		// built.
		if(danmuEnabled && barrageView != null){
			barrageView.updateBarrages(barrages);
		}		
	}	
	
	
	/**
	 * Picks a renderer builder by videoType; TYPE_DASH reaches the default branch and throws
	 * IllegalStateException.
	 */
	private DemoPlayer.RendererBuilder buildRendererBuilder() {
		String userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
		switch (videoType) {
		case TYPE_SMOOTH_STREAMING:
			return new SmoothStreamingRendererBuilder(this,
					userAgent, videoUri.toString(),
					new SmoothStreamingTestMediaDrmCallback());
		case TYPE_HLS:
			return new HlsRendererBuilder(this, userAgent,
					videoUri.toString());
		case TYPE_OTHER:
			return new ExtractorRendererBuilder(this,
					userAgent, videoUri);
		default:
			throw new IllegalStateException("Unsupported type: " + videoType);
		}
	}	
	
	private void preparePlayer(boolean playWhenReady) {
		loadingIcon.setVisibility(View.VISIBLE);
		// The loading icon is already visible when this returns early.
		if((videoUri == null) || videoUri.toString().length() == 0){
			showToast("video url is null!!!");
			return;			
		}
		if (player == null) {
			player = new DemoPlayer(buildRendererBuilder());
			player.addListener(new PlayerStateListener(this));
			player.addListener(new PlayerSeekListener(this));
			player.setCaptionListener(new PlayerCaptionListener(this));
			
			
			// The seek happens before prepare so that a new player starts at resumePosition, which
			// is 0 after a replay.
			player.seekTo(resumePosition);
			playerNeedsPrepare = true;
			mediaController.setMediaPlayer(player.getPlayerControl());
			mediaController.setEnabled(true);
			
			
			// Restarts the progress loop one second later, now that a player exists.
			handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
			
			// An EventLogger session is attached as listener, info listener and internal error
			// listener; releasePlayer ends the session.
			playerListener = new EventLogger();
			playerListener.startSession();
			player.addListener((DemoPlayer.Listener)playerListener);
			player.setInfoListener((DemoPlayer.InfoListener)playerListener);
			player.setInternalErrorListener((DemoPlayer.InternalErrorListener)playerListener);
		}
		if (playerNeedsPrepare) {
			player.prepare();
			playerNeedsPrepare = false;
		}
		// The surface and play-when-ready are set on every call, including calls that reuse an
		// existing player.
		player.setSurface(surfaceView.getHolder().getSurface());
		player.setPlayWhenReady(playWhenReady);
	}	
	
	final void releasePlayer() {
		if (player != null) {
			// The position is read before release so that a later preparePlayer can resume from
			// it.
			resumePosition = player.getPlayerControl().getCurrentPosition();
			player.release();
			player = null;
			playerListener.endSession();
			playerListener = null;
		}
		
		controlsLayout.setVisibility(View.GONE);
		// Posting MSG_SHOW_REPLAY stops the progress loop unless a new player exists when it runs
		// (replay). It is posted even when there was no player.
		handler.sendEmptyMessage(MSG_SHOW_REPLAY);
	}	
	
	
	private static int inferContentType(Uri uri, String fileExtension) {
		// An extension argument wins over the URL: "m3u8" becomes ".m3u8" and gives TYPE_HLS; a
		// URL ending in "clip.mp4" gives TYPE_OTHER, as does a URI with no path segment.
		String lastPathSegment = !TextUtils.isEmpty(fileExtension) ? "."
				+ fileExtension : uri.getLastPathSegment();
		if (lastPathSegment != null) {
			if (lastPathSegment.endsWith(SUFFIX_DASH)) {
				return TYPE_DASH;
			} else if (lastPathSegment.endsWith(SUFFIX_SMOOTH)) {
				return TYPE_SMOOTH_STREAMING;
			} else if (lastPathSegment.endsWith(SUFFIX_HLS)) {
				return TYPE_HLS;
			} else {
				return TYPE_OTHER;
			}
		} else {
			return TYPE_OTHER;
		}
	}	
	
	/**
	 * The number of titles sets the page count; getItem returns the activity's two existing
	 * fragments, and any position other than 0 or 1 gets null.
	 */
	public class VideoPagerAdapter extends FragmentPagerAdapter {
		private String[] titles = {"商品列表","大家说"};

		public VideoPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		/**
		 * The new array should keep two entries, because getItem only has fragments for positions
		 * 0 and 1.
		 */
		public void setTitles(String[] ts) {
			this.titles = ts;
		}		

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				fragment = productListFragment;
				break;
			case 1:
				fragment = commentFragment;
				break;
			}

			return fragment;
		}
	}	
}
