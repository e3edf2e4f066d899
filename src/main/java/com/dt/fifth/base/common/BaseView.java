/*
 * The minimum view contract for presenters: each view returns its BaseActivity, and
 * BaseListFragment returns null here.
 */
package com.dt.fifth.base.common;

public interface BaseView {
    BaseActivity getBaseActivity();
}
