/*
 * Contract between this module's view and its presenter: a navigation call taking an organize
 * flag, the hosting fragment in two typings, and the outcome of the medal list query.
 */
package com.dt.fifth.modules.my;

import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.MedalBean;

import java.util.List;

public interface MyView extends BaseView {

    void navQuery(boolean isOrganize);

    BaseFragment<BaseView> getFragment();

    BaseFragment<MyView> getBaseFragment();

    /**
     * 查询勋章失败
     */
    void medal_list_fail();

    /**
     * 查询勋章成功
     */
    void medal_list_success(List<MedalBean> list);
}
