/*
 * Adapts a SoulPermission multi-permission check to a single callback that reports whether all
 * permissions were granted, plus the denied ones. On denial it shows a rationale dialog with retry
 * and cancel buttons, or the permission-settings dialog, before reporting failure.
 */
package com.dt.fifth.base.common.permission

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.dt.fifth.App
import com.dt.fifth.R
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

/**
 * 适配权限的申请,可处理是否需要提供权限说明，及申请权限失败后的操作
 */
class PermissionsWithRationaleAdapterKt(
    private val rationaleMessageMap: Map<String, String>,
    private val retryRunnable: Runnable?,
    permissionsListener: OnPermissionsListener?
) : CheckRequestPermissionsListener {

    private val mOnPermissionsListener: OnPermissionsListener? = permissionsListener

    override fun onAllPermissionOk(permissions: Array<out Permission>) {
        allGranted(true, null)
    }

    override fun onPermissionDenied(permissions: Array<out Permission>) {
        val activity = SoulPermission.getInstance().topActivity ?: return
        // Only the first denied permission decides the path: its shouldRationale flag picks the
        // branch, and its name selects the message and the settings entry. Every failure callback
        // still reports the whole denied array.
        val permission = permissions[0]
        Log.e("TAG", "onPermissionDenied: " + permission.shouldRationale())
        if (permission.shouldRationale()) {
            // Messages are looked up by permission name, and a missing or empty entry reports
            // failure without a dialog. Cancel, back and the negative button all report failure,
            // while the grant button only runs the retry.
            val rationaleMessage = rationaleMessageMap[permission.permissionName]
            if (!TextUtils.isEmpty(rationaleMessage)) {
                AlertDialog.Builder(activity)
                    .setTitle(App.INSTANCE.getString(R.string.permission_notice))
                    .setMessage(rationaleMessage)
                    .setOnCancelListener { allGranted(false, permissions.toList()) }
                    .setNegativeButton(App.INSTANCE.getString(R.string.cancel)){_,_->
                        allGranted(false, permissions.toList())
                    }
                    .setPositiveButton(App.INSTANCE.getString(R.string.permission_grant)) { _, _ ->
                        retryRunnable?.run()
                    }
                    .create()//固定写法
                    .show()
            } else allGranted(false, permissions.toList())
        } else {
            // Since isMIUI returns false, this branch always reaches the settings dialog, whose
            // completion callback reports failure.
            if (isMIUI()) {
                allGranted(false, permissions.toList())
            } else {
                PermissionManagerKt.showPermissionSettingDialog(activity, permission.permissionName) {
                    allGranted(false, permissions.toList())
                }
            }
        }
    }

    private fun allGranted(allGranted: Boolean, deniedPermission: List<Permission>?) {
        mOnPermissionsListener?.onAllPermissionGranted(allGranted, deniedPermission)
    }

    fun isMIUI() = false//未实现 MIUI 检测，始终返回 false

    /**
     * 多个权限请求结果
     */
    interface OnPermissionsListener {
        /**
         * allGranted is true only from onAllPermissionOk, which passes null for deniedPermission.
         * Otherwise deniedPermission holds every permission from the denied array.
         */
        fun onAllPermissionGranted(
            allGranted: Boolean,
            deniedPermission: List<Permission>?
        )
    }

}
