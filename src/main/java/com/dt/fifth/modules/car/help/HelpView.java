/*
 * View contract for the help list, adding nothing beyond the list callbacks.
 */
package com.dt.fifth.modules.car.help;

import com.dt.fifth.base.common.BaseListView;

public interface HelpView extends BaseListView {
}
