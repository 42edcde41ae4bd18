/*
 * ImageView that plays an animated image from a raw resource through android.graphics.Movie. The
 * constructor finds the resource id behind the view's attributes and decodes the Movie. It takes
 * the image size from a decoded bitmap and, unless autoplay is set, loads a cover icon and listens
 * for its own clicks. onDraw then does one of three things: loops frames forever when autoplay is
 * set; shows the first frame with the cover centred on top; or, after a click, plays one loop and
 * goes back to the cover. drawFrame keeps the loop start in lastFrameTime across calls and tells
 * an optional listener each time a loop completes.
 */
package com.welmelor.caiiyuan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.welmelor.caiiyuan.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

public class GifImageView extends ImageView implements View.OnClickListener {

    private Movie               movie;

    /**
     * Set by a click and cleared by onDraw once drawFrame reports a finished loop. It only matters
     * when autoPlay is false.
     */
    private boolean   playRequested;

    private boolean             autoPlay;

    /**
     * Uptime at which the current loop began. 0 means no loop is running, so the next drawFrame
     * call starts one.
     */
    private long                lastFrameTime;

    private Bitmap coverBitmap;

    private GifAnimationListener gifListener;

    /**
     * With movieHeight, this is the size of the bitmap decoded from the resource. It becomes the
     * measured size and is used to centre the cover.
     */
    private int                 movieWidth;

    private int                 movieHeight;

    public GifImageView (Context context) {
        this(context, null);
    }

    public GifImageView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.GifImageView);
        // The id comes by reflection from the array's internal value, not from a named attribute.
        // A result of 0 leaves movie null, and the view then draws as a plain ImageView.
        int id = readMovieResourceId(arr, context, attrs);
        if (id != 0) {
            InputStream imageStream = getResources().openRawResource(id);
            movie = Movie.decodeStream(imageStream);
            if (movie != null) {
                // Index 0 of the GifImageView styleable is read as the autoplay flag, defaulting
                // to false.
                autoPlay = arr.getBoolean(0, false);
                Bitmap firstFrame = NBSBitmapFactoryInstrumentation.decodeStream(imageStream);
                movieWidth = firstFrame.getWidth();
                movieHeight = firstFrame.getHeight();
                // Only the width and height are kept, so the bitmap is recycled right away.
                firstFrame.recycle();
                if (!autoPlay) {
                    // The cover and the click listener are set up only in click-to-play mode, the
                    // only mode in which onDraw draws the cover.
                    coverBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.shiping);
                    setOnClickListener(this);
                }
            }
            // Runs whether or not decoding produced a Movie.
            closeStream(imageStream);
        }
        arr.recycle();
    }

    private static void closeStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The view is its own click listener, so this matches its own clicks. invalidate then
        // starts the redraw cycle in onDraw.
        if (v.getId() == getId()) {
            playRequested = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null)
            super.onDraw(canvas);
        else if (autoPlay) {
            drawFrame(canvas);
            // Invalidating after every frame keeps the animation running with no end.
            invalidate();
        } else {
            if (playRequested) {
                // When one full loop has played, playRequested is cleared, and the invalidate
                // below redraws the cover state.
                if (drawFrame(canvas))
                    playRequested = false;
                invalidate();
            } else {
                movie.setTime(0);
                movie.draw(canvas, 0, 0);
                // Centres the cover over the first frame. With a 300x200 movie and a 60x60 cover
                // it is drawn at (120, 70).
                int x = (movieWidth - coverBitmap.getWidth()) / 2;
                int y = (movieHeight - coverBitmap.getHeight()) / 2;
                canvas.drawBitmap(coverBitmap, x, y, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The movie's own size overrides whatever the layout specs asked for.
        if (movie != null)
            setMeasuredDimension(movieWidth, movieHeight);
    }

    /**
     * Draws the frame for the time since lastFrameTime, wrapped by the duration. On the call where
     * a whole loop has passed, it resets lastFrameTime, notifies the listener and returns true.
     */
    private boolean drawFrame(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        if (lastFrameTime == 0) {
            lastFrameTime = now;
        }
        int duration = movie.duration();
        if (duration == 0) {
            // A zero duration is treated as 1000 ms so the modulo below never divides by zero.
            duration = 1000;
        }
        // For example, with duration 800 and 1900 ms elapsed, relTime is 300. The same call
        // reports the loop finished, since 1900 >= 800.
        int relTime = (int) ((now - lastFrameTime) % duration);
        movie.setTime(relTime);
        movie.draw(canvas, 0, 0);

        boolean isFinished = false;
        if (now - lastFrameTime >= duration) {
            lastFrameTime = 0;
            if (gifListener != null)
                gifListener.onLoopCompleted();
            isFinished = true;
        }
        return isFinished;
    }

    public interface GifAnimationListener {
        public void onLoopCompleted();
    }

    private int readMovieResourceId(TypedArray arr, Context context, AttributeSet attrs) {
        int resourceId = 0;
        try {
            // Reads TypedArray's private mValue field. Any exception is printed and leaves the id
            // at 0.
            Field field = TypedArray.class.getDeclaredField("mValue");
            field.setAccessible(true);
            TypedValue value = (TypedValue) field.get(arr);
            resourceId = value.resourceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceId;
    }

    public void setGifListener(GifAnimationListener gifListener) {
        this.gifListener = gifListener;
    }

}
