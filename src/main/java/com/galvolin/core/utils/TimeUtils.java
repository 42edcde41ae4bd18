package com.galvolin.core.utils;

/**
 * 时间格式化. Times are epoch milliseconds.
 */
public class TimeUtils {

	/** Such as "2015-07-09 18:30". */
	public static String formatTime(long time) {
		return DateUtils.format(time, DateUtils.MINUTE_PATTERN);
	}

	/** 当天, the same value as DateUtils.formatDay, so both can be compared. */
	public static String formatDay(long time) {
		return DateUtils.formatDay(time);
	}
}
