/*
 * Callbacks the medal presenter uses to hand a loaded list, or a failure, back to the screen.
 */
package com.dt.fifth.modules.my.medal;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.MedalBean;

import java.util.List;

public interface MyMedalListView extends BaseView {
    void setSuccess(List<MedalBean> medalBeans);

    void setFail();
}
