/*
 * View interface for the face-to-face team screen; it adds nothing to BaseView.
 */
package com.dt.fifth.modules.team.face;

import com.dt.fifth.base.common.BaseView;

public interface FaceToFaceTeamView extends BaseView {

}
