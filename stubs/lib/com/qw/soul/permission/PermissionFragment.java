// Stand-in for SoulPermission: the headless fragment that asks the system for permissions and
// passes the answer back to SoulPermission.
package com.qw.soul.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5011;
    private static final String KEY_PERMISSIONS = "permissions";

    private Runnable onResult;

    static void request(FragmentActivity activity, String[] permissions, Runnable onResult) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.onResult = onResult;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "soul_permission").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && onResult != null) {
            //noinspection deprecation
            requestPermissions(requireArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
        } else {
            // Recreated after a restart: the listener is gone, so nothing is waiting for the answer.
            remove();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        remove();
        if (onResult != null) {
            Runnable callback = onResult;
            onResult = null;
            callback.run();
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
