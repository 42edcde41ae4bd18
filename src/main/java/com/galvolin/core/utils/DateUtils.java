package com.galvolin.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析, in the device's time zone. Times are epoch milliseconds.
 */
public class DateUtils {

	/** 日期, such as "2015-07-09": shown to the user and sent to the API. */
	public static final String DATE_PATTERN = "yyyy-MM-dd";

	/** 展示用的日期, such as "07月09日". */
	public static final String SHOW_DATE_PATTERN = "MM月dd日";

	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

	public static String format(long time, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}

	/** A date to the minute, such as "2015-07-09 18:30"; a null date gives "". */
	public static String format(Date date) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(MINUTE_PATTERN, Locale.CHINA).format(date);
	}

	/**
	 * Reads a time given as epoch milliseconds ("1436437800000") or as "yyyy-MM-dd HH:mm:ss"; null
	 * when the text is neither.
	 */
	public static Date parse(String text) {
		if (text == null) {
			return null;
		}
		text = text.trim();
		if (text.matches("\\d+")) {
			return new Date(Long.parseLong(text));
		}
		try {
			return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			LogUtil.error("DateUtils parse : " + e.getMessage());
			return null;
		}
	}

	/**
	 * The epoch milliseconds of a text in the given pattern, such as "yyyy-MM-dd" and "1990-03-07";
	 * -1 when it does not match.
	 */
	public static long parseDate(String pattern, String text) throws ParseException {
		return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
	}

	public static String formatDate(long time) {
		return format(time, DATE_PATTERN);
	}

	/** 当天, such as "2015-07-09": one value per calendar day. */
	public static String formatDay(long time) {
		return format(time, DATE_PATTERN);
	}

	public static String formatDisplayDate(long time) {
		return format(time, SHOW_DATE_PATTERN);
	}

	public static String formatShowDate(long time) {
		return format(time, SHOW_DATE_PATTERN);
	}

	/** 接口要求的日期, such as "2015-07-09". */
	public static String toApiDate(long time) {
		return format(time, DATE_PATTERN);
	}
}
