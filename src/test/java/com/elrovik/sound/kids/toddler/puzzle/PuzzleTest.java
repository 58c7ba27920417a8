package com.elrovik.sound.kids.toddler.puzzle;

import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.Screens;
import com.elrovik.sound.kids.toddler.common.MusicManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The puzzle menu and its four drag-and-drop puzzles, reached from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

  @Before
  public void setUp() {
    Screens.registerClips();
  }

  @After
  public void tearDown() {
    Screens.releaseMusic();
  }

  @Test
  public void menuSoundButtonFlipsSettingAndMusic() throws Exception {
    Activity menu = menu();
    ImageButton sound = menu.findViewById(R.id.imageButtonSound);
    assertTrue(menuMusic().isPlaying());

    sound.performClick();
    assertFalse(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("transition_sound", true));
    assertEquals(R.drawable.ic_sounds_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
    assertNull(menuMusic());

    sound.performClick();
    assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("transition_sound", false));
    assertEquals(R.drawable.ic_sounds_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    assertTrue(menuMusic().isPlaying());
  }

  @Test
  public void shadowsThreeAtOnce() {
    play(R.id.imageButton1, DragDropShadowMultiActivity.class,
        new int[] {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3},
        new int[] {R.id.imageButton4, R.id.imageButton5, R.id.imageButton6}, 15);
  }

  @Test
  public void oneShadow() {
    play(R.id.imageButton2, DragDropShadowSingleActivity.class,
        new int[] {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3}, new int[] {R.id.imageButton5}, 5);
  }

  @Test
  public void onePicture() {
    play(R.id.imageButton3, DragDropNormalSingleActivity.class,
        new int[] {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3}, new int[] {R.id.imageButton5}, 5);
  }

  @Test
  public void fourShadows() {
    play(R.id.imageButton4, DragDropShadowMultiActivityNew.class,
        new int[] {R.id.imageButton1, R.id.imageButton3, R.id.imageButton4, R.id.imageButton6},
        new int[] {R.id.imageButton2}, 8);
  }

  /**
   * Each puzzle recreated (as the system may do) one drop into its second round deals a fresh round, counts the
   * whole rounds played, and shows the retry button after its last drop.
   */
  @Test
  public void recreatedPuzzlesPlayOn() {
    int[] three = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3};
    Object[][] puzzles = { // menu button, puzzle, targets, sources, drops a round, drops a game
        {R.id.imageButton1, DragDropShadowMultiActivity.class, three,
            new int[] {R.id.imageButton4, R.id.imageButton5, R.id.imageButton6}, 3, 15},
        {R.id.imageButton2, DragDropShadowSingleActivity.class, three, new int[] {R.id.imageButton5}, 1, 5},
        {R.id.imageButton3, DragDropNormalSingleActivity.class, three, new int[] {R.id.imageButton5}, 1, 5},
        {R.id.imageButton4, DragDropShadowMultiActivityNew.class,
            new int[] {R.id.imageButton1, R.id.imageButton3, R.id.imageButton4, R.id.imageButton6},
            new int[] {R.id.imageButton2}, 4, 8}};
    for (Object[] puzzle : puzzles) {
      Activity menu = menu();
      menu.findViewById((int) puzzle[0]).performClick();
      Intent intent = shadowOf(menu).getNextStartedActivity();
      assertEquals(((Class<?>) puzzle[1]).getName(), intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Screens.controller(intent);
      getInstrumentation().callActivityOnPause(menu);
      int[] targets = (int[]) puzzle[2];
      int round = (int) puzzle[4];
      int drops = (int) puzzle[5];
      // The drop made into a round that recreation leaves part-done is made again in the fresh one.
      int last = drops + (round + 1) % round;
      for (int drop = 1; drop <= last; drop++) {
        if (drop == round + 2) {
          controller.recreate();
        }
        Activity game = controller.get();
        View source = visible(game, (int[]) puzzle[3]);
        drop(game, targets, source, target(game, targets, source, true));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(puzzle[1] + " retry after drop " + drop, drop == last,
            game.findViewById(R.id.imageButtonReTry).isShown());
      }
    }
  }

  private static Activity menu() {
    Activity main = Screens.launch();
    main.findViewById(R.id.imageButtonmenu4).performClick();
    Activity menu = Screens.next(main);
    assertEquals(MainShadowMenuActivity.class, menu.getClass());
    return menu;
  }

  @SuppressWarnings("unchecked")
  private static MediaPlayer menuMusic() throws Exception {
    Field players = MusicManager.class.getDeclaredField("players");
    players.setAccessible(true);
    return ((Map<Integer, MediaPlayer>) players.get(null)).get(MusicManager.MUSIC_MENU);
  }

  /**
   * Opens the puzzle from the menu, makes one wrong drop, then the right drops through the whole game (each shows its
   * particle effect over the content view), waits for the retry button and deals a new game with it.
   */
  private static void play(int menuButton, Class<?> puzzle, int[] targets, int[] sources, int drops) {
    Activity menu = menu();
    menu.findViewById(menuButton).performClick();
    Activity game = Screens.next(menu);
    // Screens leaves the menu resumed; the system pauses it once the puzzle covers it, and its onPause pauses the
    // looping menu music (left looping, Robolectric's MediaPlayer doubles its pending events at every loop).
    getInstrumentation().callActivityOnPause(menu);
    assertEquals(puzzle, game.getClass());
    View retry = game.findViewById(R.id.imageButtonReTry);
    ViewGroup content = game.findViewById(android.R.id.content);

    for (int drop = 1; drop <= drops; drop++) {
      View source = visible(game, sources);
      if (drop == 1) {
        List<Object> before = state(game, targets, sources);
        drop(game, targets, source, target(game, targets, source, false));
        assertEquals(before, state(game, targets, sources));
      }
      int views = content.getChildCount();
      drop(game, targets, source, target(game, targets, source, true));
      assertTrue("particles shown", content.getChildCount() > views);
      assertFalse(retry.isShown());
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
      assertEquals("retry after drop " + drop, drop == drops, retry.isShown());
    }

    retry.performClick();
    assertFalse(retry.isShown());
    for (int id : sources) {
      assertNotNull(target(game, targets, visible(game, new int[] {id}), true));
    }
  }

  /** The first shown drag source that carries a picture. */
  private static View visible(Activity game, int[] sources) {
    for (int id : sources) {
      View view = game.findViewById(id);
      if (view.isShown() && view.getTag() != null) {
        return view;
      }
    }
    throw new AssertionError("no picture to drag");
  }

  /** The first target whose tag matches (or does not match) the source's: the code tags both with the picture. */
  private static View target(Activity game, int[] targets, View source, boolean match) {
    for (int id : targets) {
      View view = game.findViewById(id);
      if (source.getTag().equals(view.getTag()) == match) {
        return view;
      }
    }
    throw new AssertionError("no target, match " + match);
  }

  /** Every target hears the drag start, as from the system; then the drop lands on one. */
  private static void drop(Activity game, int[] targets, View source, View target) {
    for (int id : targets) {
      game.findViewById(id).dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, source));
    }
    target.dispatchDragEvent(event(DragEvent.ACTION_DROP, source));
  }

  private static DragEvent event(int action, View source) {
    return DragEventBuilder.newBuilder().setAction(action).setLocalState(source).build();
  }

  private static List<Object> state(Activity game, int[] targets, int[] sources) {
    List<Object> state = new ArrayList<>();
    for (int[] ids : new int[][] {targets, sources}) {
      for (int id : ids) {
        ImageButton view = game.findViewById(id);
        state.add(view.getTag());
        state.add(view.getVisibility());
        state.add(view.getDrawable());
      }
    }
    return state;
  }
}
