/*
 * Callbacks the presenter uses: allReadSuccess after clear or delete, getProduceSuccess with
 * non-empty product lists.
 */
package com.dt.fifth.modules.car.renew;

import com.dt.fifth.base.common.BaseListView;
import com.dt.fifth.network.parameter.bean.ProductBean;

import java.util.List;

public interface RenewNavServiceView extends BaseListView {
    void allReadSuccess();

    void getProduceSuccess(List<ProductBean> bean);
}
