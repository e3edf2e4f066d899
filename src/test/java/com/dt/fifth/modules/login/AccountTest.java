/*
 * Runs the account flows through the real screens against an AppServer restarted for each test,
 * checking both the server's records (findUser, plus UserApi's mails, SMS codes and captcha text)
 * and what the app keeps in Hawk. Each test starts from start(), which launches to MainActivity
 * and accepts the agreement prompt. It then moves between screens with open(), which taps a view
 * and follows the activity the app started. tap() waits out the app's 500 ms click throttle using
 * the taps map, and returnResult passes a finished screen's result back to its caller by hand.
 * captcha() reads a captcha's text from the server by the id the screen tags it with.
 */
package com.dt.fifth.modules.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dt.fifth.AppLauncher;
import com.contrarywind.view.WheelView;
import com.dt.fifth.R;
import com.dt.fifth.modules.car.LoginFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The account jobs from the start, against the server stand-in: log in, register, forgot password, profile, change
 * password, session expiry; then the checks they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * An account the server already holds when started with startForApp: tests log in with these
     * without adding a user, and its nickname is Rider.
     */
    private static final String EMAIL = "rider@example.com";
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "secret123";

    /**
     * Replaced in the expired session test by a new server on the same port.
     */
    private AppServer server;
    private UserApi users;
    /** When each view was last tapped. */
    private final Map<View, Long> taps = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.startForApp();
        users = UserApi.of(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logInWithEmailAndPassword() {
        // Logs in on a fresh install, whose server account has no bikes.
        MainActivity main = logIn(EMAIL, PASSWORD);
        UserBean user = Hawk.get("ACTION_KEY_LOGIN_USER");
        assertFalse(user.token.isEmpty());
        assertEquals("Rider", ((UserData) Hawk.get("ACTION_KEY_USER_DATA")).nickName);
        // The default of 0 makes a missing key fail the check rather than return null; 2 is the
        // value a log-in with no bikes leaves.
        assertEquals(2, (int) Hawk.get("ACTION_KEY_BIKE_LIST", 0));
        // No bikes yet: the car tab turns to search & bind.
        assertTrue(shown(main) instanceof LoginFragment);
        assertEquals(main.getString(R.string.ble_search_bind), text(main, R.id.login_binding));
        // A log-in also records the user's lastActiveTime on the server.
        assertFalse(server.findUser("email", EMAIL).getString("lastActiveTime").isEmpty());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void logInWithAnSmsCode() {
        // Under zh-rCN the log-in screen shows the SMS code button, which the default locale hides
        // (logInChecksAgreementFieldsAndCredentials checks it is GONE).
        Activity code = open(open(start(), R.id.login_binding), R.id.code_login);
        String captcha = captcha(code);
        type(code, R.id.email, PHONE);
        type(code, R.id.img_code_et, captcha);
        tap(code, R.id.send_code);
        // The second argument follows the flow: "1" when registering, "2" for this code log-in,
        // "3" when resetting a password.
        AppLauncher.waitFor(() -> users.smsCode(PHONE, "2") != null, 5000);
        // After a send the button stays disabled, so the same number cannot ask again at once.
        assertFalse(code.findViewById(R.id.send_code).isEnabled());
        type(code, R.id.code, users.smsCode(PHONE, "2"));
        tap(code, R.id.login_binding);
        AppLauncher.waitFor(code::isFinishing, 5000);
        assertEquals("Rider", ((UserData) Hawk.get("ACTION_KEY_USER_DATA")).nickName);
        // A code that has been used is gone from the server.
        assertNull(users.smsCode(PHONE, "2"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void registerByPhoneThenLogIn() {
        MainActivity main = start();
        Activity register = open(main, R.id.register);
        type(register, R.id.email, "13900139000");
        type(register, R.id.img_code_et, captcha(register));
        tap(register, R.id.send_code);
        AppLauncher.waitFor(() -> users.smsCode("13900139000", "1") != null, 5000);
        type(register, R.id.code, users.smsCode("13900139000", "1"));
        type(register, R.id.pwd, "newpass1");
        type(register, R.id.confirm_pwd, "newpass1");
        tap(register, R.id.birthday);
        // Confirming the date dialog without turning it keeps its starting date, which the server
        // stores as 1991-1-1.
        tap(dialog(register, "ChooseDateDialog").findViewById(R.id.confirm));
        // Searching "德" puts 德国 in the first row.
        assertEquals("德国", pickCountry(register, "德", 0));
        type(register, R.id.city, "Berlin");
        tap(register, R.id.sex_man);
        tap(register, R.id.agreen_radiobtn);
        tap(register, R.id.register);
        AppLauncher.waitFor(register::isFinishing, 5000);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.register_phone_success)));
        JSONObject user = server.findUser("phone", "13900139000");
        assertEquals("1991-1-1", user.getString("birthday"));
        assertEquals("德国", user.getString("country"));
        assertEquals("Berlin", user.getString("city"));
        // The male choice is stored as gender 1.
        assertEquals(1, user.getIntValue("gender"));

        // After registering, the app has started the log-in screen from MainActivity.
        Activity login = AppLauncher.follow(main, 0);
        logIn(login, "13900139000", "newpass1");
        assertEquals("13900139000", ((UserData) Hawk.get("ACTION_KEY_USER_DATA")).phone);
    }

    @Test
    public void registerByEmailResendChangeAddressThenLogIn() throws Exception {
        MainActivity main = start();
        Activity register = open(main, R.id.register);
        // The address differs from the one used later by two swapped letters; the account is then
        // moved to the corrected address before it is activated.
        type(register, R.id.email, "new@exmaple.com");
        type(register, R.id.pwd, "newpass1");
        type(register, R.id.confirm_pwd, "newpass1");
        tap(register, R.id.agreen_radiobtn);
        Activity success = open(register, R.id.register);
        // The first activation mail holds a /user/activate/ link.
        String first = users.lastMail("new@exmaple.com");
        assertTrue(first.contains("/user/activate/"));

        tap(success, R.id.again_send);
        waitForToast(R.string.toast_01);
        // Resending produces a different mail.
        assertNotEquals(first, users.lastMail("new@exmaple.com"));
        tap(success, R.id.update_email);
        View change = dialog(success, "UpdateEmailDailog");
        ((EditText) change.findViewById(R.id.email)).setText("new@example.com");
        tap(change.findViewById(R.id.confirm));
        AppLauncher.waitFor(() -> users.lastMail("new@example.com") != null, 5000);

        // The user opens the link in the mail.
        String mail = users.lastMail("new@example.com");
        // The link is everything in the mail from its first "http" on; opening it activates the
        // account under the changed address only.
        HttpURLConnection link = (HttpURLConnection) new URL(mail.substring(mail.indexOf("http"))).openConnection();
        assertEquals(200, link.getResponseCode());
        assertNotNull(server.findUser("email", "new@example.com"));
        assertNull(server.findUser("email", "new@exmaple.com"));
        // no birthday was picked: none is sent, not the field's label
        assertEquals("", server.findUser("email", "new@example.com").getString("birthday"));

        tap(success, R.id.login);
        logIn(AppLauncher.follow(main, 0), "new@example.com", "newpass1");
        // With no nickname given, the account is named after the part of the email before "@",
        // here "new".
        assertEquals("new", ((UserData) Hawk.get("ACTION_KEY_USER_DATA")).nickName);
    }

    @Test
    public void pickACountryFromTheIndexedListOrByTyping() {
        Activity register = open(start(), R.id.register);
        Activity city = open(register, R.id.country_address);
        // The first child of the indexed layout is its list, where letter headers come before
        // their countries: "A", then Australia, then "C".
        RecyclerView indexed = (RecyclerView) ((ViewGroup) city.findViewById(R.id.indexAbleLayout)).getChildAt(0);
        assertEquals("A", text(row(indexed, 0), R.id.tv_index));
        assertEquals("Australia", text(row(indexed, 1), R.id.tv_name));
        assertEquals("C", text(row(indexed, 2), R.id.tv_index));
        tap(row(indexed, 1));
        returnResult(register, city);
        assertEquals("Australia", text(register, R.id.country_address));

        // Typing "an" filters the list, and its third row is Germany.
        assertEquals("Germany", pickCountry(register, "an", 2));
        assertEquals("Germany", text(register, R.id.country_address));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void forgotPasswordByPhoneThenLogIn() {
        MainActivity main = start();
        Activity login = open(main, R.id.login_binding);
        Activity forget = open(login, R.id.forget_pwd);
        type(forget, R.id.email, PHONE);
        type(forget, R.id.img_code_et, captcha(forget));
        tap(forget, R.id.send_code);
        AppLauncher.waitFor(() -> users.smsCode(PHONE, "3") != null, 5000);
        type(forget, R.id.code, users.smsCode(PHONE, "3"));
        // Sending a valid SMS code opens the reset screen; confirming a new password finishes both
        // the reset screen and the forgot screen.
        Activity reset = open(forget, R.id.send);
        type(reset, R.id.pwd, "another1");
        type(reset, R.id.confirm_pwd, "another1");
        tap(reset, R.id.confirm_revise_pwd);
        AppLauncher.waitFor(reset::isFinishing, 5000);
        assertTrue(forget.isFinishing());
        assertTrue(ShadowToast.showedToast(main.getString(R.string.resetting_pwd_success)));
        assertEquals("another1", server.findUser("phone", PHONE).getString("password"));
        logIn(login, PHONE, "another1");
    }

    @Test
    public void forgotPasswordByEmailMailsANewOne() {
        MainActivity main = start();
        Activity login = open(main, R.id.login_binding);
        Activity forget = open(login, R.id.forget_pwd);
        type(forget, R.id.email, EMAIL);
        // With an email the forgot screen sends no code; the server mails a new password and the
        // app shows toast_01.
        tap(forget, R.id.send);
        waitForToast(R.string.toast_01);
        String mail = users.lastMail(EMAIL);
        forget.onBackPressed();
        // The new password is the mail's last word, after its final space.
        logIn(login, EMAIL, mail.substring(mail.lastIndexOf(' ') + 1));
    }

    @Test
    public void editTheProfileAndAvatarThenLogOut() throws Exception {
        MainActivity main = myTab(logIn(EMAIL, PASSWORD));
        assertEquals("Rider", text(main, R.id.name));
        Activity revise = open(main, R.id.name);
        JSONObject user = server.findUser("email", EMAIL);
        // Each edit is saved on the server before the next starts, so the waits check the changes
        // one at a time.
        editText(revise, R.id.nick_name_layout, "Speedy");
        AppLauncher.waitFor(() -> "Speedy".equals(user.getString("nickName")), 5000);
        editText(revise, R.id.city_layout, "Munich");
        AppLauncher.waitFor(() -> "Munich".equals(user.getString("city")), 5000);
        tap(revise, R.id.date_layout);
        tap(dialog(revise, "ChooseDateDialog").findViewById(R.id.confirm));
        // The profile screen sends the birthday day first, as 1-1-1991, whereas the register
        // screen sent 1991-1-1.
        AppLauncher.waitFor(() -> "1-1-1991".equals(user.getString("birthday")), 5000);
        tap(revise, R.id.gender_layout);
        chooseLast(dialog(revise, "ChooseDialog"), R.id.data);
        // The last gender row is stored as 3 and shown as "Not specified".
        AppLauncher.waitFor(() -> user.getIntValue("gender") == 3, 5000);
        assertEquals("Not specified", text(revise, R.id.gender));
        tap(revise, R.id.country_layout);
        View cities = dialog(revise, "CityDialog");
        WheelView wheel = cities.findViewById(R.id.country);
        wheel.setCurrentItem(wheel.getAdapter().getItemsCount() - 1);
        String country = String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()));
        tap(cities.findViewById(R.id.confirm));
        AppLauncher.waitFor(() -> country.equals(user.getString("country")), 5000);
        // The app keeps the user the server sends back after each change.
        AppLauncher.waitFor(() -> country.equals(((UserData) Hawk.get("ACTION_KEY_USER_DATA")).country), 5000);
        UserData saved = Hawk.get("ACTION_KEY_USER_DATA");
        assertEquals("Speedy Munich 1-1-1991 3 " + country,
                saved.nickName + " " + saved.city + " " + saved.birthday + " " + saved.gender + " " + saved.country);

        // A new avatar from the gallery, cropped by the system's crop screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Picking from the album starts ACTION_PICK; its result starts a crop of the picked file,
        // and the crop's result uploads the file written to the crop's EXTRA_OUTPUT.
        tap(revise, R.id.icon_layout);
        tap(dialog(revise, "PhotoDialog").findViewById(R.id.album));
        Intent pick = shadowOf(revise).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(revise.getCacheDir(), "picked.png");
        // The same few bytes serve as the picked file and the crop output, so the served avatar
        // can be compared byte for byte.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), png);
        shadowOf(revise).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(revise).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picture), crop.getData());
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), png);
        shadowOf(revise).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppLauncher.waitFor(() -> !user.getString("headImg").isEmpty(), 5000);
        try (InputStream served = new URL(user.getString("headImg")).openStream()) {
            assertArrayEquals(png, served.readAllBytes());
        }
        AppLauncher.waitFor(() -> user.getString("headImg").equals(((UserData) Hawk.get("ACTION_KEY_USER_DATA")).headImg), 5000);

        // Confirming the log-out prompt closes the profile screen, clears the stored log-in user
        // and turns the car tab back to LoginFragment.
        tap(revise, R.id.quit_login);
        tap(dialog(revise, "PromptDialog").findViewById(R.id.confirm));
        AppLauncher.idle(500);
        assertTrue(revise.isFinishing());
        assertNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
        assertTrue(shown(main) instanceof LoginFragment);
        assertEquals(main.getString(R.string.login), text(main, R.id.login_binding));
    }

    @Test
    public void changePasswordLogsOutAndOnlyTheNewOneWorks() {
        MainActivity main = myTab(logIn(EMAIL, PASSWORD));
        Activity change = open(main, R.id.passwordLayout);
        type(change, R.id.old_pwd, PASSWORD);
        type(change, R.id.pwd, "changed1");
        type(change, R.id.confirm_pwd, "changed1");
        sleep(300); // Main takes one log-in event in 300 ms of real time, and a user is slower than that
        tap(change, R.id.confirm_revise_pwd);
        AppLauncher.waitFor(change::isFinishing, 5000);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.revise_pwd_success)));
        assertEquals("changed1", server.findUser("email", EMAIL).getString("password"));
        assertNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
        AppLauncher.idle(500);
        assertTrue(shown(main) instanceof LoginFragment);

        Activity login = open(main, R.id.login_binding);
        type(login, R.id.pwd, PASSWORD);
        tap(login, R.id.agreen_radiobtn);
        tap(login, R.id.login_binding);
        waitForToast(R.string.error_50112);
        assertFalse(login.isFinishing());
        logIn(login, EMAIL, "changed1");
    }

    @Test
    public void anExpiredSessionLogsOutToTheCarTab() throws Exception {
        logIn(EMAIL, PASSWORD).finish();
        // The server restarts and has forgotten every session; the app starts again the next day.
        int port = new URL(server.getBaseUrl()).getPort();
        server.stop();
        server = AppServer.start(port);
        MainActivity main = start();
        // The car tab, with no bikes, asks nothing; the profile tab asks the server.
        ((RadioButton) main.findViewById(R.id.fragment_my)).setChecked(true);
        // The server refuses the stale token, and the app clears the stored user and shows
        // error_27.
        AppLauncher.waitFor(() -> Hawk.get("ACTION_KEY_LOGIN_USER") == null, 5000);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.error_27)));
        assertNull(Hawk.get("ACTION_KEY_USER_DATA"));
        AppLauncher.idle(500);
        assertTrue(shown(main) instanceof LoginFragment);
    }

    @Test
    public void logInChecksAgreementFieldsAndCredentials() {
        Activity login = open(start(), R.id.login_binding);
        assertEquals(View.GONE, login.findViewById(R.id.code_login).getVisibility());
        tap(login, R.id.login_binding);
        assertEquals(login.getString(R.string.please_agreen_xieyi), ShadowToast.getTextOfLatestToast());
        tap(login, R.id.agreen_radiobtn);
        tap(login, R.id.login_binding);
        assertEquals(login.getString(R.string.email_hint_toast), ShadowToast.getTextOfLatestToast());
        type(login, R.id.email, EMAIL);
        tap(login, R.id.login_binding);
        assertEquals(login.getString(R.string.pwd_hint_toast), ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd, "wrongpass");
        tap(login, R.id.login_binding);
        waitForToast(R.string.error_50112);
        type(login, R.id.email, "nobody@example.com");
        tap(login, R.id.login_binding);
        waitForToast(R.string.error_50110);
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
    }

    @Test
    public void registerChecksPasswordsEmailAgreementAndTakenAccounts() {
        Activity register = open(start(), R.id.register);
        type(register, R.id.email, "not-an-email");
        type(register, R.id.pwd, "abc12");
        type(register, R.id.confirm_pwd, "abc12");
        // Five characters keep the register button disabled; seven, even with a space, enable it.
        assertFalse(register.findViewById(R.id.register).isEnabled());
        type(register, R.id.pwd, "abc 123");
        type(register, R.id.confirm_pwd, "abc 123");
        assertTrue(register.findViewById(R.id.register).isEnabled());
        tap(register, R.id.register);
        assertEquals(register.getString(R.string.please_agreen_xieyi), ShadowToast.getTextOfLatestToast());
        tap(register, R.id.agreen_radiobtn);
        tap(register, R.id.register);
        // With several faults present, a space in the password (error_32) is reported before the
        // bad email (error_01), and that before mismatched passwords (error_03).
        assertEquals(register.getString(R.string.error_32), ShadowToast.getTextOfLatestToast());
        type(register, R.id.pwd, "abc1234");
        tap(register, R.id.register);
        assertEquals(register.getString(R.string.error_01), ShadowToast.getTextOfLatestToast());
        type(register, R.id.email, EMAIL);
        tap(register, R.id.register);
        assertEquals(register.getString(R.string.error_03), ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirm_pwd, "abc1234");
        tap(register, R.id.register);
        // A complete form for an existing email is refused by the server with error_50111, and no
        // activation mail is sent.
        waitForToast(R.string.error_50111);
        assertNull(users.lastMail(EMAIL));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void wrongCaptchaOrSmsCodeIsRefusedAndRegisterGetsANewCaptcha() {
        Activity code = open(open(start(), R.id.login_binding), R.id.code_login);
        captcha(code);
        type(code, R.id.email, "1380013");
        tap(code, R.id.send_code);
        assertEquals(code.getString(R.string.input_phone_hint), ShadowToast.getTextOfLatestToast());
        type(code, R.id.email, PHONE);
        tap(code, R.id.send_code);
        assertEquals(code.getString(R.string.img_code_hint), ShadowToast.getTextOfLatestToast());
        // A wrong captcha is refused by the server, which also re-enables send_code, and no SMS
        // code is issued.
        type(code, R.id.img_code_et, "0000");
        tap(code, R.id.send_code);
        waitForToast(R.string.error_50130);
        AppLauncher.waitFor(() -> code.findViewById(R.id.send_code).isEnabled(), 5000);
        assertNull(users.smsCode(PHONE, "2"));
        tap(code, R.id.login_binding);
        assertEquals(code.getString(R.string.code_login_hint_show), ShadowToast.getTextOfLatestToast());
        type(code, R.id.code, "123456");
        tap(code, R.id.login_binding);
        waitForToast(R.string.error_50130);
        assertFalse(code.isFinishing());

        Activity register = open(code, R.id.register);
        String first = captcha(register);
        type(register, R.id.email, "13900139000");
        type(register, R.id.img_code_et, first);
        type(register, R.id.code, "000000");
        type(register, R.id.pwd, "newpass1");
        type(register, R.id.confirm_pwd, "newpass1");
        tap(register, R.id.agreen_radiobtn);
        tap(register, R.id.register);
        EditText captcha = register.findViewById(R.id.img_code_et);
        Object firstUuid = captcha.getTag();
        // Compares by reference, so any new tag object counts; a refused register makes the screen
        // fetch a new captcha with a new id.
        AppLauncher.waitFor(() -> captcha.getTag() != firstUuid, 5000);
        assertTrue(ShadowToast.showedToast(register.getString(R.string.error_50130)));
        assertNull(server.findUser("phone", "13900139000"));
    }

    @Test
    public void changePasswordChecksLengthRulesMatchAndTheOldPassword() {
        Activity change = open(myTab(logIn(EMAIL, PASSWORD)), R.id.passwordLayout);
        // Five characters keep the confirm button disabled; a dash gives error_32, mismatched
        // passwords error_03, and only then is the wrong old password refused by the server,
        // leaving the user logged in.
        type(change, R.id.old_pwd, "wrong12");
        type(change, R.id.pwd, "abc12");
        type(change, R.id.confirm_pwd, "abc123");
        assertFalse(change.findViewById(R.id.confirm_revise_pwd).isEnabled());
        type(change, R.id.pwd, "abc-123");
        tap(change, R.id.confirm_revise_pwd);
        assertEquals(change.getString(R.string.error_32), ShadowToast.getTextOfLatestToast());
        type(change, R.id.pwd, "abc1234");
        tap(change, R.id.confirm_revise_pwd);
        assertEquals(change.getString(R.string.error_03), ShadowToast.getTextOfLatestToast());
        type(change, R.id.confirm_pwd, "abc1234");
        tap(change, R.id.confirm_revise_pwd);
        waitForToast(R.string.error_50112);
        assertFalse(change.isFinishing());
        assertNotNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
        assertEquals(PASSWORD, server.findUser("email", EMAIL).getString("password"));
    }

    // ---- helpers

    /** Launches the app and accepts the agreement if it asks. */
    private MainActivity start() {
        // Follows the launch for up to 2500 ms; the agreement prompt is tapped only when the app
        // shows it.
        MainActivity main = (MainActivity) AppLauncher.follow(AppLauncher.launch(), 2500);
        PromptDialog prompt = (PromptDialog) main.getSupportFragmentManager().findFragmentByTag("PromptDialog");
        if (prompt != null) {
            tap(prompt.getView().findViewById(R.id.confirm));
        }
        return main;
    }

    private static MainActivity myTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.fragment_my)).performClick();
        AppLauncher.idle(500);
        return main;
    }

    /** Edits a profile line on its own text screen. */
    private void editText(Activity revise, int line, String text) {
        // The line opens a one-field edit screen; saving finishes it, and returnResult hands the
        // text back to the profile screen.
        Activity edit = open(revise, line);
        type(edit, R.id.name, text);
        tap(edit, R.id.save);
        returnResult(revise, edit);
    }

    /** Drags a dialog's wheel up as far as it goes, to its last row, and confirms. */
    private void chooseLast(View dialog, int wheel) {
        // The wheel turned to its last row.
        WheelView view = dialog.findViewById(wheel);
        view.setCurrentItem(view.getAdapter().getItemsCount() - 1);
        tap(dialog.findViewById(R.id.confirm));
    }

    /** Logs in from the car tab with an account and password. */
    private MainActivity logIn(String account, String password) {
        MainActivity main = start();
        logIn(open(main, R.id.login_binding), account, password);
        return main;
    }

    private void logIn(Activity login, String account, String password) {
        type(login, R.id.email, account);
        type(login, R.id.pwd, password);
        // The agreement box is tapped only when unchecked, so a screen where it is already ticked
        // is left as it is.
        if (!((CompoundButton) login.findViewById(R.id.agreen_radiobtn)).isChecked()) {
            tap(login, R.id.agreen_radiobtn);
        }
        tap(login, R.id.login_binding);
        // The log-in screen finishing is the sign that the server accepted the account.
        AppLauncher.waitFor(login::isFinishing, 5000);
    }

    private static void waitForToast(int text) {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        AppLauncher.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Waits for the screen's captcha picture (the placeholder is a shape) and reads its text off the server, as the user reads it. */
    private String captcha(Activity activity) {
        // The field's tag holds the captcha id that the server uses to look up the text.
        EditText field = activity.findViewById(R.id.img_code_et);
        ImageView image = activity.findViewById(R.id.img_code);
        // Waits for both the id and a real bitmap, because the placeholder drawable is a shape,
        // not a BitmapDrawable.
        AppLauncher.waitFor(() -> field.getTag() != null && image.getDrawable() instanceof BitmapDrawable, 5000);
        return users.captchaText((String) field.getTag());
    }

    /** Opens the country list from the register screen, types into its search and picks the given row. */
    private String pickCountry(Activity register, String search, int position) {
        Activity city = open(register, R.id.country_address);
        type(city, R.id.search, search);
        View picked = row(city.findViewById(R.id.recycler_view), position);
        String name = text(picked, R.id.tv_name);
        tap(picked);
        returnResult(register, city);
        return name;
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    private static void returnResult(Activity caller, Activity finished) {
        // Passes the finished screen's own intent back as the request, together with its result
        // code and data, then idles so the caller's result handling runs.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppLauncher.idle(0);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and idles 50 ms so the row is laid out; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        AppLauncher.idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a dialog the screen shows. */
    private static View dialog(Activity activity, String tag) {
        // Idles 100 ms so the dialog fragment is added before it is looked up by its tag.
        AppLauncher.idle(100);
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Taps a view and returns the activity it started, once the server's reply has started it. */
    private Activity open(Activity from, int id) {
        tap(from, id);
        AppLauncher.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        // open() waits for the started activity before following it, so a screen that opens only
        // after a server reply is caught.
        return AppLauncher.follow(from, 0);
    }

    /** Taps as a user does: a view's taps closer than the app's 500 ms click throttle would be dropped. */
    private void tap(View view) {
        // Example: a view last tapped at t=1000 and tapped again at t=1200 sleeps 1000+520-1200 =
        // 320 ms; a view never tapped gets a negative time, which sleep clamps to 0, and 520
        // leaves 20 ms above the throttle.
        sleep(taps.getOrDefault(view, 0L) + 520 - System.currentTimeMillis());
        view.performClick();
        // Records the time after the click, so the next tap on the same view waits from this one.
        taps.put(view, System.currentTimeMillis());
        AppLauncher.idle(0);
    }

    private static void sleep(long millis) {
        try {
            // Negative waits become 0; an interruption is rethrown unchecked, so callers need no
            // throws clause.
            Thread.sleep(Math.max(millis, 0));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window's decor view, not only the activity's content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the fragment in main_frame that is visible counts; null when none is shown.
            if (fragment.getId() == R.id.main_frame && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
