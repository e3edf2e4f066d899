/*
 * Callbacks the presenter uses to report results: the full thread as a list, one appended message
 * after a send, or a load failure.
 */
package com.dt.fifth.modules.my.feedback.details;

import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.network.parameter.bean.FeedBackDetails;

import java.util.List;

public interface FeedBackDetailsView extends BaseView {

    void setSuccess(List<FeedBackDetails> feedBackDetails);

    void setSuccess(FeedBackDetails feedBackDetails);

    void setFail();
}
