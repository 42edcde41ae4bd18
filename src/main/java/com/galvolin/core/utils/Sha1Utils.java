/*
 * Hashes a string with SHA-1 over its bytes in the platform default charset and renders the
 * 20-byte digest as 40 lowercase hex characters. If SHA-1 is unavailable, the empty string is
 * returned.
 */
package com.galvolin.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Utils
{
    public static String sha1(String data)
    {
        String hexDigest = "";

        MessageDigest sha;
        try
        {
            sha = MessageDigest.getInstance("SHA-1");
            sha.update(data.getBytes());
            byte[] digest = sha.digest();
            hexDigest = toHex(digest);
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return hexDigest;
    }

    public static String toHex(byte[] buf)
    {
        if (buf == null)
            return null;
        int len = buf.length;
        StringBuilder result = new StringBuilder(len * 2);
        for (int i = 0; i < buf.length; i++)
        {
            // & 0xFF makes the byte unsigned, so -1 becomes ff rather than -1. Single digits are
            // padded, so 10 becomes 0a.
            String s = Integer.toString(buf[i] & 0xFF, 16);
            if (s.length() == 1)
                s = "0" + s;
            result.append(s);
        }
        return result.toString();
    }

}
