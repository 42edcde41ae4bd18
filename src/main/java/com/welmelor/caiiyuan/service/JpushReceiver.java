/*
 * Reacts to JPush broadcasts according to the intent action. Registration IDs, custom messages,
 * arriving notifications and rich-push callbacks are only logged. When a notification is opened,
 * the receiver reports the open to JPush and parses the extras JSON into a PushMessageBean through
 * PushMessageTypeReference. It then routes by type: types 1 and 2 open a web view in a new task,
 * and type 3 maps an action name to an activity and starts it with the params as extras.
 */
package com.welmelor.caiiyuan.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.bean.PushMessageBean;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.ui.home.MainActivity;
import com.welmelor.caiiyuan.ui.product.ClassifyDetailActivity;
import com.welmelor.caiiyuan.ui.product.HotSaleProductActivity;
import com.welmelor.caiiyuan.ui.product.HourGrabActivity;
import com.welmelor.caiiyuan.ui.product.ProductDetailActivity;
import com.welmelor.caiiyuan.ui.user.RechargeActivity;
import com.welmelor.caiiyuan.ui.user.UserTicketActivity;

public class JpushReceiver extends BroadcastReceiver
{
	private static final String TAG = "JpushReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Every branch below reads its data from this one extras bundle.
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
		{
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			LogUtil.debug(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		}
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
		{
			String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			LogUtil.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + content);

		}
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
		{
			LogUtil.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			LogUtil.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
		{
			LogUtil.debug(TAG, "[MyReceiver] 用户点击打开了通知");
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			// The TypeReference subclass supplies the generic target type PushMessageBean to
			// fastjson's parse.
			PushMessageBean info = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA),
					new PushMessageTypeReference(this).getType());
			// When parsing yields no bean, the open is still reported above, but nothing is
			// navigated to.
			if (info == null)
			{
				LogUtil.debug(TAG, "unknow type");
			}
			else
			{
				LogUtil.debug(TAG, "ex" + bundle.getString(JPushInterface.EXTRA_EXTRA) + ", info : " + info.toString());
				// Types other than 1, 2 and 3 match no case and do nothing after the log.
				switch (info.getType())
				{
					case 1:
					{
						// The URL and the built query string are concatenated as they are, and no
						// separator is added here.
						NavigationUtils.openWebViewNewTask(context, info.getTitle(),
								info.getUrlAnd() + NavigationUtils.buildQueryString(info.getParamsAnd()), true);
					}
						break;
					case 2:
					{
						NavigationUtils.openWebViewNewTask(context, info.getTitle(),
								info.getUrlAnd() + NavigationUtils.buildQueryString(info.getParamsAnd()), true);
					}
						break;
					case 3:
					{
						String action = info.getUrlAnd();
						// MainActivity is the fallback for any action that matches none of the six
						// names, including a null action, because TextUtils.equals(null, name) is
						// false.
						Intent intent1 = new Intent(context, MainActivity.class);
						if (TextUtils.equals(action, "com.welmelor.caiiyuan.RECHARGE"))
							intent1 = new Intent(context, RechargeActivity.class);
						else if (TextUtils.equals(action, "com.welmelor.caiiyuan.HOT_SALE_ACTION"))
							intent1 = new Intent(context, HotSaleProductActivity.class);
						else if (TextUtils.equals(action, "com.welmelor.caiiyuan.HOUR_GRAB_ACTION"))
							intent1 = new Intent(context, HourGrabActivity.class);
						else if (TextUtils.equals(action, "com.welmelor.caiiyuan.PRODUCT_DETAIL_ACTION"))
							intent1 = new Intent(context, ProductDetailActivity.class);
						else if (TextUtils.equals(action, "com.welmelor.caiiyuan.USER_TICKET"))
							intent1 = new Intent(context, UserTicketActivity.class);
						else if (TextUtils.equals(action, "com.welmelor.caiiyuan.CLASSIFY_DETAIL_ACTION"))
							intent1 = new Intent(context, ClassifyDetailActivity.class);
						// The returned intent is kept, so whatever putJsonExtras returns is the
						// one that gets started.
						intent1 = NavigationUtils.putJsonExtras(intent1, info.getParamsAnd());
						// A receiver's context is not an Activity, so starting an activity from it
						// needs FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already on the
						// intent.
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent1);
					}
						break;
				}
			}
		}
		else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
		{
			LogUtil.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		}
		else
		{
			// Any other action is logged with its name and otherwise ignored.
			LogUtil.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
