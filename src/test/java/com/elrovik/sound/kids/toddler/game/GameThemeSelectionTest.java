/*
 * Opens the memory-game settings from the category screen. The radio buttons must write
 * transition_sound, and the seek bar must write turncard_settings, to the default preferences.
 * Started again with the same intent, the screen must show the stored values. By default the first
 * radio button is checked and the delay reads 800 ms. A tap at the bar's left end gives progress
 * 0, which is shown and stored as 200 ms.
 */
package com.elrovik.sound.kids.toddler.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameThemeSelectionTest {

  @Test
  public void storesTheSoundChoiceAndTheDelayTheGamesRead() {
    Activity menu = Screens.launch();
    menu.findViewById(R.id.imageButton1).performClick();
    Activity category = Screens.next(menu);
    category.findViewById(R.id.button_memory_settings).performClick();
    // The intent is kept so the same settings screen can be started a second time.
    Intent intent = shadowOf(category).getNextStartedActivity();
    Activity settings = Screens.start(intent);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

    assertTrue(((RadioButton) settings.findViewById(R.id.theme_radioButton1)).isChecked());
    assertEquals("800 ms", delayShown(settings));
    settings.findViewById(R.id.theme_radioButton2).performClick();
    // The second radio button turns the transition sound off.
    assertFalse(prefs.getBoolean("transition_sound", true));
    tapSeekBarStart(settings);
    // Progress 0 maps to 200 ms, both in the label and in the stored value.
    assertEquals("200 ms", delayShown(settings));
    assertEquals(200, prefs.getInt("turncard_settings", 0));

    // Opened again it shows what is stored; a tap that leaves the delay as it is keeps it.
    settings = Screens.start(intent);
    // The reopened screen restores the radio choice and the bar position from the preferences.
    assertTrue(((RadioButton) settings.findViewById(R.id.theme_radioButton2)).isChecked());
    assertEquals(0, ((SeekBar) settings.findViewById(R.id.seekbar)).getProgress());
    settings.findViewById(R.id.theme_radioButton1).performClick();
    assertTrue(prefs.getBoolean("transition_sound", false));
    tapSeekBarStart(settings);
    assertEquals("200 ms", delayShown(settings));
    // The tap leaves progress at 0, and the stored 200 stays as it was.
    assertEquals(200, prefs.getInt("turncard_settings", 0));
  }

  private static String delayShown(Activity settings) {
    return ((TextView) settings.findViewById(R.id.textview_seekbar)).getText().toString();
  }

  /** A finger down and up at the bar's left end (the bar is in a ScrollView: a tap, not a drag). */
  private static void tapSeekBarStart(Activity settings) {
    SeekBar seekBar = settings.findViewById(R.id.seekbar);
    long now = SystemClock.uptimeMillis();
    // The touch lands at x 0, the bar's left end, and y 1.
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 1, 0));
    // The up event shares the down time and follows 50 ms later, so the pair is read as a single
    // tap.
    seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, 1, 0));
  }
}
