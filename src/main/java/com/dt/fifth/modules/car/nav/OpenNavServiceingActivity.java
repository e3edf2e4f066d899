/*
 * Screen for choosing and paying for one of three navigation service products. On start it asks
 * the presenter for the product list with a fixed pay type and selects the first card. The
 * presenter answers through getProduceSuccess, which fills up to three name and price slots.
 * Tapping a card moves the highlight and records its position in currentSelectProduceId. The
 * activate button then passes that position to payProduce.
 */
package com.dt.fifth.modules.car.nav;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.enums.TopBarType;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;
import com.dt.fifth.network.parameter.bean.ProductBean;

import java.util.List;

import javax.inject.Inject;

public class OpenNavServiceingActivity extends BaseActivity<OpenNavServiceingView> implements OpenNavServiceingView {
    @Inject
    OpenNavServiceingPresenter mPresenter;
    @BindView(R.id.activate_now)
    Button activate_now;
    @BindView(R.id.five_layout)
    RelativeLayout five_layout;
    @BindView(R.id.fifteen_layout)
    RelativeLayout fifteen_layout;
    @BindView(R.id.fifty_layout)
    RelativeLayout fifty_layout;
    @BindView(R.id.produce1Name)
    TextView produce1Name;
    @BindView(R.id.produce2Name)
    TextView produce2Name;
    @BindView(R.id.produce3Name)
    TextView produce3Name;
    @BindView(R.id.produce1Price)
    TextView produce1Price;
    @BindView(R.id.produce2Price)
    TextView produce2Price;
    @BindView(R.id.produce3Price)
    TextView produce3Price;
    /**
     * Pay type sent with the product list request, the same for every request from this screen.
     */
    private final String PAY_TYPE = "1";
    /**
     * Position of the selected card, 0 to 2, matching the order in which getProduceSuccess fills
     * the slots.
     */
    private int currentSelectProduceId = 0;

    @Override
    protected BasePresenter<OpenNavServiceingView> createPresenter() {
        // mPresenter is filled by OpenNavServiceingActivity_MembersInjector, so this returns null
        // if injection has not yet run.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.navigation_service_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setNavServiceTitleBarStyle();
        // The result arrives later through getProduceSuccess, not as a return value here.
        mPresenter.svs_product_list(PAY_TYPE);
        // Highlights the first card at start so that the default position 0 and the visible
        // selection agree before any tap.
        selectBayLayout(five_layout.getId());
    }

    @Override
    public void onClickRightCtv() {
        // The title bar's right control only forwards to the presenter and changes no state in
        // this screen.
        mPresenter.bike_exception_clear();
    }

    @Override
    protected void setListener() {
        setOnClick(activate_now, obj -> {
            // Sends the position stored by the last card tap. With no tap it is 0, the first card.
            mPresenter.payProduce(currentSelectProduceId);
        });

        setOnClick(five_layout, obj -> {
            selectBayLayout(five_layout.getId());
        });

        setOnClick(fifteen_layout, obj -> {
            selectBayLayout(fifteen_layout.getId());
        });

        setOnClick(fifty_layout, obj -> {
            selectBayLayout(fifty_layout.getId());
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    public void setFail() {

    }

    @Override
    public void setSuccess(AllResBean data) {
        BikerExceptionBean bikerExceptionBean = (BikerExceptionBean) data;
    }

    @Override
    public void allReadSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    /**
     * Highlights the card with the given id, resets the other two and stores the card's position
     * in currentSelectProduceId. For example, tapping fifteen_layout sets the position to 1 and
     * gives only that card the select background. An id that matches none of the three cases
     * changes nothing.
     */
    private void selectBayLayout(int layoutId) {
        // Both drawables are loaded again on each call, and the unselected drawable is shared by
        // the two other cards.
        Drawable drawableSelect = getResources().getDrawable(R.drawable.pay_num_ly_select);
        Drawable drawableGreen = getResources().getDrawable(R.drawable.pay_num_ly);
        switch (layoutId) {
            case R.id.five_layout:
                currentSelectProduceId = 0;
                five_layout.setBackgroundDrawable(drawableSelect);
                fifteen_layout.setBackgroundDrawable(drawableGreen);
                fifty_layout.setBackgroundDrawable(drawableGreen);
                break;
            case R.id.fifteen_layout:
                currentSelectProduceId = 1;
                five_layout.setBackgroundDrawable(drawableGreen);
                fifteen_layout.setBackgroundDrawable(drawableSelect);
                fifty_layout.setBackgroundDrawable(drawableGreen);
                break;
            case R.id.fifty_layout:
                currentSelectProduceId = 2;
                five_layout.setBackgroundDrawable(drawableGreen);
                fifteen_layout.setBackgroundDrawable(drawableGreen);
                fifty_layout.setBackgroundDrawable(drawableSelect);
                break;
        }
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_open_nav_serviceing;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.pay_nav_service_backgroud;
    }

    /**
     * Fills the product slots by list position: item 0 goes into the first name and price views,
     * item 1 into the second, item 2 into the third. Items past index 2 are ignored. With fewer
     * than three items the unfilled slots keep their previous text, and an empty list changes
     * nothing.
     */
    @Override
    public void getProduceSuccess(List<ProductBean> bean) {
        for (int i = 0; i < bean.size(); i++) {
            ProductBean produceBean = bean.get(i);
            switch (i) {
                case 0:
                    // Shows the name field when LanguageUtils reports Chinese text, and nameEn
                    // otherwise. The same choice is repeated for each slot.
                    if (LanguageUtils.isZhText()) {
                        produce1Name.setText(produceBean.name);
                    } else {
                        produce1Name.setText(produceBean.nameEn);
                    }
                    // Concatenating with an empty string turns the price into its string form
                    // before it is shown.
                    produce1Price.setText("" + produceBean.price);
                    break;
                case 1:
                    if (LanguageUtils.isZhText()) {
                        produce2Name.setText(produceBean.name);
                    } else {
                        produce2Name.setText(produceBean.nameEn);
                    }
                    produce2Price.setText("" + produceBean.price);
                    break;
                case 2:
                    if (LanguageUtils.isZhText()) {
                        produce3Name.setText(produceBean.name);
                    } else {
                        produce3Name.setText(produceBean.nameEn);
                    }
                    produce3Price.setText("" + produceBean.price);
                    break;
            }
        }
    }
}
