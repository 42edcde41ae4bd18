package com.galvolin.core.utils;

/**
 * 金额格式化: an amount with a fixed number of decimals, rounded half up, such as 5.0 + 10.0 and
 * 2 giving "15.00".
 */
public class MoneyUtils {

	public static String formatAmount(double amount, int scale) {
		return NumberUtils.format(amount, scale);
	}

	public static String formatMoney(double money, int scale) {
		return NumberUtils.format(money, scale);
	}
}
