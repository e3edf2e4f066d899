/*
 * Robolectric tests that launch the app, follow the splash for 2500 ms to MainActivity and check
 * the main screen. They cover which fragment fills the main frame, the agreement dialog and its
 * stored flag, quitting with Back, and switching the bottom tabs.
 */
package com.dt.fifth.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.modules.car.LoginFragment;
import com.dt.fifth.modules.dialog.PromptDialog;
import com.dt.fifth.modules.my.MyFragment;
import com.dt.fifth.modules.record.NewRecordFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start and the main screen: splash to main, the agreement prompt, Back to quit and the bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        // If the top screen is not MainActivity, the assertion message names the class that was
        // reached.
        Activity top = AppLauncher.follow(AppLauncher.launch(), 2500);
        assertTrue(top.getClass().getName(), top instanceof MainActivity);
        return (MainActivity) top;
    }

    private static PromptDialog prompt(FragmentActivity activity) {
        return (PromptDialog) activity.getSupportFragmentManager().findFragmentByTag("PromptDialog");
    }

    private static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        // Only fragments placed in main_frame count. If several are visible the last one wins, and
        // the result is null when none is visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_frame && fragment.isVisible()) {
                shown = fragment;
            }
        }
        return shown;
    }

    private static void back(Activity activity) {
        // A full press is sent, down then up, as a real key would be. The idle then runs whatever
        // the press posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppLauncher.idle(0);
    }

    @Test
    public void launcherReachesMainShowingTheCarTabLoginWhileLoggedOut() {
        MainActivity main = start();
        assertTrue(shown(main) instanceof LoginFragment);
    }

    @Test
    public void backOnTheSplashClosesItWithoutOpeningMainLater() {
        Activity splash = AppLauncher.launch();
        back(splash);
        assertTrue(splash.isFinishing());
        // Idling past the splash delay means a pending start of MainActivity would have fired by
        // now.
        AppLauncher.idle(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreementShowsUntilConfirmedAndStaysConfirmedAfterARestart() {
        MainActivity main = start();
        PromptDialog dialog = prompt(main);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.confirm).performClick();
        // The idle lets the work posted by the confirm tap run before the stored flag is read.
        AppLauncher.idle(600);
        assertTrue(Hawk.get(Global.ACTION_GO_XIEYI, false));
        main.finish();

        // Hawk is built again before the second start, so the flag has to come back from its
        // storage rather than from the first instance.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        assertNull(prompt(start()));
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        MainActivity main = start();
        prompt(main).getView().findViewById(R.id.cancel).performClick();
        AppLauncher.idle(600);
        // Cancelling leaves the flag unset, so the default of false is returned.
        assertFalse(Hawk.get(Global.ACTION_GO_XIEYI, false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void oneBackShowsTheHintAndASecondWithinOneAndAHalfSecondsCloses() {
        MainActivity main = start();
        // The first Back only shows the quit_app toast. The second one follows at once, well
        // inside the time limit.
        back(main);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.quit_app), ShadowToast.getTextOfLatestToast());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void recordAndProfileTabsOpen() {
        MainActivity main = start();
        ((RadioButton) main.findViewById(R.id.fragment_record)).setChecked(true);
        // The idle lets the tab's fragment change commit before shown() inspects the frame.
        AppLauncher.idle(500);
        assertTrue(shown(main) instanceof NewRecordFragment);
        ((RadioButton) main.findViewById(R.id.fragment_my)).setChecked(true);
        AppLauncher.idle(500);
        assertTrue(shown(main) instanceof MyFragment);
    }
}
