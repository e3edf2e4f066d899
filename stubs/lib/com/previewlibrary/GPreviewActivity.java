// Stand-in for previewlibrary (com.previewlibrary.GPreviewActivity): shows the pictures given by
// GPreviewBuilder full screen, one BasePhotoFragment page each, in a ViewPager with an "n/total"
// or dot indicator.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SING_FLING = "isSingleFling";
    static final String KEY_CLASS_NAME = "className";
    static final String KEY_TYPE = "type";

    /**
     * Fixed, so restored pages find their container again after a restart.
     */
    private static final int PAGER_ID = 0x0EEE0001;

    private final List<IThumbViewInfo> imgUrls = new ArrayList<>();
    private ViewPager viewPager;
    private TextView indicator;
    private GPreviewBuilder.IndicatorType type;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> list = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (list != null) {
            imgUrls.addAll(list);
        }
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SING_FLING, false);
        final Class<? extends BasePhotoFragment> fragmentClass = getIntent().hasExtra(KEY_CLASS_NAME)
                ? (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(KEY_CLASS_NAME)
                : BasePhotoFragment.class;
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        if (type == null) {
            type = GPreviewBuilder.IndicatorType.Dot;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(PAGER_ID);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        root.addView(indicator, lp);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(fragmentClass, imgUrls.get(position), singleFling);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        if (savedInstanceState == null && position >= 0 && position < imgUrls.size()) {
            viewPager.setCurrentItem(position, false);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // A single picture needs no indicator.
        if (imgUrls.size() <= 1) {
            indicator.setText("");
            return;
        }
        if (type == GPreviewBuilder.IndicatorType.Number) {
            indicator.setText((position + 1) + "/" + imgUrls.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < imgUrls.size(); i++) {
                dots.append(i == position ? '●' : '○');
            }
            indicator.setText(dots);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Leaves the preview with a fade.
     */
    public void transformOut() {
        // Closes at once with a fade, and the thumbnail bounds are never read. The library first
        // animates the current picture back to its thumbnail's bounds, then finishes.
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        transformOut();
    }
}
