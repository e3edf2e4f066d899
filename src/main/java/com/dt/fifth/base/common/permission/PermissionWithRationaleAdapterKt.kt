/*
 * Adapts a SoulPermission single-permission check to a two-callback listener. A grant goes
 * straight to onGranted; a denial shows either a rationale dialog or the permission-settings
 * dialog.
 */
package com.dt.fifth.base.common.permission

import androidx.appcompat.app.AlertDialog
import com.dt.fifth.App
import com.dt.fifth.R
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener

class PermissionWithRationaleAdapterKt(
    private val rationaleMessage: String?,
    private val retryRunnable: Runnable?,
    singlePermissionListener: OnSinglePermissionListener?
) : CheckRequestPermissionListener {

    private val mSinglePermissionListener: OnSinglePermissionListener? = singlePermissionListener

    override fun onPermissionOk(permission: Permission) {
        mSinglePermissionListener?.onGranted(permission)
    }

    override fun onPermissionDenied(permission: Permission) {
        // Without a top activity no dialog can be built, so the method returns and the listener
        // hears neither onGranted nor onDenied.
        val activity = SoulPermission.getInstance().topActivity ?: return
        if (permission.shouldRationale()) {
            // A null or empty message skips the dialog and reports onDenied at once. Cancelling
            // the dialog also reports onDenied, but the grant button only runs the retry Runnable,
            // so the outcome comes from that next request.
            if (!rationaleMessage.isNullOrEmpty()) {
                AlertDialog.Builder(activity)
                    .setTitle(App.INSTANCE.getString(R.string.permission_notice))
                    .setMessage(rationaleMessage)
                    .setOnCancelListener { mSinglePermissionListener?.onDenied() }
                    .setPositiveButton(App.INSTANCE.getString(R.string.permission_grant)) { _, _ ->
                        retryRunnable?.run()
                    }
                    .create()//固定写法
                    .show()
            } else mSinglePermissionListener?.onDenied()
        } else {
            // Closing the settings dialog always reports onDenied here, even if the user grants
            // the permission in settings.
            PermissionManagerKt.showPermissionSettingDialog(activity, permission.permissionName) {
                mSinglePermissionListener?.onDenied()
            }
        }
    }

    interface OnSinglePermissionListener {
        fun onGranted(permission: Permission?)
        fun onDenied()
    }

}
