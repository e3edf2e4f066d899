/*
 * Glide-based loader for the preview library. Still pictures and GIFs load with a placeholder, and
 * the library's MySimpleTarget is told when loading succeeds or fails so the page can react.
 * onStop and clearMemory pass lifecycle and memory requests on to Glide.
 */
package com.dt.fifth.modules.big;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dt.fifth.R;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, final ImageView imageView, final MySimpleTarget simpleTarget) {

        // Still pictures load into a custom target, so Glide does not set the view itself.
        // fitCenter scales the picture to fit inside the view.
        Glide.with(context).load(path)
                .placeholder(R.mipmap.default_graph)
                .fitCenter()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The callback is told first, and then the drawable is put in the view by
                        // hand, since the custom target does not do it.
                        simpleTarget.onResourceReady();
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable){
                        simpleTarget.onLoadFailed(errorDrawable);
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        // GIFs load straight into the view, with the listener used only to notify. dontAnimate
        // turns off Glide's transition when the image appears.
        Glide.with(context).load(path)
                .placeholder(R.mipmap.default_graph)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The listener receives a GlideException rather than an error drawable, so
                        // the callback gets null.
                        simpleTarget.onLoadFailed(null);
                        // Returning false from both listener methods leaves the request to Glide's
                        // normal handling, so the target still receives the resource or the error.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }


    @Override
    public void onStop(Fragment context) {
        // Pauses the requests that Glide tracks for this fragment.
        Glide.with(context).onStop();

    }


    @Override
    public void clearMemory(Context c) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(c).clearMemory();
    }
}
