package com.galvolin.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化: prices and amounts are rounded half up to a fixed number of decimals.
 */
public class NumberUtils {

	/**
	 * The value with exactly the given number of decimals, such as 15 and 2 giving "15.00" or
	 * 12.5 and 0 giving "13".
	 */
	public static String format(double value, int scale) {
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	public static String formatDecimal(double value, int scale) {
		return format(value, scale);
	}

	/**
	 * 四舍五入到指定的小数位数, such as 2.345 and 2 giving 2.35.
	 */
	public static double round(double value, int scale) {
		return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
	}
}
