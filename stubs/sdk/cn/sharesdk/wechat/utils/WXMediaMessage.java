/*
 * Stand-in for ShareSDK's WeChat WXMediaMessage (not available): a message from WeChat carrying
 * one media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    /** The kinds of content a message can carry. */
    public interface IMediaObject {
    }
}
