/*
 * Keeps HotTagBean as the generic type that fastjson decodes the channel answer into.
 */
package com.welmelor.caiiyuan.widget;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.HotTagBean;

/**
* 热点频道列表类型转换类
*/
class HotLabelListToken extends TypeReference<HotTagBean> {
	final RightSlideView view;

	HotLabelListToken(RightSlideView view) {
		this.view = view;
	}
}
