/*
 * Declares the callbacks the navigation-service presenter calls on top of those inherited from
 * BaseListView.
 */
package com.dt.fifth.modules.car.nav;

import com.dt.fifth.base.common.BaseListView;
import com.dt.fifth.network.parameter.bean.ProductBean;

import java.util.List;

public interface OpenNavServiceingView extends BaseListView {
    void allReadSuccess();
    void getProduceSuccess(List<ProductBean> p);
}
