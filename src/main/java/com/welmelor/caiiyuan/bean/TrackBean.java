/*
 * An empty Bean subclass; all it has comes from Bean.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class TrackBean extends Bean {
}
