/*
 * Stand-in for ShareSDK's WeChat WXAppExtendObject (not available): app-defined content of a
 * WeChat message.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
