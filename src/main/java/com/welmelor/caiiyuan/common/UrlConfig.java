/*
 * Holds a web page address formed by appending a path to ApiConfig.BASE_URL.
 */
package com.welmelor.caiiyuan.common;

import com.galvolin.core.net.ApiConfig;

/**
 * 网页地址.
 */
public class UrlConfig {

    public static final String GROUP_DESC_URL = ApiConfig.BASE_URL + "/page/group_desc.html";
}
