/*
 * Bitmap helpers for decoding, rotating, scaling, masking and compressing images, plus a small
 * HTTP download. decodeFile reads only the image bounds first to pick a sample size, decodes, then
 * turns the result by the angle from readExifRotation through rotateBitmap. scaleBitmapForView
 * works out a source and a destination rectangle from the ImageView's scale type and hands them to
 * clipRoundedBitmap, which draws into a new ARGB_8888 canvas through a rounded mask. toCircle and
 * toRoundedCorners use the same SRC_IN masking on the whole bitmap. compressBitmap relies on
 * compressToBytes, which recycles its input, so a bitmap passed to either must not be used
 * afterwards.
 */
package com.galvolin.core.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class BitmapUtils
{

    /***
     * 按某个角度旋转
     *
     * @param degrees
     *            角度
     * @param bitMap
     *            图片
     * @return
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitMap)
    {
        Bitmap returnedBitmap = bitMap;
        // Any multiple of 360, including 0 and -360, skips the work and returns the same instance
        // it was given. Negative angles still rotate, since -90 % 360 is -90.
        if (degrees % 360 != 0)
        {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            int w = bitMap.getWidth();
            int h = bitMap.getHeight();
            // A 90 degree turn swaps the sides, so a 400 x 300 bitmap comes back as 300 x 400.
            returnedBitmap = Bitmap.createBitmap(bitMap, 0, 0, w, h, matrix, true);
        }
        return returnedBitmap;
    }

    /**
     * 剪切成圆角
     *
     * @param bitmap
     *            bitmap 要剪切的bitmap
     * @param roundPx
     *            float 圆角像素
     * @param src
     *            Rect 要剪切bitmap的范围
     * @param dst
     *            Rect 目标显示的范围
     * @param dstWidth
     *            int 剪切bitmap的宽
     * @param dstHeight
     *            int 放大至bitmap的高
     * @return Bitmap 返回圆角图片
     */
    private static Bitmap clipRoundedBitmap(Bitmap bitmap, float roundPx, Rect src, Rect dst, int dstWidth, int dstHeight)
    {

        // The output has the requested size, not the bitmap's size, and anything outside dst stays
        // transparent; that is how CENTER_INSIDE gets its empty margins.
        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();

        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Clearing to transparent first leaves zero alpha everywhere the mask is not drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // Only the mask's alpha matters: with SRC_IN the next draw keeps bitmap pixels where this
        // rounded rectangle is opaque and drops the rest. A radius of 0 gives square corners.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The src part of the bitmap is stretched into the dst rectangle, so these two rectangles
        // alone decide the cropping and scaling.
        canvas.drawBitmap(bitmap, src, rectF, paint);
        return output;
    }

    /**
     * 按最长边缩放: the longer side becomes size pixels and the aspect ratio is kept, so a 400 x 300
     * bitmap and 80 give 80 x 60.
     *
     * @param bitmap
     *            bitmap 要处理的bitmap
     * @param size
     *            int 最长边的像素
     * @return Bitmap 缩放后的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) size / Math.max(width, height);
        // Each side is at least 1 because a zero size cannot be allocated; a 1000 x 2 bitmap with
        // size 100 gives a height of round(0.2) = 0, which is raised to 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * 缩放bitmap的显示
     *
     * @param bitmap
     *            bitmap 要处理的bitmap
     * @param imageView
     *            ImageView 显示的控件
     * @param radius
     *            int 圆角半径
     * @return Bitmap 缩放后的bitmap，内存不足时返回原图
     */
    public static Bitmap scaleBitmapForView(Bitmap bitmap, ImageView imageView, int radius)
    {
        // 输入控制
        Rect src;
        Rect dst;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int dstWidth = imageView.getWidth();
        int dstHeight = imageView.getHeight();
        // Before layout a view reports a width or height of 0, so the bitmap's own size is used
        // instead and the output is never given a zero size.
        dstWidth = dstWidth > 0 ? dstWidth : bitmapWidth;
        dstHeight = dstHeight > 0 ? dstHeight : bitmapHeight;
        // 根据不同bitmap显示的模式来生成截取bitmap后的源范围和目标范围
        switch (imageView.getScaleType())
        {
            case CENTER_INSIDE:
                int insideWidth;
                int insideHeight;
                // The view is relatively wider than the bitmap, so height is the limiting side.
                // Capping at the bitmap height keeps the image from being enlarged.
                if (dstWidth / (float) dstHeight > bitmapWidth / (float) bitmapHeight)
                {
                    insideHeight = Math.min(dstHeight, bitmapHeight);
                    insideWidth = (int) (bitmapWidth / ((float) bitmapHeight / insideHeight));
                }
                else
                {
                    // Otherwise width limits, again capped at the bitmap width.
                    insideWidth = Math.min(dstWidth, bitmapWidth);
                    insideHeight = (int) (bitmapHeight / ((float) bitmapWidth / insideWidth));
                }
                // Example: a 300x100 view and a 200x200 bitmap give insideHeight 100 and
                // insideWidth 200 / (200 / 100) = 100, so left is 100 and top is 0. The image then
                // sits centred in a 300x100 output with transparent sides.
                int left = (dstWidth - insideWidth) / 2;
                int top = (dstHeight - insideHeight) / 2;
                src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dst = new Rect(left, top, left + insideWidth, top + insideHeight);
                break;

            case CENTER_CROP:
                int offsetLeft = 0;
                int offsetTop = 0;
                int cropWidth;
                int cropHeight;
                // Example: a 200x100 view and a 400x400 bitmap give cropHeight 200, cropWidth 400
                // and offsetTop 100. The output is 200x100, clamped to the crop size.
                if (dstWidth / (float) dstHeight > bitmapWidth / (float) bitmapHeight)
                {
                    // The crop keeps the full bitmap width and cuts a band with the view's aspect
                    // ratio from the vertical middle.
                    cropHeight = (int) (dstHeight * ((float) bitmapWidth / dstWidth));
                    cropWidth = bitmapWidth;
                    offsetTop = (bitmapHeight - cropHeight) / 2;
                }
                else
                {
                    // The crop keeps the full bitmap height and cuts a centred column instead.
                    cropWidth = (int) (dstWidth * ((float) bitmapHeight / dstHeight));
                    cropHeight = bitmapHeight;
                    offsetLeft = (bitmapWidth - cropWidth) / 2;
                }
                // If either side of the view exceeds the crop, both sides of the output become the
                // crop size, so the crop is copied 1:1 and never enlarged. A 500x250 view on a
                // 400x400 bitmap gives a 400x200 crop and a 400x200 output.
                if (dstWidth > cropWidth || dstHeight > cropHeight)
                {
                    dstWidth = cropWidth;
                    dstHeight = cropHeight;
                }
                src = new Rect(offsetLeft, offsetTop, offsetLeft + cropWidth, offsetTop + cropHeight);
                dst = new Rect(0, 0, dstWidth, dstHeight);
                break;
            case CENTER:
            case MATRIX:
                // Both types take the middle of the bitmap at its native pixel size, no larger
                // than the view. For example, a 100x100 view on a 300x200 bitmap copies
                // (100,50)-(200,150) unscaled.
                dstWidth = Math.min(dstWidth, bitmapWidth);
                dstHeight = Math.min(dstHeight, bitmapHeight);
                int offsetX = (bitmapWidth - dstWidth) / 2;
                int offsetY = (bitmapHeight - dstHeight) / 2;
                src = new Rect(offsetX, offsetY, offsetX + dstWidth, offsetY + dstHeight);
                dst = new Rect(0, 0, dstWidth, dstHeight);
                break;
            case FIT_XY:
                // The whole bitmap is stretched to the view size, ignoring its aspect ratio.
                src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dst = new Rect(0, 0, dstWidth, dstHeight);
                break;
            default:
                // The remaining scale types shrink one side of the output so it keeps the bitmap's
                // aspect ratio. A 300x100 view and a 200x200 bitmap give a 100x100 output, and
                // small bitmaps are enlarged to fill the view.
                if (dstWidth / (float) dstHeight > bitmapWidth / (float) bitmapHeight)
                {
                    dstWidth = (int) (bitmapWidth / ((float) bitmapHeight / dstHeight));
                }
                else
                {
                    dstHeight = (int) (bitmapHeight / ((float) bitmapWidth / dstWidth));
                }
                src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dst = new Rect(0, 0, dstWidth, dstHeight);
                break;
        }
        // If the new bitmap cannot be allocated, the original is returned unscaled and without
        // rounded corners, so callers must handle either size.
        Bitmap imageBitmap = bitmap;
        try
        {
            // The int radius is widened to the float corner radius.
            imageBitmap = clipRoundedBitmap(bitmap, radius, src, dst, dstWidth, dstHeight);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        return imageBitmap;
    }

    /**
     * 使用width高度缩放压缩图片
     *
     * @param filePath
     *            String 要压缩的原图
     * @param targetWidth
     *            float 压缩后的宽
     * @param targetHeight
     *            float 压缩后的高
     * @return bitmap
     */
    public static Bitmap decodeFile(String filePath, float targetWidth, float targetHeight)
    {
        // This overload always applies the EXIF rotation.
        return decodeFile(filePath, targetWidth, targetHeight, true);
    }

    public static Bitmap decodeFile(String filePath, float targetWidth, float targetHeight, boolean flag)
    {
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels. The flag is cleared afterwards so the second decode returns a real
        // bitmap.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int width = opts.outWidth;
        int height = opts.outHeight;
        int scale = 1;
        // Only the longer side is compared with its own target, and a square image matches neither
        // branch, so it is decoded at full size. A 3264 x 2448 landscape file with targets 480 and
        // 800 gives (int)(3264 / 480) = 6. The cast truncates, so 900 / 480 gives 1.
        if (width > height && width > targetWidth)
        {
            scale = (int) (opts.outWidth / targetWidth);
        }
        else if (width < height && height > targetHeight)
        {
            scale = (int) (opts.outHeight / targetHeight);
        }
        // Negative targets give a negative quotient, and this clamps it back to 1, which means
        // full size.
        if (scale <= 0)
        {
            scale = 1;
        }
        opts.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        // Rotation runs after downsampling, so rotateBitmap works on the smaller decoded bitmap.
        if (flag)
        {
            int readExifRotation = readExifRotation(filePath);
            bitmap = rotateBitmap(readExifRotation, bitmap);
        }

        return bitmap;
    }

    /**
     * 得到文件的URI
     *
     * @param file
     * @return
     */
    public static String getFileUri(File file)
    {
        String filePath;
        try
        {
            filePath = URLDecoder.decode(Uri.fromFile(file).toString(), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            // UTF-8 is a standard charset on every Java platform, so this fallback, which keeps
            // the encoded form, is not expected to run.
            filePath = Uri.fromFile(file).toString();
        }
        return filePath;

    }

    /**
     * Bitmap转化为bytes
     *
     * @param bitmap
     * @return
     */
    public static byte[] bitmapToBytes(Bitmap bitmap)
    {
        // 100 is JPEG's highest quality. JPEG has no alpha channel, so transparency is not kept.
        return bitmapToBytes(bitmap, 100);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, int quality)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }

    /**
     * 下载数据
     *
     * @param urlString
     * @return
     * @throws IOException
     */
    public static byte[] downloadBytes(String urlString) throws IOException
    {

        // The whole response body is collected in memory, so a download uses as much heap as its
        // size.
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setReadTimeout(5 * 1000);
        InputStream inStream = null;
        try
        {
            // For error responses getInputStream throws an IOException, which reaches the caller
            // after the finally block has disconnected.
            inStream = conn.getInputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // This reads up to 1 KB at a time until read returns -1 at the end of the stream. len
            // is the count actually read, so only that part of the buffer is written.
            while ((len = inStream.read(buffer)) != -1)
            {
                bos.write(buffer, 0, len);
            }
            bos.close();
            byte[] data = bos.toByteArray();
            return data;
        }
        finally
        {
            // This block runs on success and on exception. inStream is still null here when
            // getInputStream itself failed.
            if (inStream != null)
            {
                inStream.close();
            }
            conn.disconnect();
        }
    }

    public static Bitmap toCircle(Bitmap bitmap)
    {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // The oval fills the whole bitmap, so only a square source gives a circle. A 200 x 100
        // bitmap becomes a 200 x 100 ellipse with transparent corners.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = Color.BLACK;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        final RectF rectF = new RectF(0, 0, width, height);

        canvas.drawOval(rectF, paint);

        // SRC_IN keeps bitmap pixels only inside the opaque oval.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), rectF, paint);

        return output;
    }

    /**
     * 通过指定图片质量压缩图片并输出字节流
     *
     * @param bitmap
     * @param maxKb
     * @return
     */
    public static byte[] compressToBytes(Bitmap bitmap, int maxKb)
    {
        // The loop tries qualities 100, 95 and so on down to 0 in steps of 5. After the quality-0
        // attempt, quality becomes -5 and the loop ends, so the returned bytes can still exceed
        // maxKb.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 先以100的质量压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 循环判断如果压缩后图片是否大于kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > maxKb && quality >= 0)
        {
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // 每次都减少5
            quality -= 5;
        }

        // Sizes are compared in whole kilobytes by integer division, so with maxKb 100 a result of
        // 103423 bytes passes, because 103423 / 1024 is 100.
        byte[] stream = baos.toByteArray();
        try
        {
            baos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // The input bitmap is recycled here, so the caller can no longer draw it. compressBitmap
        // decodes a new bitmap from the returned bytes and returns that one.
        bitmap.recycle();
        return stream;
    }

    /**
     * 质量压缩
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressBitmap(Bitmap bitmap)
    {
        // The int is passed on as compressToBytes' maxKb, so this overload caps the JPEG at about
        // 100 KB rather than setting a quality.
        return compressBitmap(bitmap, 100);
    }

    public static Bitmap compressBitmap(Bitmap bitmap, int quality)
    {
        // compressToBytes recycles the bitmap passed in, so from here on only the decoded copy is
        // usable.
        ByteArrayInputStream is = new ByteArrayInputStream(compressToBytes(bitmap, quality));
        bitmap = BitmapFactory.decodeStream(is, null, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This second compression is only measured for the log line, and its bytes are discarded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        long bitmapSize = baos.toByteArray().length / 1024;
        LogUtil.debug("compress bitmap size : " + bitmapSize + "kb");
        return bitmap;
    }

    /**
     * 通过图片地址创建bitmap。会对图片进行压缩
     *
     * @param filePath
     *            String 図片路径
     * @return Bitmap
     */
    public static Bitmap decodeFile(String filePath)
    {
        // 480 and 800 are the width and height targets for the sample-size calculation, and EXIF
        // rotation is applied.
        return decodeFile(filePath, 480f, 800f);
    };

    /**
     * 读取图片方向
     *
     * @param imagePath
     *            图片路径
     * @return 图片旋转角度
     */
    public static int readExifRotation(String imagePath)
    {
        // Only the three plain rotations are mapped. Mirrored orientations, a missing tag and an
        // unreadable file all give 0, which rotateBitmap treats as no rotation.
        int degree = 0;
        try
        {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return degree;
    }

    @SuppressLint("NewApi")
    public static long getBitmapSize(Bitmap bitmap)
    {
        // getByteCount exists from HONEYCOMB_MR1 on. Before that the same figure is computed as
        // bytes per row times rows, so a 100 x 50 ARGB_8888 bitmap gives 400 x 50 = 20000.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1)
        {
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public static Bitmap toRoundedCorners(Bitmap sourceBitmap, int cornersRadius)
    {

        // This uses the same SRC_IN masking as clipRoundedBitmap, but the mask and the drawn
        // bitmap both cover the whole source, so the size is unchanged. Only the alpha of the grey
        // mask colour affects the result.
        Bitmap inputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(inputBitmap);
        Paint paint = new Paint();// 画笔
        Rect rect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        RectF rectF = new RectF(rect);

        final int color = 0xff424242;

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);// 将他们变透明

        paint.setColor(color);

        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, paint);// 绘制圆角矩形

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(sourceBitmap, rect, rect, paint);

        return inputBitmap;

    }

    /**
     * 按指定宽度缩放bitmap
     *
     * @param src
     * @param scaleWidth
     * @return
     */
    public static Bitmap scaleToWidth(Bitmap src, int scaleWidth)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        // Both axes use the same factor, so a 400 x 300 bitmap with scaleWidth 200 gets a scale of
        // 0.5 and becomes 200 x 150.
        float scale = scaleWidth / (float) width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.postScale(scale, scale);

        // 得到新的图片
        Bitmap bitmap = src;
        try
        {
            // If createBitmap rejects the arguments, the source is returned unchanged, so the
            // result may not have the requested width.
            bitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }
        catch (IllegalArgumentException e)
        {
            // 参数无效时返回原图
        }
        return bitmap;
    }
}
