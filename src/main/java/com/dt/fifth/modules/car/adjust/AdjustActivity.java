/*
 * Static screen that shows a full-width adjustment image and a title. It has no presenter and no
 * injection, so all work happens in initView.
 */
package com.dt.fifth.modules.car.adjust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.base.common.utils.ResourceUtil;

public class AdjustActivity extends BaseActivity<AdjustView> {
    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_adjust;
    }

    @Override
    protected BasePresenter<AdjustView> createPresenter() {
        // No presenter is created; the screen makes no requests and keeps no view state beyond the
        // layout.
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        // Dagger injection is switched off for this screen, since it has no fields to inject.
        return false;
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The car type defaults to 0 when the launching intent does not carry the extra.
        int carType = intent.getIntExtra("carType", 0);
        if (carType == 2) {
            if (!LanguageUtils.isZhText() && !LanguageUtils.isDeText() && !LanguageUtils.isFrText()){

            }
        }
        // The drawable is looked up by its resource name at runtime rather than through
        // R.drawable.
        int id = ResourceUtil.getDrawableId(this, "adjust");
        ImageView imageView = findViewById(R.id.adjustImg);
        // Glide loads the resource id into the image, scaling it off the main thread.
        Glide.with(this).load(id).into(imageView);
        setTitle(getString(R.string.adjustment_and_repair));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Right-hand title text is recoloured to the shared main text colour.
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this,R.color.main_color_222222));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
