/*
 * Wraps Glide. preload fetches an image into Glide's cache without a view, and loadImage puts an
 * image straight into an ImageView. loadGif loads a GIF through a custom target so that it can set
 * the loop count from RequestOptions before starting playback. Each call goes through
 * Glide.with(context), so the request follows that context's lifecycle.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads images and GIFs (by URL, file or android_asset URI) into views through Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void preload(Context context, String url, RequestOptions options) {
        Glide.with(context).load(url).preload();
    }

    public static void loadImage(Context context, ImageView view, String url, RequestOptions options) {
        Glide.with(context).load(url).into(view);
    }

    /** Shows the GIF in the view and plays it options.count times. */
    public static void loadGif(Context context, ImageView view, String url, RequestOptions options) {
        Glide.with(context).asGif().load(url).into(new CustomViewTarget<ImageView, GifDrawable>(view) {
            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                // A count of 0 or below loops forever. For example, count 3 plays three times,
                // while 0 or -1 passes LOOP_FOREVER.
                resource.setLoopCount(options.count > 0 ? options.count : GifDrawable.LOOP_FOREVER);
                view.setImageDrawable(resource);
                // A custom target does not start the animation itself, so it is started here once
                // the loop count is set.
                resource.start();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the view goes back to the placeholder, so it
                // keeps no drawable that Glide has taken back.
                view.setImageDrawable(placeholder);
            }
        });
    }
}
