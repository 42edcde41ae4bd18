package com.galvolin.core.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成.
 */
public class QrCodeUtils {

	/**
	 * Encodes the text as a black-on-white QR code of width x height pixels and shows it in the
	 * image view. An empty text, or one too long to encode, leaves the view as it is.
	 */
	public static void createQrCode(String text, ImageView imageView, int width, int height) {
		Bitmap bitmap = createQrCode(text, width, height);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	private static Bitmap createQrCode(String text, int width, int height) {
		if (text == null || text.length() == 0) {
			return null;
		}
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		try {
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
			// The matrix is larger than asked when the code needs more modules than fit.
			width = matrix.getWidth();
			height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			LogUtil.error("createQrCode : " + e.getMessage());
			return null;
		}
	}
}
