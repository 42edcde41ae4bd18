/*
 * Thin wrappers over the Universal Image Loader singleton. initImageLoader configures it with
 * memory and disk caches, downloader timeouts and default display options. It has to run before
 * the display, load and clear methods, which all go through ImageLoader.getInstance(). The display
 * overloads fill in missing arguments with null or -1 and all end in the seven-argument
 * displayImage, which builds options through createDisplayOptionsBuilder when none are given.
 */
package com.galvolin.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galvolin.core.CoreApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageLoaderUtils
{

    /**
     * Scheme prefixes for the kinds of image address the loader accepts.
     */
    public static final String HTTP_PREFIX = "http://";
    public static final String FILE_PREFIX = "file://";
    public static final String CONTENT_PREFIX = "content://";
    public static final String ASSETS_PREFIX = "assets://";
    public static final String DRAWABLE_PREFIX = "drawable://";

    /**
     * 创建一个显示的option-builder
     *
     * @param defaultPicId  默认图片Id
     * @param cornerRadius  圆角半径
     * @param fadeinduation 动画显示的时间
     * @return DisplayImageOptions.Builder
     */
    public static final DisplayImageOptions.Builder createDisplayOptionsBuilder(int defaultPicId, int cornerRadius, int fadeinduation, BitmapFactory.Options opts)
    {

        // A fresh Options object is used when none is given, so the builder never receives null.
        if (opts == null)
            opts = new BitmapFactory.Options();
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder = new DisplayImageOptions.Builder();
        // With -1 no placeholder is set for any of the loading, empty-URI and failure states.
        if (defaultPicId != -1)
        {
            builder.showImageOnLoading(defaultPicId).showImageForEmptyUri(defaultPicId).showImageOnFail(defaultPicId);
        }
        // Images are cached in memory and on disk, EXIF orientation is honoured, and they are
        // decoded as RGB_565, which uses two bytes per pixel and has no alpha. A positive
        // cornerRadius picks the rounded displayer and fadeinduation is then unused. Otherwise
        // images fade in over that many milliseconds.
        builder.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).decodingOptions(opts).resetViewBeforeLoading(true)
                .displayer(cornerRadius > 0 ? new RoundedBitmapDisplayer(cornerRadius) : new FadeInBitmapDisplayer(fadeinduation));

        return builder;

    }

    /**
     * 清除内存缓存
     */
    public static void clearMemoryCache2()
    {
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * 初始化
     */
    public static void initImageLoader(Context context)
    {

        // The memory cache gets a sixth of the heap the runtime currently holds (totalMemory), so
        // 48 MB gives 8 MB. LIFO order serves the newest request first, and three threads run the
        // loads. Images cached in memory or on disk are limited to 720 x 480, and the disk cache
        // in the "cache" directory has no size limit. The downloader allows 5 s to connect and 30
        // s to read. defaultDisplayImageOptions is set twice, and the later value wins: no
        // placeholder and a 100 ms fade.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().tasksProcessingOrder(QueueProcessingType.LIFO).threadPoolSize(3)
                .memoryCache(new LruMemoryCache((int) (Runtime.getRuntime().totalMemory() / 6))).memoryCacheExtraOptions(720, 480)
                .diskCacheExtraOptions(720, 480, null)
                .diskCache(new UnlimitedDiscCache(DirUtils.getDir(CoreApplication.getInstance(context)
                        .getApplicationContext(), "cache")))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(
                        new BaseImageDownloader(CoreApplication.getInstance(context).getApplicationContext(), 5000, 30000))
                .defaultDisplayImageOptions(createDisplayOptionsBuilder(-1, 0, 100, null).build()).build();
        ImageLoaderConfiguration.createDefault(context);

        // Every other method in this class uses the singleton configured here.
        ImageLoader.getInstance().init(config);

    }

    /**
     * 显示图片
     *
     * @param ctx  Context
     * @param url  String
     * @param view ImageView
     */
    public static void displayImage(Context ctx, String url, ImageView view)
    {
        // -1 means no placeholder image.
        displayImage(ctx, url, view, -1);
    }

    public static void displayImage(Context ctx, String url, ImageView view, int defaultResId)
    {
        displayImage(ctx, url, view, null, defaultResId);
    }

    /**
     * 显示远程网络图片，会使用缓存
     *
     * @param ctx       上下文
     * @param url       图片的地址
     * @param view      图片ImageView
     * @param defaultId 默认图片ID
     */
    public static void displayImage(Context ctx, String url, ImageView view, DisplayImageOptions opts, int defaultId)
    {
        displayImage(ctx, url, view, opts, null, defaultId);
    }

    public static void displayImage(Context ctx, String url, ImageView view, DisplayImageOptions opts, ImageLoadingListener listener,
                                    int defaultId)
    {
        displayImage(ctx, url, view, opts, listener, null, defaultId);
    }

    public static void displayImage(Context ctx, String url, ImageView view, DisplayImageOptions opts, ImageLoadingListener listener,
                                    ImageLoadingProgressListener progLis, int defaultId)
    {
        // Options passed in are used as given, and defaultId is then ignored. Without them,
        // options with defaultId as the placeholder, square corners and a 100 ms fade are built on
        // each call.
        DisplayImageOptions op = opts;
        if (op == null)
        {
            op = createDisplayOptionsBuilder(defaultId, 0, 100, null).build();
        }
        ImageLoader loader = ImageLoader.getInstance();
        try
        {
            // Exceptions thrown by this call are logged and not rethrown. Failures that happen
            // later during loading reach listener instead.
            loader.displayImage(url, view, op, listener, progLis);
        }
        catch (Exception e)
        {
            LogUtil.error("ImageLoaderUtils exception:" + e.getMessage());
        }
    }

    public static void display(Context ctx, String url, ImageView view)
    {
        displayImage(ctx, url, view);
    }

    public static void display(Context ctx, String url, ImageView view, int defaultResId)
    {
        displayImage(ctx, url, view, defaultResId);
    }

    /**
     * The placeholder is shown while loading, for an empty url and on failure.
     */
    public static void displayImageWithPlaceholder(Context ctx, String url, ImageView view, int placeholderResId)
    {
        displayImage(ctx, url, view, placeholderResId);
    }

    public static void displayImageWithOptions(Context ctx, String url, ImageView view, DisplayImageOptions opts, int defaultId)
    {
        displayImage(ctx, url, view, opts, defaultId);
    }

    /**
     * 加载图片，但不直接显示
     *
     * @param path     图片的地址
     * @param listener
     */
    public static void loadImage2(String path, ImageLoadingListener listener)
    {
        // The bitmap arrives through listener rather than a view, with the default options set in
        // initImageLoader. Unlike displayImage, exceptions here reach the caller.
        ImageLoader.getInstance().loadImage(path, listener);
    }

    /**
     * 清除在磁盘上的缓存
     */
    public static void clearDiskCache2()
    {
        ImageLoader.getInstance().clearDiskCache();
    }

    /**
     * 清除所有的的缓存
     */
    public static void clearAllCaches()
    {
        // The disk cache is cleared first, then the memory cache.
        clearDiskCache2();
        clearMemoryCache2();
    }
}
