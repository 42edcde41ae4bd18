/*
 * Stand-in for the WeChat SDK's BaseReq (not available): a request from WeChat to the app.
 * No WeChat client is here, so none is ever delivered.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
