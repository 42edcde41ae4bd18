/*
 * Exercises picking, camera capture, cropping and filtering of images. pickImage and captureImage
 * start external activities. onActivityResult sends the picked or captured file to
 * CropImageActivity and keeps the cropped path in imagePath. photoSaveClick runs that file through
 * the photo-processing library and, through saveBitmap, writes a numbered JPEG whose path goes
 * into photoPath.
 */
package com.galvolin.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.R;
import com.galvolin.core.dialog.GetImageTypeDialogFragment;
import com.galvolin.core.utils.DirUtils;
import com.galvolin.core.utils.LogUtil;
import com.galvolin.core.widget.imagecrop.CropImageActivity;
import com.lightbox.android.photoprocessing.PhotoProcessing;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class TestActivity extends BaseActivity {
    private static final int REQUEST_PICK_IMAGE = 5;
    private static final int REQUEST_CAPTURE_IMAGE = 6;
    private static final int REQUEST_CROP_IMAGE = 7;
    private static final int REQUEST_RESERVED_8 = 8;
    private static final int REQUEST_RESERVED_9 = 9;
    /**
     * Static, so it is shared across instances; initViews replaces the default with the app's
     * images directory.
     */
    public static String imageDir = "welmelor";//图片文件存储位置
    private String imagePath;
    private String photoPath;
    /**
     * Static, so the name chosen in captureImage is still available when the camera result
     * arrives, even on a new instance within the same process.
     */
    private static String captureFileName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.test_layout;
    }

    @Override
    protected void initViews() {
        TestActivity.imageDir= DirUtils.getOrCreateDir(context,"images").getAbsolutePath();
    }


    public void pickImage() {
        //选取相册图片
        Intent intent = new Intent();
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_PICK);
        //设置intent的Type属性
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void captureImage() {
        // Without mounted external storage nothing happens and no message is shown.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                captureFileName = "";
                //用当前时间给取得的图片命名
                Date date = new Date();
                // The name is the current time in milliseconds plus ".png", so shots taken in
                // different milliseconds get distinct files.
                captureFileName = String.valueOf(date.getTime());
                //给captureFileName加上后缀
                captureFileName += ".png";
                //存放path无则新增
                File path = new File(TestActivity.imageDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
                Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri mCapturedImageURI = Uri.fromFile(new File(path,
                        captureFileName));
                it.putExtra("orientation", 0);
                // EXTRA_OUTPUT makes the camera app write the full image to this file instead of
                // returning a thumbnail in the result.
                it.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                startActivityForResult(it, REQUEST_CAPTURE_IMAGE);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is set for the caller before this request's own result is checked, so it is
        // reported even when the user cancels.
        setResult(Activity.RESULT_OK);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = "";
        try {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE: {
                    if (data == null) {
                        LogUtil.debug("data is null");
                        return;
                    }
                    Uri uri = data.getData();
                    // A URI with an authority, such as a content URI, is resolved to a file path
                    // through the MediaStore DATA column; otherwise its own path is used, as for a
                    // file URI.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = getContentResolver().query(
                                uri,
                                new String[] {MediaStore.Images.Media.DATA},
                                null,
                                null,
                                null);
                        //返回 没找到选择图片
                        if (null == cursor) {
                            showToast("图片没找到");
                            return;
                        }
                        //光标移动至开头 获取图片路径
                        try {
                            // Reads the first row; the finally block closes the cursor even if
                            // reading throws.
                            cursor.moveToFirst();
                            path = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Images.Media.DATA));
                        } finally {
                            cursor.close();
                        }
                        Intent intent = new Intent(context,
                                CropImageActivity.class);
                        intent.putExtra("path", path);
                        startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    } else {
                        Intent intent = new Intent(context,
                                CropImageActivity.class);
                        intent.putExtra("path", uri.getPath());
                        startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    }
                    break;
                }
                case REQUEST_CAPTURE_IMAGE:
                    // The camera result carries no path, so the file is rebuilt from imageDir and
                    // the saved captureFileName.
                    File picture = new File(TestActivity.imageDir, captureFileName);
                    Intent intent = new Intent(context, CropImageActivity.class);
                    intent.putExtra("path", picture.getAbsolutePath());
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                    break;
                case REQUEST_CROP_IMAGE:
                    // imagePath changes only when the crop returns data; otherwise the earlier
                    // value stays.
                    if (data != null)
                     imagePath = data.getStringExtra("path");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception while handling a result is printed, and the result is otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    public void photoSaveClick(View v) {
        // Does nothing until a crop has set imagePath.
        if (imagePath == null) {
            return;
        }
        File file = new File(imagePath);
        try {
            final byte[] data = com.lightbox.android.photoprocessing.c.a(file);

            PhotoProcessing.nativeLoadResizedJpegBitmap(data, data.length, 1024 * 1024
                    * 2);
            Bitmap outBitapMap = PhotoProcessing.a(null, 0);
            Bitmap bitmap = PhotoProcessing.c(
                    outBitapMap,
                    com.lightbox.android.photoprocessing.d.a(imagePath)
                    );
            // photoPath becomes the saved file's path, or empty if the output file could not be
            // opened; an IOException leaves it unchanged.
            photoPath = saveBitmap(bitmap);
        } catch (IOException e) {
        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 95 into a fixed folder under the external storage
     * root. The file is named after imagePath with a counter: for "pic.png" it tries pic_001.jpeg,
     * then pic_002.jpeg, and takes the first name not already present. Returns the absolute path,
     * or an empty string if the file cannot be opened.
     */
    private String saveBitmap(Bitmap bitmap) {
        String path = "";
        File inputFile = new File(imagePath);
        FileOutputStream fos = null;
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/Lightbox/");
        file.mkdir();
        File imageFile;

        String filename = inputFile.getName();
        int index = filename.lastIndexOf('.');
        // The input name needs a dot, because the base is everything before the last one.
        String basename = filename.substring(0, index) + "_";

        // Gives "%03d", which zero-pads the counter to three digits, so 1 becomes "001".
        String counterPattern = "%0" + 3 + "d";
        // Counting starts at 1 and stops at the first free name; a count above 999 prints with
        // more digits, e.g. "1000".
        for (int count = 0; true; count++) {
            String countString = String.format(counterPattern, count + 1);
            filename = basename + countString + ".jpeg";
            imageFile = new File(file, filename);
            if (!imageFile.exists()) {
                break;
            }
        }

        try {
            fos = new FileOutputStream(imageFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            path = imageFile.getAbsolutePath();

        } catch (FileNotFoundException e) {
            path = "";
        } finally {
            // Flush and close run in finally whether or not the write succeeded, and a failure
            // there is ignored.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return path;
    }

    public void showPhoto(View v) {
        showImageTypeDialog();
    }

    private void showImageTypeDialog() {
        FragmentManager fm = getSupportFragmentManager();
        GetImageTypeDialogFragment editNameDialog = GetImageTypeDialogFragment
                .newInstance();
        editNameDialog.setListener(new TestActivityClickListener(this));
        editNameDialog.show(fm, "fragment_getimagetype");
    }

}
