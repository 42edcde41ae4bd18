package com.galvolin.core.utils;

/**
 * 小数格式化, as NumberUtils.format does it.
 */
public class DecimalUtils {

	public static String format(double value, int scale) {
		return NumberUtils.format(value, scale);
	}
}
