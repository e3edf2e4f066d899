/*
 * Shows three purchasable products in three selectable panels and starts a purchase for the
 * selected one. On start it asks the presenter for the product list and preselects the first
 * panel. A tap on a panel stores its index (0, 1 or 2) and moves the highlight to it. A tap on
 * renew_now hands that index to the presenter's payProduce, which only acts once products are
 * loaded. getProduceSuccess fills the name and price texts for the first three products, and the
 * right title-bar action calls bike_exception_clear.
 */
package com.dt.fifth.modules.car.renew;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.base.common.utils.LanguageUtils;
import com.dt.fifth.network.parameter.bean.AllResBean;
import com.dt.fifth.network.parameter.bean.BikerExceptionBean;
import com.dt.fifth.network.parameter.bean.ProductBean;

import java.util.List;

import javax.inject.Inject;

public class RenewNavServiceActivity extends BaseActivity<RenewNavServiceView> implements RenewNavServiceView {

    /**
     * createPresenter returns this field, so it stays null unless
     * RenewNavServiceActivity_MembersInjector has already set it.
     */
    @Inject
    RenewNavServicePresenter mPresenter;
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
     * Index of the highlighted panel, 0 to 2, used as a position in the presenter's product list;
     * it starts at 0 to match the preselection in initView.
     */
    private int currentSelectProduceId = 0;
    /**
     * Sent unchanged as the payType argument of svs_product_list.
     */
    private final String PAY_TYPE = "1";

    @Override
    protected BasePresenter<RenewNavServiceView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.navigation_service_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setNavServiceTitleBarStyle();
        // The request is asynchronous; names and prices appear later through getProduceSuccess.
        mPresenter.svs_product_list(PAY_TYPE);
        // Preselecting here keeps the stored index and the highlighted panel in agreement before
        // the user taps anything.
        selectBayLayout(five_layout.getId());
    }

    @Override
    public void onClickRightCtv() {
        mPresenter.bike_exception_clear();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Only the index is passed; the presenter ignores it while its product list is null or has
        // no entry at that position.
        setOnClick(R.id.renew_now, o -> mPresenter.payProduce(currentSelectProduceId));

        setOnClick(five_layout, o -> selectBayLayout(five_layout.getId()));
        setOnClick(fifteen_layout, o -> selectBayLayout(fifteen_layout.getId()));
        setOnClick(fifty_layout, o -> selectBayLayout(fifty_layout.getId()));
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_renew_nav_serviceing;
    }

    @Override
    public void setSuccess(AllResBean data) {
        BikerExceptionBean bean = (BikerExceptionBean) data;
    }

    @Override
    public void setFail() {

    }

    /**
     * Gives the panel with the given view id the selected background and the other two the plain
     * one, and records its index, e.g. fifteen_layout gives index 1. An id matching no case
     * changes nothing.
     */
    private void selectBayLayout(int id){
        Drawable d1 = getResources().getDrawable(R.drawable.pay_num_ly_select);
        Drawable d2 = getResources().getDrawable(R.drawable.pay_num_ly);
        switch (id){
            case R.id.five_layout:
                currentSelectProduceId = 0;
                five_layout.setBackgroundDrawable(d1);
                fifteen_layout.setBackgroundDrawable(d2);
                fifty_layout.setBackgroundDrawable(d2);
                break;
            case R.id.fifteen_layout:
                currentSelectProduceId = 1;
                five_layout.setBackgroundDrawable(d2);
                fifteen_layout.setBackgroundDrawable(d1);
                fifty_layout.setBackgroundDrawable(d2);
                break;
            case R.id.fifty_layout:
                currentSelectProduceId = 2;
                five_layout.setBackgroundDrawable(d2);
                fifteen_layout.setBackgroundDrawable(d2);
                fifty_layout.setBackgroundDrawable(d1);
                break;
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void allReadSuccess() {

    }

    @Override
    public void getProduceSuccess(List<ProductBean> bean) {
        // Only positions 0 to 2 have views, so any further products are skipped; with fewer than
        // three, the remaining views keep their layout text.
        for (int i=0;i<bean.size();i++){
            ProductBean bean1 = bean.get(i);
            switch(i){
                case 0:
                    // Chinese text gets name; every other language gets nameEn.
                    if (LanguageUtils.isZhText()){
                        produce1Name.setText(bean1.name);
                    }else{
                        produce1Name.setText(bean1.nameEn);
                    }
                    // Concatenating with an empty string passes a String to setText, whatever the
                    // numeric type of price.
                    produce1Price.setText(""+bean1.price);
                    break;
                case 1:
                    if (LanguageUtils.isZhText()) {
                        produce2Name.setText(bean1.name);
                    } else {
                        produce2Name.setText(bean1.nameEn);
                    }
                    produce2Price.setText(""+bean1.price);
                    break;
                case 2:
                    if (LanguageUtils.isZhText()) {
                        produce3Name.setText(bean1.name);
                    } else {
                        produce3Name.setText(bean1.nameEn);
                    }
                    produce3Price.setText(""+bean1.price);
                    break;
            }
        }
    }

}
