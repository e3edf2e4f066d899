/*
 * Gives the presenter the fragment and hosting activity it binds requests to, on top of the list
 * result callbacks from BaseListView.
 */
package com.dt.fifth.modules.classify;

import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.base.common.BaseFragment;
import com.dt.fifth.base.common.BaseListView;
import com.dt.fifth.base.common.BaseView;

public interface ClassifyView extends BaseListView {

    BaseFragment<ClassifyView> getBaseFragment();

    BaseFragment<BaseView> getFragment();

    FragmentActivity getFragmentActivity();

}
