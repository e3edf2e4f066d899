/*
 * Wraps runtime permission checks and requests in static helpers that Java code can call. Each
 * request helper builds a map from permission to rationale string and passes it to
 * checkAndRequestPermissions. That method puts the map, a retry runnable and the caller's listener
 * into an adapter, then sends the map keys to SoulPermission. Every named helper's retry runnable
 * calls that same helper again, so a retry repeats the whole round with a freshly built map.
 * Labels and messages come from string resources through resString, so the application instance
 * must exist before any helper runs.
 */
package com.dt.fifth.base.common.permission

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.dt.fifth.R
import com.dt.fifth.base.common.permission.PermissionWithRationaleAdapterKt.OnSinglePermissionListener
import com.dt.fifth.base.common.permission.PermissionsWithRationaleAdapterKt.OnPermissionsListener
import com.dt.fifth.base.common.utils.ToastUtils
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions

object PermissionManagerKt {

    /**
     * Passed to goApplicationSettings when the settings dialog sends the user to the app's system
     * settings page.
     */
    const val PERMISSION_REQUEST_CODE = 0x1000

    @JvmStatic
    fun checkAndRequestPermissions(
        permissionsMap: Map<String, String>,
        retryRunnable: Runnable?,
        permissionsListener: OnPermissionsListener?
    ) {
        // The adapter keeps the whole map, so each permission's rationale travels with it, and
        // only the keys go to SoulPermission. mapOf keeps insertion order, so the request array
        // lists permissions in the order the caller wrote them.
        val listener = PermissionsWithRationaleAdapterKt(permissionsMap, retryRunnable, permissionsListener)
        SoulPermission.getInstance().checkAndRequestPermissions(
            Permissions.build(*permissionsMap.keys.toTypedArray()), listener
        )
    }

    @JvmStatic
    fun checkAndRequestPermission(
        permission: String,
        rationaleMessage: String,
        retryRunnable: Runnable?,
        singlePermissionListener: OnSinglePermissionListener?
    ) {
        // This is the single-permission form of checkAndRequestPermissions: the rationale, retry
        // runnable and listener go into the adapter, and SoulPermission reports back to that
        // adapter.
        val listener = PermissionWithRationaleAdapterKt(rationaleMessage, retryRunnable, singlePermissionListener)
        SoulPermission.getInstance().checkAndRequestPermission(permission, listener)
    }

    @JvmStatic
    fun showPermissionSettingDialog(context: Context, permission: String, listener: DialogInterface.OnCancelListener?) {
        val permissionName = getPermissionNameDesc(permission)
        // The message format gets the readable permission name twice; for example, for CAMERA both
        // placeholders receive the permission_camera label.
        AlertDialog.Builder(context)
            .setTitle(resString(R.string.permission_notice))
            .setMessage(String.format(resString(R.string.permission_to_setting_notice), permissionName, permissionName))
            .setOnCancelListener(listener)
            .setNegativeButton(resString(R.string.cancel)) { dialog, which ->
                listener?.onCancel(dialog)
            }
            .setPositiveButton(resString(R.string.permission_to_setting)) { dialog, which ->
                SoulPermission.getInstance().goApplicationSettings(PERMISSION_REQUEST_CODE)
            }
            .create().show()
    }

    @JvmStatic
    fun checkPermission(permission: String): Boolean {
        return SoulPermission.getInstance().checkSinglePermission(permission).isGranted
    }

    @JvmStatic
    fun checkLocationPermission(): Boolean {
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Returns true only when fine and coarse location are both granted; if one is granted and
        // the other denied, it returns false.
        return SoulPermission.getInstance().checkPermissions(*locationPermissions.toTypedArray()).all { it.isGranted }
    }

    /**
     * Only requestBackgroundLocationPermission calls this method, and its retry runnable calls it
     * again with the same arguments.
     */
    private fun requestSinglePermission(
        permission: String,
        rationaleMessage: String,
        deniedMessage: String,
        onGrant: () -> Unit,
        onDenied: (() -> Boolean)? = null
    ) {
        checkAndRequestPermission(permission, rationaleMessage, {
            requestSinglePermission(permission, rationaleMessage, deniedMessage, onGrant, onDenied)
        }, object : OnSinglePermissionListener {
            override fun onGranted(permission: Permission?) {
                onGrant()
            }

            override fun onDenied() {
                // If onDenied returns true, the caller has handled the denial and the toast is
                // skipped; null or false both show deniedMessage.
                // requestBackgroundLocationPermission passes null, so every denial there shows the
                // toast.
                if (onDenied?.invoke() != true) {
                    ToastUtils.showLong(deniedMessage)
                }
            }

        })
    }

    /**
     * Maps a permission or permission group to the readable label shown in the settings dialog.
     * Anything not listed, such as BLUETOOTH, falls through to permission_undefined.
     */
    private fun getPermissionNameDesc(permissionName: String): String {
        return when (permissionName) {
            // Call log, SIP, voicemail and outgoing-call permissions share the call label, while
            // READ_PHONE_STATE gets its own label below.
            Manifest.permission.READ_CALL_LOG, Manifest.permission_group.PHONE,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ADD_VOICEMAIL ->
                resString(R.string.permission_call)

            // Background location shares the plain location label.
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission_group.LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION ->
                resString(R.string.permission_location)

            Manifest.permission_group.CAMERA, Manifest.permission.CAMERA -> resString(R.string.permission_camera)

            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                resString(R.string.permission_storage)

            Manifest.permission.READ_PHONE_STATE -> resString(R.string.permission_phone_status)

            Manifest.permission_group.MICROPHONE, Manifest.permission.RECORD_AUDIO -> resString(R.string.permission_microphone)

            else -> resString(R.string.permission_undefined)
        }
    }

    /**
     * 常用权限申请封装
     */
    @JvmStatic
    fun requestLocationPermission(permissionsListener: OnPermissionsListener?) {
        // Fine and coarse location are requested together in one round and share one notice
        // string.
        val permissions = mapOf(
            Manifest.permission.ACCESS_FINE_LOCATION to resString(R.string.permission_location_notice),
            Manifest.permission.ACCESS_COARSE_LOCATION to resString(R.string.permission_location_notice),
        )
        checkAndRequestPermissions(permissions, { requestLocationPermission(permissionsListener) }, permissionsListener)
    }


    /**
     * 后台定位权限
     */
    @JvmStatic
    fun requestBackgroundLocationPermission(onGrant: () -> Unit) {
        val rationaleMessage = resString(R.string.permission_background_location_notice)
        val deniedMessage = resString(R.string.permission_background_location_request_denied)
        requestSinglePermission(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            rationaleMessage,
            deniedMessage,
            onGrant,
            null
        )
    }

    @JvmStatic
    fun requestAppAllPermissions(permissionsListener: OnPermissionsListener?) {
        // These entries carry no notice resource, unlike the location, camera, storage and audio
        // helpers.
        val permissions = mapOf(
            Manifest.permission.ACCESS_FINE_LOCATION to "",
            Manifest.permission.ACCESS_COARSE_LOCATION to "",
            Manifest.permission.BLUETOOTH to "",
            Manifest.permission.READ_PHONE_STATE to "",
            Manifest.permission.READ_CALL_LOG to "",
        )

        checkAndRequestPermissions(permissions, { requestAppAllPermissions(permissionsListener) }, permissionsListener)
    }

    @JvmStatic
    fun requestAppBluePermissions(permissionsListener: OnPermissionsListener?) {
        var permissions: Map<String, String>
        // On API 31 (VERSION_CODES.S) and later, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are added;
        // older versions ask only for fine location and BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = mapOf(
                Manifest.permission.ACCESS_FINE_LOCATION to "",
                Manifest.permission.BLUETOOTH to "",
                Manifest.permission.BLUETOOTH_SCAN to "",
                Manifest.permission.BLUETOOTH_CONNECT to "",
            )
        } else {
            permissions = mapOf(
                Manifest.permission.ACCESS_FINE_LOCATION to "",
                Manifest.permission.BLUETOOTH to "",
            )
        }
        checkAndRequestPermissions(permissions, { requestAppBluePermissions(permissionsListener) }, permissionsListener)
    }

    /**
     * 请求：相机和存储权限
     */
    @JvmStatic
    fun requestCameraAndStoragePermission(permissionsListener: OnPermissionsListener?) {
        // The two storage entries share one notice string, while CAMERA has its own.
        val permissions = mapOf(
            Manifest.permission.CAMERA to resString(R.string.permission_camera_notice),
            Manifest.permission.WRITE_EXTERNAL_STORAGE to resString(R.string.permission_storage_notice),
            Manifest.permission.READ_EXTERNAL_STORAGE to resString(R.string.permission_storage_notice)
        )
        checkAndRequestPermissions(
            permissions,
            { requestCameraAndStoragePermission(permissionsListener) },
            permissionsListener
        )
    }

    /**
     * 请求：存储读写权限
     */
    @JvmStatic
    fun requestStoragePermission(permissionsListener: OnPermissionsListener?) {
        val permissions = mapOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE to resString(R.string.permission_storage_notice),
            Manifest.permission.READ_EXTERNAL_STORAGE to resString(R.string.permission_storage_notice)
        )
        checkAndRequestPermissions(permissions, { requestStoragePermission(permissionsListener) }, permissionsListener)
    }

    /**
     * 请求：录音权限
     */
    @JvmStatic
    fun requestAudioRecordPermission(permissionsListener: OnPermissionsListener?) {
        // Audio recording is requested in the same round as both storage permissions.
        val permissions = mapOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE to resString(R.string.permission_storage_notice),
            Manifest.permission.READ_EXTERNAL_STORAGE to resString(R.string.permission_storage_notice),
            Manifest.permission.RECORD_AUDIO to resString(R.string.permission_audio_record_notice),
        )
        checkAndRequestPermissions(permissions, { requestAudioRecordPermission(permissionsListener) }, permissionsListener)
    }
}
