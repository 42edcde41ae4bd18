/*
 * Captures the generic BaseBean type for fastjson, so SharePlatformListener can pass getType() to
 * BaseBeanCallback for parsing.
 */
package com.welmelor.caiiyuan.widget;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.BaseBean;

/**
* 返回基础类型转换类
*/
class BaseBeanTypeReference extends TypeReference<BaseBean> {
	final SharePlatformListener sharePlatformListener;

	BaseBeanTypeReference(SharePlatformListener sharePlatformListener) {
		this.sharePlatformListener = sharePlatformListener;
	}
}
