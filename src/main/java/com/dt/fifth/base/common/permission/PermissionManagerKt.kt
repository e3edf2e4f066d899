/*
 * Looks up a string resource through the application's global instance.
 */
package com.dt.fifth.base.common.permission

import com.dt.fifth.App

fun resString(stringRes: Int): String {
    return App.INSTANCE.getString(stringRes)
}
