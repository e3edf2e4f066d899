/*
 * Drives the profile tab of the launched app through Robolectric and checks what the screens show
 * against what an AppServer started for each test ends up holding. setUp starts a new server and
 * tearDown stops whichever instance the field holds at the end. logIn seeds user 7 and signs in
 * through SignedIn, so tests that need an account call it before opening the tab. Small helpers do
 * the work of a user: tap clicks and follows to whatever activity the click started, row and rows
 * read RecyclerViews, dialog finds a DialogFragment by tag after running the clock, and state
 * reads the empty/error view. Tests that stop the server restart it on the same port, then call
 * logIn again on the new instance.
 */
package com.dt.fifth.modules.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import com.dt.fifth.base.common.utils.PathUtils;
import com.dt.fifth.base.common.utils.RxBus;
import com.dt.fifth.modules.h5.H5Activity;
import com.dt.fifth.modules.login.LoginActivity;
import com.dt.fifth.modules.login.ble.BleSearchActivity;
import com.dt.fifth.modules.login.qr.QrCodeActivity;
import com.dt.fifth.send.ChooseBindWayEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.dt.fifth.AppLauncher;
import com.dt.fifth.R;
import com.dt.fifth.SignedIn;
import com.dt.fifth.modules.big.BigImgActivity;
import com.dt.fifth.modules.main.Global;
import com.dt.fifth.modules.main.MainActivity;
import com.dt.fifth.modules.my.feedback.FeedBackActivity;
import com.dt.fifth.modules.my.feedback.details.FeedBackDetailsActivity;
import com.dt.fifth.modules.my.feedback.have.HaveFeedBackActivity;
import com.dt.fifth.network.AppApiManager;
import com.dt.fifth.server.AppServer;
import com.orhanobut.hawk.Hawk;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

/**
 * The profile tab's own jobs (feedback, FAQ, system news, about and update, clear cache, bind chooser) run from the
 * start against the server stand-in, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Reassigned when a test restarts the server, so tearDown stops the current instance and not
     * the stopped one.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // A new instance per test: the feedback test reads feedbacks.get(0) as the one it sent,
        // which relies on the list starting empty.
        server = AppServer.startForApp();
    }

    @After
    public void tearDown() {
        // Runs after every test, including the restart test, where it stops the instance made by
        // AppServer.start(port).
        server.stop();
    }

    /** Signs Ann (user 7) in without the log-in screens, which are another area's. */
    private void logIn() {
        // The seeded record and the session opened on the next line use the same id 7, so replies
        // for the signed-in user find this record.
        server.users.put(7, user());
        SignedIn.as(server, 7, "Ann", 2);
        // The shared AppApiManager (web pages) outlives the tests of this JVM, so it is pointed at this test's server.
        AppApiManager.getInstance().changerBase();
    }

    /**
     * The same nickname as the one SignedIn is given, so either source shows "Ann".
     */
    private static JSONObject user() {
        JSONObject user = new JSONObject();
        user.put("id", 7);
        user.put("nickName", "Ann");
        user.put("email", "ann@example.com");
        return user;
    }

    /** A feedback the user sent earlier, as the server holds it. */
    private JSONObject feedbackSentEarlier() {
        // Put straight into the server's list, bypassing the app, so a screen shows it only after
        // its next load. The returned object is the instance the server holds, so a test can watch
        // its msgList grow or add it back after clearing the list.
        JSONObject feedback = new JSONObject();
        feedback.put("id", 90);
        feedback.put("userId", 7);
        feedback.put("desc", "The light flickers");
        feedback.put("imgs", "");
        feedback.put("type", "1");
        feedback.put("createTime", System.currentTimeMillis());
        feedback.put("msgList", new JSONArray());
        server.mineApi.feedbacks.add(feedback);
        return feedback;
    }

    /** The text of the empty/error view the activity shows, if any. */
    private static String state(Activity on) {
        // Null when the activity has no R.id.steps view at all; the reload checks treat null as
        // the list being shown.
        TextView steps = on.findViewById(R.id.steps);
        return steps == null ? null : steps.getText().toString();
    }

    /** Starts the app (agreement accepted earlier) and opens the profile tab. */
    private static MainActivity profileTab() {
        // Written before launching, so the flag is already stored when the start screens run;
        // follow then runs the clock for 2500 ms and the activity it reaches is cast to
        // MainActivity.
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        MainActivity main = (MainActivity) AppLauncher.follow(AppLauncher.launch(), 2500);
        ((RadioButton) main.findViewById(R.id.fragment_my)).setChecked(true);
        // Lets the tab switch and the profile fragment settle before callers look up its views.
        AppLauncher.idle(500);
        return main;
    }

    /** Taps the view and returns the activity that tap started (or the same one). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T tap(Activity on, View view) {
        // The unchecked cast means a wrong T fails only as a ClassCastException at the caller's
        // assignment; follow runs the clock for 600 ms after the click.
        view.performClick();
        return (T) AppLauncher.follow(on, 600);
    }

    private static <T extends Activity> T tap(Activity on, int id) {
        // The view is looked up on the given activity, so an id that activity lacks gives a null
        // view and a NullPointerException in performClick.
        return tap(on, on.findViewById(id));
    }

    /** Waits for a reply while the screen's clock runs on, as for a user (the lists' refresh animations). */
    private static void waitRunning(BooleanSupplier condition) {
        // Each poll first advances the main looper by 50 ms, so refresh-header animations move on
        // between checks, with an overall limit of 5000 ms.
        AppLauncher.waitFor(() -> {
            AppLauncher.idle(50);
            return condition.getAsBoolean();
        }, 5000);
    }

    private static View row(Activity on, int list, int position) {
        // findViewByPosition gives null for a row that is not laid out, which is why callers
        // scroll or wait before reading a far row.
        return ((RecyclerView) on.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    private static int rows(Activity on, int list) {
        // The adapter's count includes rows not on screen, unlike row(), which only finds laid-out
        // rows.
        return ((RecyclerView) on.findViewById(list)).getAdapter().getItemCount();
    }

    private static View dialog(FragmentActivity on, String tag) {
        // Runs the clock for 600 ms first so the dialog's show has been committed; a missing tag
        // gives a null fragment and a NullPointerException.
        AppLauncher.idle(600);
        return ((DialogFragment) on.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static String text(Activity on, int id) {
        // Searches from the decor view, so views outside the content frame are found too.
        return text(on.getWindow().getDecorView(), id);
    }

    private static String text(View on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    /** The device's media store: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Returns the same one-row cursor for any query, ignoring its arguments; row id 1 matches
         * the URI that the feedback test gives an input stream.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{1, "brake.png"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // True tells the framework the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same MIME type.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void feedbackWithTypeTextAndPhotoIsSentListedAndAnswered() {
        // The device's gallery holds one picture, and the user has let the app read storage.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Reading content for the media row with id 1 (the only row Gallery lists) yields this
        // four-byte stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                () -> new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        // Granted up front, so the photo flow reaches the album without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Signed in before the tab opens; signed out, the feedback row asks to log in instead.
        logIn();
        // The list stays referenced because the test later checks that it refreshes after the form
        // closes.
        FeedBackActivity list = tap(profileTab(), R.id.feedbackLayout);
        HaveFeedBackActivity form = tap(list, R.id.ctv_title_bar_right);
        // The screen turns while the type chooser is open: the form is made anew, without the chooser.
        tap(form, R.id.type_layout);
        // Every later step uses have, the recreated instance, and not form.
        HaveFeedBackActivity have = AppLauncher.recreate(form);

        // Type: the third entry of the chooser.
        tap(have, R.id.type_layout);
        View chooser = dialog(have, "ChooseDialog");
        ((WheelView) chooser.findViewById(R.id.data)).setCurrentItem(2);
        // Index 2 is the third entry; the assertion below expects the sent type "3", one more than
        // the wheel index.
        tap(have, chooser.findViewById(R.id.confirm));
        ((EditText) have.findViewById(R.id.desc)).setText("The brake squeaks");
        // Photo: the add cell, the album, one picture picked in Matisse.
        tap(have, row(have, R.id.photo_recycler_view, 0).findViewById(R.id.img));
        // The album entry of the photo dialog starts Matisse, which tap returns.
        Activity matisse = tap(have, dialog(have, "PhotoDialog").findViewById(R.id.album));
        // The picture grid is child 1 of the picker's root and the clicked control is child 2 of
        // child 0; these positions follow Matisse's layout.
        ViewGroup picker = (ViewGroup) ((ViewGroup) matisse.findViewById(android.R.id.content)).getChildAt(0);
        ((AdapterView<?>) picker.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        // Robolectric does not hand a finished activity's result back by itself, so Matisse's
        // result code and intent are delivered to the form here.
        shadowOf(have).receiveResult(matisse.getIntent(), shadowOf(matisse).getResultCode(), shadowOf(matisse).getResultIntent());
        // The photo list holds two rows after the single pick.
        assertEquals(2, rows(have, R.id.photo_recycler_view));
        have.findViewById(R.id.submit_to).performClick();
        // Polls the server for up to 10000 ms until the submission arrives.
        AppLauncher.waitFor(() -> !server.mineApi.feedbacks.isEmpty(), 10000);

        JSONObject sent = server.mineApi.feedbacks.get(0);
        assertEquals("The brake squeaks", sent.getString("desc"));
        assertEquals("3", sent.getString("type"));
        // The image field must be this server's base URL plus /files/, a number and a name, so the
        // picture was uploaded before the feedback was sent; the first argument is the message on
        // failure.
        assertTrue(sent.getString("imgs"), sent.getString("imgs").matches(server.getBaseUrl() + "/files/\\d+/[^,]+"));
        // The list refreshes itself (its pull-down animation, then the request).
        AppLauncher.waitFor(have::isFinishing, 5000);
        // Lets the pull-down animation finish before polling the row count.
        AppLauncher.idle(1000);
        AppLauncher.waitFor(() -> rows(list, R.id.recycler_view) == 1, 5000);
        // Gives the row a layout pass, since row() only finds laid-out rows.
        AppLauncher.idle(100);
        assertEquals("The brake squeaks", text(row(list, R.id.recycler_view, 0), R.id.content));

        // The thread: the feedback with its photo, then a reply appended.
        FeedBackDetailsActivity details = tap(list, row(list, R.id.recycler_view, 0));
        AppLauncher.waitFor(() -> rows(details, R.id.recycler_view) == 1, 5000);
        AppLauncher.idle(100);
        View opening = row(details, R.id.recycler_view, 0);
        assertEquals("The brake squeaks", text(opening, R.id.desc));
        // The reply box (the rows hold views of the same id).
        View box = (View) details.findViewById(R.id.send).getParent();
        ((EditText) box.findViewById(R.id.desc)).setText("It started after the rain");
        details.findViewById(R.id.send).performClick();
        AppLauncher.waitFor(() -> rows(details, R.id.recycler_view) == 2, 5000);
        AppLauncher.idle(100);
        // sent is the server's own object, so the reply shows up as the first entry of its
        // msgList.
        assertEquals("It started after the rain", sent.getJSONArray("msgList").getJSONObject(0).getString("msg"));
        // The reply becomes the second row, under the opening feedback.
        assertEquals("It started after the rain", text(row(details, R.id.recycler_view, 1), R.id.desc));

        AdapterView<?> photos = opening.findViewById(R.id.grid_view);
        assertEquals(1, photos.getCount());
        // Clicking the first photo of the grid opens the big-picture preview.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        BigImgActivity preview = (BigImgActivity) AppLauncher.follow(details, 600);
        // The app's loader tells the preview how a picture ended: a GIF that isn't there failed.
        List<String> outcome = new ArrayList<>();
        // The first fragment is the page whose image view the loader is given.
        Fragment page = preview.getSupportFragmentManager().getFragments().get(0);
        ZoomMediaLoader.getInstance().getLoader().displayGifImage(page, "/none.gif",
                (ImageView) ((ViewGroup) page.getView()).getChildAt(0), new MySimpleTarget() {
                    @Override
                    public void onResourceReady() {
                        outcome.add("ready");
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        outcome.add("failed");
                    }
                });
        // Waits for whichever callback fires first.
        AppLauncher.waitFor(() -> !outcome.isEmpty(), 5000);
        // Exactly one outcome was recorded, and it is the failure.
        assertEquals("[failed]", outcome.toString());
    }

    @Test
    public void faqPagesAndARowOpensItsAnswer() {
        logIn();
        Activity faq = tap(profileTab(), R.id.faq);
        // The first page holds ten rows.
        AppLauncher.waitFor(() -> rows(faq, R.id.faq_recycler_view) == 10, 5000);
        // The user pulls up past the last row (the layout's own load-more): the next page is loaded.
        ((SmartRefreshLayout) faq.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Lets the load-more animation run and its request start before polling.
        AppLauncher.idle(1000);
        // The second page adds two, 10 + 2 = 12 rows.
        AppLauncher.waitFor(() -> rows(faq, R.id.faq_recycler_view) == 12, 5000);
        ((RecyclerView) faq.findViewById(R.id.faq_recycler_view)).scrollToPosition(11);
        AppLauncher.idle(100);
        H5Activity answer = tap(faq, row(faq, R.id.faq_recycler_view, 11));
        // The answer page's title bar shows the question tapped.
        AppLauncher.waitFor(() -> "Can I ride in the rain?".equals(text(answer, R.id.ctv_title_bar_title)), 5000);
    }

    @Test
    public void newsOpensAsReadDeletesOnLongPressAndAllRead() {
        logIn();
        MainActivity main = profileTab();
        // The profile tab's dot follows msg/hot's unread count.
        AppLauncher.waitFor(() -> main.findViewById(R.id.newDot).getVisibility() == View.VISIBLE, 5000);
        Activity news = tap(main, R.id.home_news);
        // Three messages for user 7 on the server.
        AppLauncher.waitFor(() -> rows(news, R.id.news_recycler_view) == 3, 5000);
        AppLauncher.idle(100);
        // The server's objects: the checks below read the server's state after the app's requests.
        List<JSONObject> held = server.mineApi.messages(7);
        // An unread message shows its read marker.
        assertEquals(View.VISIBLE, row(news, R.id.news_recycler_view, 0).findViewById(R.id.readStatus).getVisibility());
        assertEquals("Thanks for joining. Bind your scooter from the car tab to get started.",
                text(row(news, R.id.news_recycler_view, 0), R.id.desc));

        H5Activity opened = tap(news, row(news, R.id.news_recycler_view, 0));
        AppLauncher.waitFor(() -> "Welcome to Fifth".equals(text(opened, R.id.ctv_title_bar_title)), 5000);
        // Back on the list, the opened message's marker turns invisible.
        AppLauncher.waitFor(() -> row(news, R.id.news_recycler_view, 0).findViewById(R.id.readStatus).getVisibility() == View.INVISIBLE, 5000);
        // The server stores the read state as the string "1".
        assertEquals("1", held.get(0).getString("readStatus"));
        opened.finish();
        // idle(0) runs pending tasks so the list is in front again before the long press.
        AppLauncher.idle(0);

        // A long press on the second message opens the delete dialog.
        row(news, R.id.news_recycler_view, 1).performLongClick();
        tap(news, dialog((FragmentActivity) news, "DelShareDialog").findViewById(R.id.del));
        // The reply pulls the list down to refresh it; its header closes before the next tap (while it closes,
        // the layout ignores another refresh).
        waitRunning(() -> rows(news, R.id.news_recycler_view) == 2);
        AppLauncher.idle(1000);
        // Three messages less the deleted row 1 leaves two, and index 1 of held is read after the
        // delete.
        assertEquals("Ride safely in winter", held.get(1).getString("title"));

        // The title bar's right button marks all as read.
        tap(news, R.id.ctv_title_bar_right);
        waitRunning(() -> row(news, R.id.news_recycler_view, 1).findViewById(R.id.readStatus).getVisibility() == View.INVISIBLE);
        // Each held message on the server is read.
        assertTrue(held.stream().allMatch(m -> "1".equals(m.getString("readStatus"))));
        news.finish();
        // With all read and the list closed, the tab's dot goes.
        AppLauncher.waitFor(() -> main.findViewById(R.id.newDot).getVisibility() == View.GONE, 5000);
    }

    @Test
    public void aboutDownloadsANewerAppAndHandsItToInstallAndSaysWhenItIsTheSame() throws Exception {
        // No logIn: the about page and its update check run signed out.
        Activity about = tap(profileTab(), R.id.aboutLayout);
        tap(about, R.id.update_layout);
        // The version check replies later, so the prompt is awaited before dialog() reads it.
        AppLauncher.waitFor(() -> ((FragmentActivity) about).getSupportFragmentManager().findFragmentByTag("PromptDialog") != null, 5000);
        View prompt = dialog((FragmentActivity) about, "PromptDialog");
        // The prompt names the server's newer version "1.1.0".
        assertEquals(about.getString(R.string.new_version_hint, "1.1.0"), text(prompt, R.id.msg));
        prompt.findViewById(R.id.confirm).performClick();
        // getNextStartedActivity removes the intent it returns, so the one found inside the wait
        // is kept in this array for the checks below.
        Intent[] install = new Intent[1];
        AppLauncher.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download lies in the cache directory under the last segment of the intent's URI.
        File apk = new File(PathUtils.getCacheFile(), install[0].getData().getLastPathSegment());
        // The file's bytes equal what the server holds for the app's download link.
        assertArrayEquals(server.mineApi.downloads.get(server.mineApi.app.getString("downLink")), Files.readAllBytes(apk.toPath()));

        // The server's newest is the version running.
        server.mineApi.app.put("versionCode", 1);
        // The layout lets one tap through in 500 ms of real time (RxJava's clock, not the looper's): the user waits.
        Thread.sleep(1000);
        // The same tap now finds the server's version equal to the running one.
        tap(about, R.id.update_layout);
        AppLauncher.waitFor(() -> ShadowToast.showedToast(about.getString(R.string.now_new_version_hint)), 5000);
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTheBindChooserOpensQrAndBleBinding() throws Exception {
        // Made before launch, so clearing the cache has a file to remove.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        MainActivity main = profileTab();
        // No logIn: clearing the cache works signed out.
        tap(main, R.id.clearCacheLayout);
        assertFalse(cached.exists());
        // The success toast follows the deletion.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.clear_cache_success)));

        // Nothing in the app sends the event that opens the chooser tab (see MainActivity); sent here as the app would.
        RxBus.send(new ChooseBindWayEvent());
        // Lets the event reach MainActivity and the chooser tab show.
        AppLauncher.idle(500);
        main.findViewById(R.id.scanBind).performClick();
        AppLauncher.idle(600);
        // Each nextStarted call takes the next intent off the application shadow's queue, so the
        // two checks read the two starts in turn.
        assertEquals(QrCodeActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.searchBind).performClick();
        AppLauncher.idle(600);
        assertEquals(BleSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static Intent nextStarted() {
        // Removes and returns the next started intent, or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void accountRowsWhileLoggedOutAskToLogIn() {
        // No logIn: every account row should turn the user to the log-in screen.
        MainActivity main = profileTab();
        // Ids are looked up inside MyFragment's view only, so a view with the same id elsewhere in
        // MainActivity is not clicked.
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        for (int id : new int[]{R.id.home_news, R.id.passwordLayout, R.id.faq, R.id.guiji, R.id.icon, R.id.name,
                R.id.feedbackLayout, R.id.search_bindLayout, R.id.nav_service}) {
            // Cleared before each click, so the toast check belongs to this row alone.
            ShadowToast.reset();
            tab.findViewById(id).performClick();
            AppLauncher.idle(600);
            assertTrue(ShadowToast.showedToast(main.getString(R.string.please_login)));
            // Each row also starts LoginActivity, taken off the queue one per row.
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void emptyFeedbackWithoutPhotosAndBlankRepliesAreNotSent() {
        logIn();
        // Put on the server before the list opens, so its first load shows it.
        JSONObject earlier = feedbackSentEarlier();
        FeedBackActivity list = tap(profileTab(), R.id.feedbackLayout);
        HaveFeedBackActivity have = tap(list, R.id.ctv_title_bar_right);
        ((EditText) have.findViewById(R.id.desc)).setText("   ");
        tap(have, R.id.submit_to);
        assertTrue(ShadowToast.showedToast(have.getString(R.string.error_07)));
        // The form stays open after the refusal.
        assertFalse(have.isFinishing());

        AppLauncher.waitFor(() -> rows(list, R.id.recycler_view) == 1, 5000);
        AppLauncher.idle(100);
        FeedBackDetailsActivity details = tap(list, row(list, R.id.recycler_view, 0));
        View box = (View) details.findViewById(R.id.send).getParent();
        ((EditText) box.findViewById(R.id.desc)).setText("   ");
        // A blank reply leaves the send button disabled.
        assertFalse(details.findViewById(R.id.send).isEnabled());
        ShadowToast.reset();
        // View.performClick runs the listener even when the view is disabled, so this also checks
        // the screen's own blank check.
        tap(details, R.id.send);
        assertTrue(ShadowToast.showedToast(details.getString(R.string.error_07)));
        // Still only the feedback seeded earlier; nothing new was sent.
        assertEquals(1, server.mineApi.feedbacks.size());
        assertTrue(earlier.getJSONArray("msgList").isEmpty());
    }

    @Test
    public void emptyListsShowTheEmptyViewAndServerErrorsTheErrorViewWithReload() throws Exception {
        logIn();
        MainActivity main = profileTab();
        FeedBackActivity list = tap(main, R.id.feedbackLayout);
        // No feedback on the server: the list shows the empty-data text.
        AppLauncher.waitFor(() -> list.getString(R.string.empty_data).equals(state(list)), 5000);

        // The server goes away: the FAQ shows the error view; once it is back, reload fills the list.
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        Activity faq = tap(main, R.id.faq);
        // 10000 ms, as a failed connection takes longer than a normal reply.
        AppLauncher.waitFor(() -> faq.getString(R.string.load_error).equals(state(faq)), 10000);
        // Stored in the field, so tearDown stops this instance.
        server = AppServer.start(port);
        // Seeds user 7 on the new instance and signs in again.
        logIn();
        // Tapping the error view reloads the list.
        tap(faq, R.id.steps);
        // Ten rows and no state view left in the hierarchy.
        AppLauncher.waitFor(() -> rows(faq, R.id.faq_recycler_view) == 10 && state(faq) == null, 5000);

        // A thread the server has lost shows the error view; reload shows it once it is back.
        JSONObject earlier = feedbackSentEarlier();
        // The feedback list was empty; its reload now finds the seeded feedback.
        tap(list, R.id.steps);
        AppLauncher.waitFor(() -> rows(list, R.id.recycler_view) == 1, 5000);
        AppLauncher.idle(100);
        // Emptying the server's list makes the thread's own request fail.
        server.mineApi.feedbacks.clear();
        FeedBackDetailsActivity details = tap(list, row(list, R.id.recycler_view, 0));
        AppLauncher.waitFor(() -> details.getString(R.string.load_error).equals(state(details)), 5000);
        server.mineApi.feedbacks.add(earlier);
        tap(details, R.id.steps);
        // Lets the reload's animation run before polling.
        AppLauncher.idle(1000);
        AppLauncher.waitFor(() -> rows(details, R.id.recycler_view) == 1 && state(details) == null, 5000);
    }
}
