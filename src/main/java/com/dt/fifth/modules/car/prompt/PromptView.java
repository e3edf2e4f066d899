package com.dt.fifth.modules.car.prompt;

import com.dt.fifth.base.common.BaseListView;

/**
 * 消息中心
 */
public interface PromptView extends BaseListView {

    /***
     * 全部已读成功
     */
    void allReadSuccess();
}
