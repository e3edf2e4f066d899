package com.dt.fifth.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.modules.car.DevicesSelect.DevicesSelectFragment;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.network.parameter.bean.UserBean;
import com.dt.fifth.network.parameter.bean.UserData;
import com.dt.fifth.server.AppServer;
import com.dt.fifth.server.UserApi;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account jobs from the start, against the server stand-in: log in, register, forgot password, profile, change
 * password, session expiry; then the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String EMAIL = "rider@example.com";
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "secret123";

    private AppServer server;
    private UserApi users;
    private long lastTap;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startForApp();
        users = UserApi.of(server);
        // The log-in chain reads the user's bikes; until BikeApi answers bike/user/list, the user has none.
        server.get("bike/user/list", call -> {
            call.user();
            return new JSONArray();
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logInWithEmailAndPassword() {
        MainActivity main = logIn(EMAIL, PASSWORD);
        UserBean user = Hawk.get("ACTION_KEY_LOGIN_USER");
        assertFalse(user.token.isEmpty());
        assertEquals("Rider", ((UserData) Hawk.get("ACTION_KEY_USER_DATA")).nickName);
        assertEquals(2, (int) Hawk.get("ACTION_KEY_BIKE_LIST", 0));
        assertTrue(shown(main) instanceof DevicesSelectFragment);
        assertEquals("Rider", text(main, R.id.nickName));
        assertFalse(server.findUser("email", EMAIL).getString("lastActiveTime").isEmpty());
    }

    // ---- helpers

    /** Launches the app and accepts the agreement. */
    private MainActivity start() {
        MainActivity main = (MainActivity) AppLauncher.follow(AppLauncher.launch(), 2500);
        PromptDialog prompt = (PromptDialog) main.getSupportFragmentManager().findFragmentByTag("PromptDialog");
        tap(prompt.getView().findViewById(R.id.confirm));
        return main;
    }

    /** Logs in from the car tab with an account and password. */
    private MainActivity logIn(String account, String password) {
        MainActivity main = start();
        Activity login = open(main, R.id.login_binding);
        type(login, R.id.email, account);
        type(login, R.id.pwd, password);
        tap(login, R.id.agreen_radiobtn);
        tap(login, R.id.login_binding);
        AppLauncher.waitFor(login::isFinishing, 5000);
        return main;
    }

    /** Taps a view and returns the activity it started. */
    private Activity open(Activity from, int id) {
        tap(from, id);
        Activity next = AppLauncher.follow(from, 0);
        assertTrue(next != from);
        return next;
    }

    /** Taps as a user does: taps closer than the app's 500 ms click throttle would be dropped. */
    private void tap(View view) {
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
        AppLauncher.idle(0);
    }

    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_frame && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
