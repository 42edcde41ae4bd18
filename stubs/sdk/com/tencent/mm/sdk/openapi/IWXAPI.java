/*
 * Stand-in for the WeChat SDK's IWXAPI (not available): only reads a response out of an intent
 * (see WXAPIFactory for the extras).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
