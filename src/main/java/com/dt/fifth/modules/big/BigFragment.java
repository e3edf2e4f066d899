/*
 * One page of the large-picture viewer, built on the preview library's photo fragment with its own
 * tap handling. A tap on the background or on the picture, made while the picture is at its
 * smallest zoom, runs the hosting GPreviewActivity's exit transition. Before exiting, and when the
 * exit transform starts, the picture view gets back the drawable kept by MySmoothImageView, if
 * there is one, so the exit animation shows that image.
 */
package com.dt.fifth.modules.big;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dt.fifth.R;
import com.dt.fifth.base.common.widget.image.MySmoothImageView;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.wight.SmoothImageView;

import uk.co.senab2.photoview2.PhotoViewAttacher;

public class BigFragment extends BasePhotoFragment {

    private boolean isLoadImg = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /****************************************************
         * 设置点击事件
         *****************************************************/
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoadImg) {
                    imageView.setImageResource(R.drawable.icon_gap);
                }
                // The exit runs only when checkMinScale reports the smallest zoom; a tap on a
                // zoomed-in picture goes no further.
                if (imageView.checkMinScale()) {
                    //支持activity 转场动画退出
                    if (((GPreviewActivity) getActivity()).getViewPager() != null) {
                        ((GPreviewActivity) getActivity()).transformOut();
                    }
                }
            }
        });

        /****************************************************
         * 设置点击事件
         *****************************************************/
        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Same zoom gate as the background tap, so taps on the picture itself also exit
                // only from the smallest zoom.
                if (imageView.checkMinScale()) {
                    // Only MySmoothImageView keeps an earlier drawable; other view types skip the
                    // restore and go straight to the exit.
                    if (imageView instanceof MySmoothImageView) {
                        MySmoothImageView view1 = (MySmoothImageView) imageView;
                        if (null != view1.getOldDrawable()) {
                            imageView.setImageDrawable(view1.getOldDrawable());
                        }
                    }
                    //支持activity 转场动画退出
                    if (((GPreviewActivity) getActivity()).getViewPager() != null) {
                        ((GPreviewActivity) getActivity()).transformOut();
                    }
                }
            }
        });

        /****************************************************
         * 转场过程开始事件
         *****************************************************/
        imageView.setTransformOutListener(new SmoothImageView.OnTransformOutListener() {
            @Override
            public void onTransformOut() {
                // Restores the kept drawable at the start of the exit transform, so the shrinking
                // animation shows that image rather than whatever the view currently holds.
                if (imageView instanceof MySmoothImageView) {
                    MySmoothImageView view1 = (MySmoothImageView) imageView;
                    if (null != view1.getOldDrawable()) {
                        imageView.setImageDrawable(view1.getOldDrawable());
                    }
                }
                //支持activity 转场动画退出
                if (((GPreviewActivity) getActivity()).getViewPager() != null) {
                    ((GPreviewActivity) getActivity()).transformOut();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page from R.layout.fragment_big without attaching it, as a fragment's view
        // must be returned unattached.
        return inflater.inflate(R.layout.fragment_big, container, false);
    }

}
