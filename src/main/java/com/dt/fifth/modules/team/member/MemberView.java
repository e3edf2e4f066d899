/*
 * View contract; the presenter calls deleteSuccess after the server accepts a member deletion.
 */
package com.dt.fifth.modules.team.member;

import com.dt.fifth.base.common.BaseView;

public interface MemberView extends BaseView {
    void deleteSuccess();
}
