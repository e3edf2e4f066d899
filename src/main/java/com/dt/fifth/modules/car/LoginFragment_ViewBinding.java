/*
 * ButterKnife binding that looks up LoginFragment's two buttons and its video view by id and
 * assigns them to the fragment's fields. unbind nulls the fields and throws if it is called a
 * second time.
 */
package com.dt.fifth.modules.car;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a Button.
        target.mLoginBinding = Utils.findRequiredViewAsType(source, R.id.login_binding, "field 'mLoginBinding'", Button.class);
        target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", Button.class);
        target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginBinding = null;
        target.mRegister = null;
        target.myVideoView = null;
    }
}
