package com.welmelor.caiiyuan.widget;

import android.widget.ImageView;

import com.galvolin.core.utils.DrawableLoader;
import com.welmelor.caiiyuan.R;

import java.io.IOException;

/**
 * Puts the full-screen picture behind the login, register and phone screens into their
 * background ImageView. The picture is decoded from its stream (DrawableLoader), so the
 * framework's drawable cache does not hold the large bitmap after the screen is gone.
 */
public class BackgroundImageHelper {

    private final ImageView imageView;

    public BackgroundImageHelper(ImageView imageView) {
        this.imageView = imageView;
        showBackground();
    }

    private void showBackground() {
        try {
            imageView.setImageDrawable(DrawableLoader.loadDrawable(
                    imageView.getContext(), R.drawable.img_welcome_c));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
