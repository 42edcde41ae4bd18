/*
 * Another Bean subclass that adds no fields or methods of its own.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class HomeBean extends Bean {
}
