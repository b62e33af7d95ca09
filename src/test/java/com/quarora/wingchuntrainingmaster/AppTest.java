/*
 * Drives MainActivity, ListActivity and DetailActivity under Robolectric against a NewsFeed HTTP
 * server that each test starts before it runs and stops after. Feed answers arrive on Volley's
 * threads, so checks that depend on them go through assertList or Screens.waitFor, which advance
 * the main looper until the rows appear. Navigation is followed by taking the intent an activity
 * started from its shadow and building the next activity from it. Static AppState fields carry the
 * chosen category between screens, so a test can set one and open a later screen directly.
 */
package com.quarora.wingchuntrainingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.NativeExpressAdView;
import com.sun.net.httpserver.HttpServer;

import newsfeed.NewsFeed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** The app's screens as the manifest joins them, reading the news-feed stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The store path that the exit dialog's yes opens, first as a market: link, then on the web.
     */
    private static final String STORE_PAGE = "details?id=com.quarora.wingchuntrainingmaster";

    private HttpServer feed;

    @Before
    public void startFeed() throws Exception {
        // NewsFeed.start also sets the JVM's HTTP proxy to this server, which is how the app's
        // fixed feed URLs reach it.
        feed = NewsFeed.start();
    }

    @After
    public void stopFeed() {
        feed.stop(0);
    }

    /**
     * setup() takes the activity through create, start and resume, so its feed request is already
     * queued on return.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits for an activity's list to show these texts in the view textId, an ad where one is null. */
    private static RecyclerView assertList(Activity activity, int textId, String... texts) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows are compared by child index, which holds only while every item is a direct child of
        // the list in order; waiting on the count first gives the feed time to answer.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == texts.length));
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                assertTrue(((ViewGroup) list.getChildAt(i)).getChildAt(0) instanceof NativeExpressAdView);
            } else {
                assertEquals(texts[i], ((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
            }
        }
        return list;
    }

    /** Presses back and clicks a button of the exit dialog. */
    private static void exitDialog(MainActivity main, int button) {
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs what the click posted, such as starting an activity or finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheFeedsCategoriesWithAnAdAtEveryFourth() throws Exception {
        // Five categories give seven rows, with ads at 0 and 4: an ad before every four
        // categories, one fewer than the news list.
        RecyclerView list = assertList(start(), R.id.tvName,
                null, "Forms", "Drills", "Footwork", null, "Wooden Dummy", "Weapons");
        assertEquals("Welcome to Wing Chun Training Master with category Forms. Select this to view.",
                ((TextView) list.getChildAt(1).findViewById(R.id.tvDesc)).getText().toString());
        // The launcher icon shows at once; the feed's image replaces it.
        assertTrue(Screens.waitFor(() -> Screens.loaded(list.getChildAt(1).findViewById(R.id.ivThumbnails))));
    }

    @Test
    public void withoutNetworkSaysSoAndAsksNothing() throws Exception {
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        networks.clearAllNetworks();
        // A network that went away before its info was read.
        networks.addNetwork(ShadowNetwork.newInstance(7), null);
        RecyclerView list = start().findViewById(R.id.recyclerView);
        // The app's network check must treat a network that has no info as offline.
        assertEquals("Failed connect network", ShadowToast.getTextOfLatestToast());
        // A false waitFor uses up all five seconds of looper time, so this check alone takes that
        // long.
        assertFalse(Screens.waitFor(() -> list.getChildCount() > 0));
    }

    @Test
    public void aFeedThatIsDownLeavesTheListEmpty() throws Exception {
        feed.stop(0);
        RecyclerView list = start().findViewById(R.id.recyclerView);
        assertFalse(Screens.waitFor(() -> list.getChildCount() > 0));
    }

    @Test
    public void theAppNameIsTheTitleOnlyWhileTheBarIsCollapsed() {
        MainActivity main = start();
        AppBarLayout appBar = main.findViewById(R.id.appbar);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Collapsing reports minus the bar's scroll range to the main screen's offset listener,
        // which then shows the app name.
        appBar.setExpanded(false);
        assertEquals("Wing Chun Training Master", toolbar.getTitle().toString());
        appBar.setExpanded(true);
        assertEquals("", toolbar.getTitle().toString());
    }

    @Test
    public void yesOpensTheStoreAndItsWebPageWhenNothingHandlesMarketLinks() {
        MainActivity main = start();
        exitDialog(main, DialogInterface.BUTTON_POSITIVE);
        // Nothing handles market links here, yet the intent is still recorded, since Robolectric
        // doesn't check for a matching activity unless told to.
        assertEquals("market://" + STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());

        // From here on, starting an unmatched intent throws ActivityNotFoundException, so the
        // second yes must fall back to the web page, which is registered as resolvable just below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE_PAGE));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        exitDialog(main, DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void laterDismissesTheDialogAndExitFinishes() {
        MainActivity main = start();
        exitDialog(main, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        exitDialog(main, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aCategoryTapShowsItsNewsWithAnAdAtEveryFifth() throws Exception {
        MainActivity main = start();
        assertList(main, R.id.tvName, null, "Forms", "Drills", "Footwork", null, "Wooden Dummy", "Weapons")
                .getChildAt(1).performClick();
        // The next screen is built from the intent the tap started, so it runs as the app would
        // launch it.
        ListActivity news = Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertEquals("Forms", news.getTitle().toString());
        assertList(news, R.id.tvTitle, null, "Siu Nim Tao", "Chum Kiu", "Biu Jee", "Muk Yan Jong", null, "Daily practice");
    }

    @Test
    public void aNewsTapShowsThatItem() throws Exception {
        // Setting the category directly skips the main screen; category 2 has one news item, so
        // the list is one ad and then that item.
        AppState.categoryId = 2;
        ListActivity news = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertList(news, R.id.tvTitle, null, "Chi Sao").getChildAt(1).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(news).getNextStartedActivity())
                .setup().get();
        TextView title = detail.findViewById(R.id.tvTitle);
        // The detail screen fills in only when its own feed request returns, so the test waits for
        // the title first.
        assertTrue(Screens.waitFor(() -> title.length() > 0));
        assertEquals("Chi Sao", title.getText().toString());
        assertEquals("Sticking hands with a partner.", ((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
    }
}
