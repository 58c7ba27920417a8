/*
 * Drives the main menu through Screens and checks the language picker, the more-apps fallbacks,
 * the quit dialog, and the ad and rating prompt. quitDialogAnswered presses back and answers the
 * quit dialog. openPicker opens the language list. pick hands the picker's result back to the menu
 * by hand and finds the menu rebuilt in the new language. launchMenu starts the app and drains the
 * main looper, so each launch's posted work finishes before the checks. Within the rating test,
 * the online launches before the last one count towards the tenth.
 */
package com.elrovik.sound.kids.toddler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu's own jobs: language picker, more apps, quit dialog, ads and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuAnimalSoundsTest {

  @Test
  public void pickedLanguageIsStoredMarkedAndShownOnTheNextScreen() {
    Activity menu = Screens.launch();
    ListActivity picker = openPicker(menu);
    assertTrue(marked(picker, 0)); // the device language, en
    assertFalse(marked(picker, 1));

    Activity turkish = pick(menu, picker, 1); // Türkçe
    // The choice is stored as the bare language code under language_settings.
    assertEquals("tr", PreferenceManager.getDefaultSharedPreferences(menu).getString("language_settings", null));
    assertEquals("tr", turkish.getResources().getConfiguration().getLocales().get(0).getLanguage());
    // galleryButton opens the category screen from the rebuilt menu, so the translated text shows
    // that the locale carries over to screens started afterwards.
    assertEquals("Galeri", galleryButton(turkish));

    picker = openPicker(turkish);
    assertFalse(marked(picker, 0));
    assertTrue(marked(picker, 1));
    assertEquals("Gallery", galleryButton(pick(turkish, picker, 0))); // English
  }

  @Test
  public void moreAppsFallsBackToTheWebLinkThenToAToast() {
    Activity menu = Screens.launch();
    // With checkActivities on, the menu's market attempt throws instead of being recorded. With no
    // handler of any kind yet, the menu falls back to a toast.
    shadowOf(menu.getApplication()).checkActivities(true); // an intent nothing handles throws
    menu.findViewById(R.id.imageButtonmenu2).performClick();
    // Nothing was started, because every attempt threw.
    assertNull(shadowOf(menu).getNextStartedActivity());
    assertEquals("Could not open Android market, please install the market app.",
        ShadowToast.getTextOfLatestToast());

    // A browser registered for https VIEW intents makes the web link resolvable, while the market
    // intent still has no handler.
    ComponentName browser = new ComponentName("org.example.browser", "Browser");
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
    shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, web);
    menu.findViewById(R.id.imageButtonmenu2).performClick();
    assertEquals("https://play.google.com/store/search?q=pub:Example+Developer",
        shadowOf(menu).getNextStartedActivity().getDataString());
    // The count is still one, because the second click reached the browser and showed no toast.
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  public void backOpensTheQuitDialogWhichClosesOrLeaves() throws InterruptedException {
    Activity menu = Screens.launch();
    // No closes the dialog and leaves the menu running.
    assertFalse(quitDialogAnswered(menu, R.id.btnNo).isShowing());
    assertFalse(menu.isFinishing());
    // More apps also closes the dialog, and starts an intent with the market scheme.
    assertFalse(quitDialogAnswered(menu, R.id.btnMoreApps).isShowing());
    assertEquals("market", shadowOf(menu).getNextStartedActivity().getScheme());

    // Unanswered, the dialog closes itself after 7 s (from its Timer's thread).
    Dialog dialog = quitDialogAnswered(menu, 0);
    // The dialog's Timer runs on its own thread. The loop therefore sleeps in real time and drains
    // the main looper for whatever it posts, for up to 20 s.
    long deadline = System.currentTimeMillis() + 20000;
    while (dialog.isShowing() && System.currentTimeMillis() < deadline) {
      Thread.sleep(200);
      shadowOf(getMainLooper()).idle();
    }
    assertFalse(dialog.isShowing());
    assertFalse(menu.isFinishing());

    // Yes finishes the menu.
    quitDialogAnswered(menu, R.id.btnYes);
    assertTrue(menu.isFinishing());
  }

  @Test
  public void onlineTheAdShowsAndTheRateDialogComesOnTheTenthLaunchNotOffline() {
    // Nine online launches: the ad view is visible each time, and no dialog has appeared yet.
    for (int launch = 1; launch <= 9; launch++) {
      assertEquals(View.VISIBLE, launchMenu().findViewById(R.id.adView).getVisibility());
    }
    assertNull(ShadowDialog.getLatestDialog());

    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    ShadowConnectivityManager shadowConnectivity = shadowOf(connectivity);
    // A null active network counts as offline, and the ad view is then GONE.
    shadowConnectivity.setActiveNetworkInfo(null);
    assertEquals(View.GONE, launchMenu().findViewById(R.id.adView).getVisibility());
    assertNull(ShadowDialog.getLatestDialog()); // offline launches are not counted

    // Restoring the saved network makes the next launch the tenth online one, which shows the rate
    // dialog.
    shadowConnectivity.setActiveNetworkInfo(network);
    launchMenu();
    assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  /** Presses back on the menu and clicks the quit dialog's button (none for 0); returns the dialog. */
  private static Dialog quitDialogAnswered(Activity menu, int button) {
    menu.onBackPressed();
    // getLatestDialog returns the newest dialog shown, so each call gets the quit dialog that this
    // press opened.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    if (button != 0) {
      dialog.findViewById(button).performClick();
    }
    return dialog;
  }

  /** Launches the app and lets the review request complete. */
  private static Activity launchMenu() {
    Activity menu = Screens.launch();
    shadowOf(getMainLooper()).idle();
    return menu;
  }

  private static ListActivity openPicker(Activity menu) {
    menu.findViewById(R.id.imageButtonmenu3).performClick();
    return Screens.next(menu);
  }

  /** Picks the picker's row, hands its result to the menu and returns the menu rebuilt in that language. */
  private static Activity pick(Activity menu, ListActivity picker, int row) {
    // The click finishes the picker with a result. The result is not passed to the menu
    // automatically, so receiveResult delivers it.
    shadowOf(picker.getListView()).performItemClick(row);
    assertTrue(picker.isFinishing());
    shadowOf(menu).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
        shadowOf(picker).getResultIntent());
    // Idling runs the recreation that the result triggers.
    shadowOf(getMainLooper()).idle();
    Activity recreated = null;
    // Of the resumed activities, the last MainMenuAnimalSounds found is kept. assertNotSame then
    // proves that the menu was rebuilt rather than updated in place.
    for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
      if (resumed instanceof MainMenuAnimalSounds) {
        recreated = resumed;
      }
    }
    assertNotSame(menu, recreated);
    return recreated;
  }

  /** The gallery button's text on the category screen that the menu's first button opens. */
  private static String galleryButton(Activity menu) {
    menu.findViewById(R.id.imageButton1).performClick();
    return ((Button) Screens.next(menu).findViewById(R.id.button_gallery)).getText().toString();
  }

  private static boolean marked(ListActivity picker, int row) {
    // A fresh row view is built without recycling, so its radio button shows the state the adapter
    // sets for that row alone.
    View view = picker.getListAdapter().getView(row, null, picker.getListView());
    return ((RadioButton) view.findViewById(R.id.languageRadio)).isChecked();
  }
}
