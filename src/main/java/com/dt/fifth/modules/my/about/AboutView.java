/*
 * Callback the presenter uses to hand the view the version entry it selected.
 */
package com.dt.fifth.modules.my.about;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.SysVersion;

public interface AboutView extends BaseView {


    /**
     * 获取平台信息
     */
    void sys_version(SysVersion bean);
}
