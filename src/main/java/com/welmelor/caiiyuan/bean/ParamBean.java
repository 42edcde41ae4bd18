/*
 * An empty class that, unlike its neighbours, does not extend Bean.
 */
package com.welmelor.caiiyuan.bean;

public class ParamBean {
}
