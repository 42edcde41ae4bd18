package com.galvolin.core.utils;

import java.util.regex.Pattern;

/**
 * 输入校验: mobile numbers, e-mail addresses and names. A null text is never valid.
 */
public class ValidateUtils {

	/** 手机号: 11 digits starting with 1, such as 13812345678. */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	private static final Pattern EMAIL = Pattern.compile(
			"^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	/** 中文: one or more characters of the CJK unified ideographs block. */
	private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

	private static boolean matches(Pattern pattern, String text) {
		return text != null && pattern.matcher(text).matches();
	}

	public static boolean isMobile(String text) {
		return matches(MOBILE, text);
	}

	public static boolean isMobileNo(String text) {
		return isMobile(text);
	}

	public static boolean isMobileNumber(String text) {
		return isMobile(text);
	}

	public static boolean isEmail(String text) {
		return matches(EMAIL, text);
	}

	public static boolean isChinese(String text) {
		return matches(CHINESE, text);
	}

	/**
	 * 昵称: a name written in Chinese characters only, which is masked as its first character.
	 */
	public static boolean isNickname(String text) {
		return isChinese(text);
	}

	/** 账号: a mobile number or an e-mail address. */
	public static boolean isValidAccount(String text) {
		return isMobile(text) || isEmail(text);
	}
}
