/*
 * Checks MainActivity's behaviour under Robolectric against the local HTTPS server from
 * stubs.ApiServer, which serves the category list and the banner image. Each test starts the
 * server from the categories file, launches the activity with start() and drives the main looper
 * with waitUntil() until the expected state appears. Tests that change Constant's static fields
 * rely on the values saved in fields and put back in restore(). Some tests replace the server's
 * API handler through answer() to send fixed replies.
 */
package com.landerix.landy;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

/** The app's jobs, through MainActivity, against the API stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Names the grid is expected to show, in order, when the server answers from
     * stubs/categories.tsv.
     */
    private static final List<String> ALL = List.of("News", "Sports", "Movies", "Kids");
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
     */
    private static final long TWO_DAYS = 2 * 24 * 60 * 60 * 1000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    /**
     * Copies of Constant's static values, taken when the test object is built and before any test
     * changes them.
     */
    private final String bannerImageUrl = Constant.bannerImageUrl;
    private final int olaVersion = Constant.olaVersion;
    private final boolean donation = Constant.donation;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(Path.of("stubs/categories.tsv"));
    }

    @After
    public void restore() {
        // Stopping with delay 0 frees port 443 at once for the next test's server. The Constant
        // fields are put back because they are static and would otherwise carry over into later
        // tests.
        server.stop(0);
        Constant.bannerImageUrl = bannerImageUrl;
        Constant.olaVersion = olaVersion;
        Constant.donation = donation;
    }

    @Test
    public void startShowsTitledToolbarAndBannerAboveGrid() {
        MainActivity activity = start();
        String title = activity.getString(R.string.bmc);
        assertEquals(title, activity.getSupportActionBar().getTitle());
        assertEquals(title, activity.<Toolbar>findViewById(R.id.toolbar).getTitle());
        int[] banner = new int[2];
        int[] grid = new int[2];
        activity.imageAds.getLocationInWindow(banner);
        activity.recyclerView.getLocationInWindow(grid);
        // The banner's bottom edge, its top y plus its height in window coordinates, must not pass
        // the grid's top.
        assertTrue(banner[1] + activity.imageAds.getHeight() <= grid[1]);
    }

    @Test
    public void gridShowsEachCategoryByName() {
        MainActivity activity = start();
        // names() only reads laid-out rows, so this also needs all four categories to fit on
        // screen.
        waitUntil(() -> names(activity).equals(ALL));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void statusOrFailedAnswerShowsNotFoundAndStopsSpinner() throws Exception {
        // An empty temp file gives the server no categories, so it answers with only a status
        // entry; the 500 reply that follows tests a failed request.
        server.stop(0);
        server = ApiServer.start(folder.newFile().toPath());
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_not_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        answer(500, "server error");
        activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_not_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void searchFiltersByNameWhateverItsCase() {
        MainActivity activity = start();
        SearchView search = (SearchView) activity.<Toolbar>findViewById(R.id.toolbar).getMenu()
                .findItem(R.id.search).getActionView();
        // "sPO" must match only "Sports", showing that case is ignored. A query matching nothing
        // then empties the grid, and an empty query brings back every category.
        search.setQuery("sPO", false);
        waitUntil(() -> names(activity).equals(List.of("Sports")));
        search.setQuery("none such", false);
        waitUntil(() -> activity.adapter.getItemCount() == 0);
        search.setQuery("", false);
        waitUntil(() -> names(activity).equals(ALL));
    }

    @Test
    public void type2CategoryNeedsPrefixedBase64Token() throws Exception {
        // Sixteen characters, the same length as the hex prefix the server puts before a Base64
        // token.
        String prefix = "0123456789abcdef";
        // Three type 2 categories: one with a token shorter than the prefix, one with the prefix
        // followed by text that is not Base64, and one with the prefix and valid Base64. Only the
        // last should be listed.
        String answer = "{\"LIVETV\":[" + category("Short", "abc") + "," + category("Plain", prefix + "not base64!")
                + "," + category("Good", prefix + Base64.getEncoder().encodeToString("token".getBytes(UTF_8))) + "]}";
        answer(200, answer);
        MainActivity activity = start();
        waitUntil(() -> names(activity).equals(List.of("Good")));
    }

    @Test
    public void bannerShowsServedImageAndOpensBannerPage() {
        MainActivity activity = start();
        waitUntil(() -> activity.imageAds.getDrawable() != null);
        // The centre pixel must match the served image's colour, which tells it apart from the
        // app's own image checked in the next test.
        assertEquals(0xFFFB8C00, centrePixel(activity.imageAds));
        activity.imageAds.performClick();
        // Clicking the banner should start an ACTION_VIEW intent for bannerWebUrl.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(Constant.bannerWebUrl), intent.getData());
    }

    @Test
    public void bannerShowsAppImageWhenLoadThrows() {
        // A blank banner URL makes the image load fail, so the activity should show its own image
        // instead.
        Constant.bannerImageUrl = "";
        MainActivity activity = start();
        waitUntil(() -> activity.imageAds.getDrawable() != null);
        assertEquals(0xFF1E88E5, centrePixel(activity.imageAds));
    }

    @Test
    public void reloadOpensInterstitialPage() {
        MainActivity activity = start();
        activity.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.reload, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(Constant.interstitialWebUrl), intent.getData());
    }

    @Test
    public void playerInfoShowsDialogThatOkCloses() {
        MainActivity activity = start();
        activity.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.action_player_info, 0);
        // The latest dialog here is the player info dialog, since it opens after any dialog shown
        // at start.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Choose another player", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertNotNull(dialog.<ImageView>findViewById(android.R.id.icon).getDrawable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the dismiss posted by the button click run before isShowing is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updatePromptShowsOnlyWhenVersionsDiffer() {
        // With donation off and equal versions, no dialog opens at all. Raising olaVersion by one
        // must then bring up the update prompt, whose positive button opens the website.
        Constant.donation = false;
        start();
        assertNull(ShadowDialog.getLatestDialog());

        Constant.olaVersion = olaVersion + 1;
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.important), text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.olatvupdate), text(dialog, android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Uri.parse(Constant.website), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void donationDialogShowsAndSavesDateAndItsButtonsWork() {
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog must have stored a time in lastExecutedDate; 0 is the default when
        // nothing is saved.
        assertTrue(preferences().getLong("lastExecutedDate", 0) > 0);
        dialog.findViewById(R.id.button).performClick();
        assertEquals(Uri.parse(Constant.interstitialWebUrl), shadowOf(activity).getNextStartedActivity().getData());
        dialog.findViewById(R.id.closeButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void donationDialogWaitsMoreThanTwoDays() {
        // A saved time one minute short of two days ago keeps the dialog closed, and one minute
        // past two days ago opens it. commit() writes synchronously, so start() sees the value.
        preferences().edit().putLong("lastExecutedDate", System.currentTimeMillis() - TWO_DAYS + 60_000).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        preferences().edit().putLong("lastExecutedDate", System.currentTimeMillis() - TWO_DAYS - 60_000).commit();
        start();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Replaces the server's API handler with one that sends the given status and body. The old
     * context is removed first because createContext throws for a path already in use.
     */
    private void answer(int status, String body) {
        server.removeContext("/IP11/api.php");
        byte[] bytes = body.getBytes(UTF_8);
        server.createContext("/IP11/api.php", exchange -> {
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private static MainActivity start() {
        // Registers Picasso's content provider before building the activity so Picasso is ready
        // when images load. setup() takes the activity through create, start and resume.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for MainActivity to set its adapter field; tests that check views right after
        // start() depend on this wait.
        waitUntil(() -> activity.adapter != null);
        return activity;
    }

    private static void waitUntil(BooleanSupplier done) {
        // Runs up to 200 rounds, each advancing the main looper 50 ms of virtual time and sleeping
        // 20 ms of real time so network threads can deliver. That is at most 10 s virtual and
        // about 4 s real before the final assertion fails with "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Reads the text of each laid-out grid row, casting each child to TextView; rows scrolled off
     * screen are not children and are missed.
     */
    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            names.add(((TextView) activity.recyclerView.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /**
     * Builds one JSON category entry of type 2 with the given name and token1; every entry gets
     * cid 1.
     */
    private static String category(String name, String token1) {
        return "{\"cid\":\"1\",\"category_name\":\"" + name + "\",\"category_type\":\"2\",\"token1\":\"" + token1 + "\"}";
    }

    private static String text(AlertDialog dialog, int id) {
        return dialog.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Assumes a BitmapDrawable and samples its middle pixel, for example (50, 25) in a 100×50
     * bitmap.
     */
    private static int centrePixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Opens "MyPrefs" with mode 0, the private mode; this is the file where the tests read and set
     * lastExecutedDate.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);
    }
}
