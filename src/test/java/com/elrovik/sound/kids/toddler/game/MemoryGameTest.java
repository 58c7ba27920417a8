package com.elrovik.sound.kids.toddler.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.Screens;
import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The memory games from the category screen to their result. The games' clock re-posts itself at once, so the main
 * looper runs on its own thread (INSTRUMENTATION_TEST) and the test drives the screens through runOnMainSync.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class MemoryGameTest {

  private final SharedPreferences prefs =
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  private Activity category;

  @Before
  public void openCategory() {
    Screens.registerClips();
    prefs.edit().putInt("turncard_settings", 10).commit(); // a short card-return delay keeps the turns quick
    category = onMain(() -> {
      Activity menu = Screens.launch();
      menu.findViewById(R.id.imageButton1).performClick();
      return Screens.next(menu);
    });
  }

  @After
  public void releaseMusic() {
    onMain(() -> {
      Screens.releaseMusic();
      return null;
    });
  }

  /**
   * Each level is played to its end 65 s in, past the minute, where the bonus still counts every second played; its
   * result screen, also when recreated, shows and saves the total once, menu closes it and replay starts the same
   * level in the same category.
   */
  @Test
  public void eachLevelPlaysToItsResult() {
    checkResult(play(R.id.button_memory_easy, 1, 100, 10, R.drawable.card_background_2, 0), ZManagerEasy.class);
    checkResult(play(R.id.button_memory_medium, 2, 200, 40, R.drawable.card_background_4, (75 - 65) * 20),
        ZManagerMedium.class);
    checkResult(play(R.id.button_memory_hard, 3, 300, 90, R.drawable.card_background_4, (120 - 65) * 30),
        ZManagerHard.class);
  }

  @Test
  public void volumeItemFlipsSoundAndIcon() {
    for (int level : new int[] {R.id.button_memory_easy, R.id.button_memory_medium, R.id.button_memory_hard}) {
      Activity game = open(level);
      waitWhile(() -> game.findViewById(R.id.menu_toogle_volume) == null);
      ActionMenuItemView item = game.findViewById(R.id.menu_toogle_volume);
      for (boolean on : new boolean[] {false, true}) {
        onMain(item::performClick);
        assertEquals(on, prefs.getBoolean("transition_sound", !on));
        assertEquals(on ? R.drawable.ic_volume_up_white_24dp : R.drawable.ic_volume_off_white_24dp,
            shadowOf(item.getItemData().getIcon()).getCreatedFromResId());
      }
    }
  }

  /** Each level, recreated (as after a configuration change), still deals animals of the category it was opened for. */
  @Test
  public void recreatedGameKeepsItsCategory() {
    Activity fourth = onMain(() -> {
      Activity menu = Screens.launch();
      menu.findViewById(R.id.imageButton4).performClick();
      return Screens.next(menu);
    });
    Set<Integer> animals = new HashSet<>();
    for (Animal animal : new DatabaseOpenHelper(fourth).getAllAnimalList(4)) {
      animals.add(animal.getImages());
    }
    Map<Class<? extends Activity>, Integer> levels = Map.of(ZManagerEasy.class, R.id.button_memory_easy,
        ZManagerMedium.class, R.id.button_memory_medium, ZManagerHard.class, R.id.button_memory_hard);
    for (Map.Entry<Class<? extends Activity>, Integer> level : levels.entrySet()) {
      Activity game = onMain(() -> {
        fourth.findViewById(level.getValue()).performClick();
        Intent intent = shadowOf(fourth).getNextStartedActivity();
        // What recreate() does, less its idling of the looper, which the games' clock keeps busy for ever.
        Bundle state = new Bundle();
        Robolectric.buildActivity(level.getKey(), intent).setup().pause().stop().saveInstanceState(state).destroy();
        return Robolectric.buildActivity(level.getKey(), intent).setup(state).get();
      });
      List<Button> cards = new ArrayList<>();
      collectButtons(game.findViewById(R.id.TableRow03), cards);
      for (int i = 0; i < cards.size(); i += 2) {
        Button a = cards.get(i);
        Button b = cards.get(i + 1);
        Drawable[] faces = onMain(() -> new Drawable[] {face(a), face(b)});
        waitWhile(() -> b.isShown() && b.getBackground() == faces[1]);
        assertTrue(animals.contains(shadowOf(faces[0]).getCreatedFromResId()));
        assertTrue(animals.contains(shadowOf(faces[1]).getCreatedFromResId()));
      }
    }
  }

  /**
   * Opens the level and turns its cards two by two in order, then the pairs seen: checks the score after each turn and
   * a miss's card backs, and the result's extras; returns the result intent.
   */
  private Intent play(int button, int level, int points, int penalty, int missBack, int bonus) {
    Activity game = open(button);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(65)); // the game's clock; it stands still unless moved
    List<Button> cards = new ArrayList<>();
    collectButtons(game.findViewById(R.id.TableRow03), cards);
    Map<Drawable, List<Button>> seen = new HashMap<>();
    int score = 0;
    for (int i = 0; i < cards.size(); i += 2) {
      Button a = cards.get(i);
      Button b = cards.get(i + 1);
      Drawable[] faces = onMain(() -> new Drawable[] {face(a), face(b)});
      waitWhile(() -> b.isShown() && b.getBackground() == faces[1]);
      score += faces[0] == faces[1] ? points : -penalty;
      if (faces[0] != faces[1]) {
        assertEquals(missBack, shadowOf(a.getBackground()).getCreatedFromResId());
        assertEquals(missBack, shadowOf(b.getBackground()).getCreatedFromResId());
        seen.computeIfAbsent(faces[0], f -> new ArrayList<>()).add(a);
        seen.computeIfAbsent(faces[1], f -> new ArrayList<>()).add(b);
      }
      assertEquals(game.getString(R.string.Score_Label) + score, text(game, R.id.text_score));
    }
    for (List<Button> pair : seen.values()) {
      Drawable face = onMain(() -> {
        face(pair.get(0));
        return face(pair.get(1));
      });
      waitWhile(() -> pair.get(1).isShown() && pair.get(1).getBackground() == face);
      score += points;
    }
    // The system pauses a finished screen (Robolectric does not), which stops its clock.
    Intent result = onMain(() -> {
      InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
      return shadowOf(game).getNextStartedActivity();
    });
    assertTrue(game.isFinishing());
    assertEquals(level, result.getIntExtra("difficulty_level", 0));
    assertEquals(cards.size() / 2 + seen.size(), result.getIntExtra("tries", -1));
    assertEquals(score, result.getIntExtra("score", -1));
    assertEquals(bonus, result.getIntExtra("time_bonus", -1));
    assertEquals("01:05", result.getStringExtra("game_time"));
    return result;
  }

  private void checkResult(Intent result, Class<?> game) {
    int level = result.getIntExtra("difficulty_level", 0);
    int total = result.getIntExtra("score", 0) + result.getIntExtra("time_bonus", 0);
    // Recreated (as after a configuration change), the screen saves its score only once.
    Activity screen = onMain(() -> Robolectric.buildActivity(ZMemoryGameResult.class, result).setup().recreate().get());
    assertEquals(String.valueOf(total), text(screen, R.id.score_text_total));
    DatabaseOpenHelper db = new DatabaseOpenHelper(screen);
    db.openRead();
    try (Cursor saved = db.getAllScores(level, 1)) {
      assertEquals(1, saved.getCount());
      assertTrue(saved.moveToFirst());
      assertEquals(total, saved.getInt(1));
      assertEquals(result.getIntExtra("tries", 0), saved.getInt(4));
    }
    db.close();
    Intent replay = onMain(() -> {
      screen.findViewById(R.id.score_button_replay).performClick();
      return shadowOf(screen).getNextStartedActivity();
    });
    assertTrue(screen.isFinishing());
    assertEquals(game.getName(), replay.getComponent().getClassName());
    assertEquals(1, replay.getIntExtra("CategoryID", 0)); // replay keeps the category, not only its level
    Activity again = onMain(() -> Screens.start(result));
    onMain(() -> again.findViewById(R.id.score_button_menu).performClick());
    assertTrue(again.isFinishing());
    assertNull(shadowOf(again).getNextStartedActivity());
  }

  private Activity open(int button) {
    return onMain(() -> {
      category.findViewById(button).performClick();
      return Screens.next(category);
    });
  }

  /** Clicks the card and returns the face it shows. */
  private static Drawable face(Button card) {
    card.performClick();
    return card.getBackground();
  }

  /** Waits, boundedly, while the condition holds on the main thread (the game's Timer and the menu come later). */
  private static void waitWhile(Supplier<Boolean> condition) {
    for (int i = 0; i < 1000 && onMain(condition); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  private static void collectButtons(View view, List<Button> out) {
    if (view instanceof Button) {
      out.add((Button) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectButtons(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  private static String text(Activity activity, int id) {
    return onMain(() -> ((TextView) activity.findViewById(id)).getText().toString());
  }

  @SuppressWarnings("unchecked")
  private static <T> T onMain(Supplier<T> work) {
    Object[] out = new Object[1];
    InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> out[0] = work.get());
    return (T) out[0];
  }
}
