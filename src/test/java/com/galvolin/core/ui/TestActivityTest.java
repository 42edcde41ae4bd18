/*
 * Runs the image bench end to end: picks a picture through the album button of the image-source
 * dialog, answers the pick as a gallery would, runs the real crop screen on the intent the bench
 * sends, hands its result back, then processes and saves. A second test saves with nothing picked
 * and expects no output folder at all.
 */
package com.galvolin.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.galvolin.core.IdRes;
import com.galvolin.core.R;
import com.galvolin.core.widget.imagecrop.CropImageActivity;
import com.welmelor.caiiyuan.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** The image bench: pick a picture, crop it, run it through the photo filter and save it. */
public class TestActivityTest extends AppTest {

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view showing the text, and fails if there is none; idling then runs
        // whatever the click posted.
        found.get(0).performClick();
        idle();
    }

    @Test
    public void pickedPictureIsCroppedToItsCentreSquareAndSaved() throws IOException {
        // A 200x100 picture, blue at both sides, with its centre square (x from 50 to 149) painted
        // red-orange, so a centre-square crop leaves only the red-orange pixels.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 50; x < 150; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.rgb(200, 60, 30));
            }
        }
        File picture = new File(app().getFilesDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // JPEG at quality 95 shifts colours a little, which the later tolerance allows for.
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        TestActivity bench = start(TestActivity.class);
        click(bench, "选择图片");
        ((DialogFragment) bench.getSupportFragmentManager().findFragmentByTag("fragment_getimagetype"))
                .getDialog().findViewById(IdRes.btnFromAlbum).performClick();
        // The album button must have started a pick for a result.
        ShadowActivity.IntentForResult pick = shadowOf(bench).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick with the saved file's Uri, as a gallery would.
        shadowOf(bench).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The bench reacts to the pick by starting the crop screen for a result.
        ShadowActivity.IntentForResult crop = shadowOf(bench).getNextStartedActivityForResult();
        CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
        cropper.findViewById(R.id.crop_confirm).performClick();
        // The cropper's own result code and intent are handed back to the bench.
        shadowOf(bench).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        click(bench, "处理并保存");

        // Exactly one file must land in the Lightbox folder on external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Lightbox").listFiles();
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
        // Samples are inset from the edges, where JPEG blurs into the blue; each channel must stay
        // within 24 of (200, 60, 30).
        for (int[] at : new int[][] {{2, 2}, {50, 50}, {97, 97}}) {
            int pixel = result.getPixel(at[0], at[1]);
            assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 200) < 24
                    && Math.abs(Color.green(pixel) - 60) < 24 && Math.abs(Color.blue(pixel) - 30) < 24);
        }
    }

    /** Saving before a picture is picked does nothing and keeps the bench open. */
    @Test
    public void savingBeforeAnyPictureIsPickedSavesNothing() {
        TestActivity bench = start(TestActivity.class);
        click(bench, "处理并保存");

        assertFalse(bench.isFinishing());
        // Not even the folder is created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Lightbox").exists());
    }
}
