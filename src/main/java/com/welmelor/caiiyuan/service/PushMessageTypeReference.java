/*
 * Subclasses fastjson's TypeReference to capture PushMessageBean as the parse type, and keeps the
 * JpushReceiver that created it.
 */
package com.welmelor.caiiyuan.service;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.PushMessageBean;

class PushMessageTypeReference extends TypeReference<PushMessageBean>
{
	final JpushReceiver receiver;

	PushMessageTypeReference(JpushReceiver receiver)
	{
		super();
		this.receiver = receiver;
	}
}
