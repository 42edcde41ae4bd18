/*
 * Decodes the image named by the "path" extra into one Bitmap field and shows it. The rotate
 * buttons replace that field with a turned copy. Confirm cuts the centred square from the current
 * bitmap and writes it as a JPEG at quality 90 into a "crop" directory under a time-stamped name,
 * then finishes with RESULT_OK; cancel finishes with RESULT_CANCELED. If the extra is missing or
 * decoding gives null, a toast is shown and the activity closes at once.
 */
package com.galvolin.core.widget.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.R;
import com.galvolin.core.ui.BaseActivity;
import com.galvolin.core.utils.BitmapUtils;
import com.galvolin.core.utils.DirUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片: shows the image of the "path" extra upright, which can be turned by quarter turns, and on
 * confirm saves its centre square as a JPEG; the result's "path" extra names that file.
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

    /** The longest side of the saved image, in pixels. */
    private static final int MAX_SIZE = 640;

    private ImageView imageView;
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.gl_modify_avatar;
    }

    @Override
    protected void initViews() {
        setTitle2("裁剪图片");
        imageView = (ImageView) findViewById(R.id.crop_image);
        findViewById(R.id.crop_rotate_left).setOnClickListener(this);
        findViewById(R.id.crop_rotate_right).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
        findViewById(R.id.crop_confirm).setOnClickListener(this);
        String path = getIntent().getStringExtra("path");
        // A missing extra skips decoding, so both failures meet the same null check below.
        bitmap = path == null ? null : BitmapUtils.decodeFile(path, MAX_SIZE, MAX_SIZE);
        if (bitmap == null) {
            showToast("图片没找到");
            finish();
            // The return keeps setImageBitmap from running with a null bitmap after finish has
            // been called.
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.crop_rotate_left) {
            rotate(-90);
        } else if (id == R.id.crop_rotate_right) {
            rotate(90);
        } else if (id == R.id.crop_cancel) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.crop_confirm) {
            saveCrop();
        }
    }

    private void rotate(int degrees) {
        // The field is replaced, so later turns and the crop both work on the turned image.
        bitmap = BitmapUtils.rotateBitmap(degrees, bitmap);
        imageView.setImageBitmap(bitmap);
    }

    private void saveCrop() {
        // The square side is the shorter edge, centred on the longer one: a 640x480 bitmap gives
        // side 480, left (640-480)/2 = 80, top 0.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        // The millisecond time in the name gives each confirm a new file instead of overwriting
        // the last one.
        File file = new File(DirUtils.getDir(context, "crop"), "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("图片保存失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    logDebug("crop close : " + e.getMessage());
                }
            }
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
