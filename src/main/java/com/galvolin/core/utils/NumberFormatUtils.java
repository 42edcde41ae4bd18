package com.galvolin.core.utils;

/**
 * 数字格式化, as NumberUtils.formatDecimal does it.
 */
public class NumberFormatUtils {

	public static String formatDecimal(double value, int scale) {
		return NumberUtils.formatDecimal(value, scale);
	}
}
