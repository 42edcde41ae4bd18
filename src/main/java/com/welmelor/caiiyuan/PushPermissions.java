/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.welmelor.caiiyuan;

public final class PushPermissions {
    public static final String JPUSH_MESSAGE_PERMISSION = "com.welmelor.caiiyuan.permission.JPUSH_MESSAGE";
}
