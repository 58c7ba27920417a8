package com.elrovik.sound.kids.toddler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elrovik.sound.kids.toddler.common.MusicManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the app as a person would: from the launcher, screen to screen through the intents the screens start. */
public final class Screens {

  private Screens() {
  }

  /** Every clip lasts one second and is ready at once (Robolectric's MediaPlayer plays only clips it knows). */
  public static void registerClips() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
  }

  /** MusicManager keeps static players; each test starts without them. */
  public static void releaseMusic() {
    MusicManager.release();
  }

  /** Starts the manifest's launcher activity and follows the screens it forwards to; returns the one reached. */
  public static Activity launch() {
    Context context = RuntimeEnvironment.getApplication();
    Activity activity = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    Activity next;
    while ((next = next(activity)) != null) {
      activity = next;
    }
    return activity;
  }

  /** Creates, starts and resumes the activity that the intent names. */
  public static Activity start(Intent intent) {
    return controller(intent).get();
  }

  /** Creates, starts and resumes the activity that the intent names; its controller can recreate it. */
  public static ActivityController<? extends Activity> controller(Intent intent) {
    try {
      return Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Starts the screen that the activity asked for last, or returns null when it asked for none. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T next(Activity from) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    return intent == null ? null : (T) start(intent);
  }
}
