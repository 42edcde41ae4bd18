/*
 * Receives one result bean, where T must extend the core Bean type.
 */
package com.welmelor.caiiyuan.cart;

import com.galvolin.core.bean.Bean;

public interface ResultCallback<T extends Bean> {

    public void onResult(T data);
}
