// Stand-in for previewlibrary (com.previewlibrary.view.BasePhotoFragment): one page of the
// preview. Its layout (a subclass may supply its own) must hold a SmoothImageView; the picture
// is loaded into it through ZoomMediaLoader's loader.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;
import com.previewlibrary.wight.SmoothImageView;

public class BasePhotoFragment extends Fragment {

    static final String KEY_PATH = "key_item";
    static final String KEY_SING_FLING = "isSingleFling";

    /**
     * The page's root view and its picture, set in onViewCreated.
     */
    protected View rootView;
    protected SmoothImageView imageView;
    protected IThumbViewInfo beanViewInfo;

    /**
     * Creates a page of the given class showing one picture.
     */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass,
                                                IThumbViewInfo item, boolean isSingleFling) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            fragment = new BasePhotoFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATH, item);
        args.putBoolean(KEY_SING_FLING, isSingleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(new SmoothImageView(inflater.getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        imageView = findImageView(view);
        if (imageView == null) {
            throw new IllegalStateException(getClass().getName() + "'s layout has no SmoothImageView");
        }
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        beanViewInfo = args.getParcelable(KEY_PATH);
        // No tap or transform-out listener is set on the picture, so a tap does nothing here and a
        // fling never leaves the preview. In the library, a tap on an unzoomed picture closes it.
        imageView.setFlingOutEnabled(args.getBoolean(KEY_SING_FLING, true));
        if (beanViewInfo == null || beanViewInfo.getUrl() == null) {
            return;
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (errorDrawable != null && imageView != null) {
                    imageView.setImageDrawable(errorDrawable);
                }
            }
        };
        String url = beanViewInfo.getUrl();
        if (url.toLowerCase().endsWith(".gif")) {
            ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, imageView, target);
        } else {
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, imageView, target);
        }
    }

    private static SmoothImageView findImageView(View view) {
        if (view instanceof SmoothImageView) {
            return (SmoothImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SmoothImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        imageView = null;
    }
}
