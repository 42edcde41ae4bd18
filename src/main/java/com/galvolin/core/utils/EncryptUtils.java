package com.galvolin.core.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密: passwords are sent as the lowercase hex MD5 of their UTF-8 bytes, never as typed.
 */
public class EncryptUtils {

	/** Such as "123456" giving "e10adc3949ba59abbe56e057f20f883e"; a null text gives "". */
	public static String encrypt(String text) {
		if (text == null) {
			return "";
		}
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			return Sha1Utils.toHex(md5.digest(text.getBytes("UTF-8")));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
