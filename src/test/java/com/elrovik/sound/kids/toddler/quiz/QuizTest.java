package com.elrovik.sound.kids.toddler.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.Screens;
import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Each quiz from the second category's screen: a right round that the screen is recreated in, a round with wrong taps
 * while another app takes the audio focus, Yes and No; leaving within the wait for the next question; the volume item.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

  private final List<ShadowMediaPlayer> clips = new ArrayList<>();

  @Before
  public void setUp() {
    Screens.registerClips();
    // Robolectric schedules a looping clip's end twice at each loop, so its events double every clip length of looper
    // time; the quiz music (looping) lasts an hour here so that it never loops in a test.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.asong_summer), new MediaInfo(3_600_000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
  }

  @After
  public void tearDown() {
    Screens.releaseMusic();
  }

  @Test
  public void soundToImage() throws Exception {
    playQuiz(R.id.button_quiz_sound_image, Animal::getSounds, Animal::getImageSize,
        quiz -> heard(), choice -> resId(((ImageButton) choice).getDrawable()));
  }

  @Test
  public void soundToName() throws Exception {
    playQuiz(R.id.button_quiz_sound_name, Animal::getSounds, QuizTest::name, quiz -> heard(), QuizTest::text);
  }

  @Test
  public void imageToName() throws Exception {
    playQuiz(R.id.button_quiz_image_name, Animal::getImageSize, QuizTest::name,
        q -> resId(((ImageView) q.findViewById(R.id.animal_ImageView)).getDrawable()), QuizTest::text);
    assertTrue(clips.stream().anyMatch(clip -> clip.getSourceResId() == R.raw.asong_summer
        && clip.getState() == ShadowMediaPlayer.State.STARTED));
  }

  @Test
  public void volumeItemFlipsSound() {
    for (int button : new int[] {R.id.button_quiz_sound_image, R.id.button_quiz_sound_name, R.id.button_quiz_image_name}) {
      ActionMenuItemView volume = openQuiz(button).get().findViewById(R.id.menu_toogle_volume);
      volume.performClick();
      assertSound(false, R.drawable.ic_volume_off_white_24dp, volume);
      volume.performClick();
      assertSound(true, R.drawable.ic_volume_up_white_24dp, volume);
    }
  }

  @Test
  public void aSoundQuizLeftBeforeItsNextQuestionLoadsNone() throws Exception {
    for (int button : new int[] {R.id.button_quiz_sound_image, R.id.button_quiz_sound_name}) {
      ActivityController<? extends Activity> quiz = openQuiz(button);
      for (View view : choices(quiz.get())) {
        if (view.isEnabled()) {
          view.performClick(); // the right choice disables them all
        }
      }
      quiz.pause().stop().destroy();
      int made = clips.size();
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
      assertEquals(made, clips.size());
    }
  }

  private static void assertSound(boolean on, int icon, ActionMenuItemView volume) {
    assertEquals(on, PreferenceManager.getDefaultSharedPreferences(volume.getContext())
        .getBoolean("transition_sound", !on));
    assertEquals(icon, resId(volume.getItemData().getIcon()));
  }

  /**
   * Plays a round of five right answers, recreating the screen at the third question, Yes, then a round whose first
   * question gets its three wrong choices first, each followed by another app taking the audio focus, and No. The quiz asks {@code question} (the sound heard or the picture shown) and a choice shows {@code choice};
   * the animal data say which choice answers which question.
   */
  private void playQuiz(int button, Function<Animal, Object> asked, Function<Animal, Object> answer,
      Function<Activity, Object> question, Function<View, Object> choice) throws Exception {
    ActivityController<? extends Activity> quiz = openQuiz(button);
    Map<Object, Object> answers = new DatabaseOpenHelper(quiz.get()).getAllAnimalList(2).stream()
        .collect(Collectors.toMap(asked, answer));

    Dialog result = playRound(quiz, answers, question, choice, false);
    assertResult(result, "5 guesses, 100.00% correct", R.drawable.ic_quiz_result1);
    result.findViewById(R.id.btnYes).performClick();
    assertFalse(result.isShowing());

    result = playRound(quiz, answers, question, choice, true);
    assertResult(result, "8 guesses, 62.50% correct", R.drawable.ic_quiz_result2);
    result.findViewById(R.id.btnNo).performClick();
    assertFalse(result.isShowing());
    assertTrue(quiz.get().isFinishing());
  }

  private Dialog playRound(ActivityController<? extends Activity> quiz, Map<Object, Object> answers, Function<Activity, Object> question,
      Function<View, Object> choice, boolean wrongFirst) throws Exception {
    for (int i = 0; i < 5; i++) {
      if (!wrongFirst && i == 2) {
        quiz.recreate();
      }
      Object right = answers.get(question.apply(quiz.get()));
      List<View> choices = choices(quiz.get());
      List<View> rightChoices = choices.stream().filter(view -> choice.apply(view).equals(right))
          .collect(Collectors.toList());
      assertEquals(4, choices.size());
      assertEquals(1, rightChoices.size());
      assertTrue(answers.values().containsAll(choices.stream().map(choice).collect(Collectors.toList())));
      if (wrongFirst && i == 0) {
        for (View view : choices) {
          if (view != rightChoices.get(0)) {
            tap(view, R.drawable.dialog_wrong);
            assertEquals(quiz.get().getString(R.string.incorrect_answer),
                text(quiz.get().findViewById(R.id.answerTextView)));
            assertFalse(view.isEnabled());
            shadowOf(quiz.get().getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
          }
        }
      }
      tap(rightChoices.get(0), R.drawable.dialog_correct);
    }
    return ShadowDialog.getLatestDialog();
  }

  private static void assertResult(Dialog result, String line, int face) {
    assertTrue(result.isShowing());
    assertEquals(line, text(result.findViewById(R.id.tvQuizResult)));
    assertEquals(face, resId(result.findViewById(R.id.imageView_quizResult).getBackground()));
  }

  /** Main menu's second category, then the quiz's button there. */
  private static ActivityController<? extends Activity> openQuiz(int button) {
    Activity menu = Screens.launch();
    menu.findViewById(R.id.imageButton2).performClick();
    Activity category = Screens.next(menu);
    category.findViewById(button).performClick();
    return Screens.controller(shadowOf(category).getNextStartedActivity());
  }

  /**
   * Taps a choice, checks the feedback dialog's picture, lets its Timer (a real thread) close it, then lets the two
   * seconds to the next question pass.
   */
  private static void tap(View choice, int picture) throws InterruptedException {
    int shown = ShadowDialog.getShownDialogs().size();
    choice.performClick();
    Dialog feedback = ShadowDialog.getShownDialogs().get(shown);
    assertEquals(picture, resId(((ImageView) feedback.findViewById(R.id.dialog_imagebutton)).getDrawable()));
    long deadline = System.currentTimeMillis() + 10_000;
    while (feedback.isShowing() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(getMainLooper()).idle();
    }
    assertFalse(feedback.isShowing());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  /** The clip made last: the question's animal sound, which plays at once with sound on. */
  private Object heard() {
    ShadowMediaPlayer clip = clips.get(clips.size() - 1);
    assertEquals(ShadowMediaPlayer.State.STARTED, clip.getState());
    return clip.getSourceResId();
  }

  private static Object name(Animal animal) {
    return RuntimeEnvironment.getApplication().getString(animal.getAnimalName());
  }

  private static List<View> choices(Activity quiz) {
    TableLayout table = quiz.findViewById(R.id.buttonTableLayout);
    List<View> views = new ArrayList<>();
    for (int row = 0; row < table.getChildCount(); row++) {
      TableRow tableRow = (TableRow) table.getChildAt(row);
      for (int i = 0; i < tableRow.getChildCount(); i++) {
        views.add(tableRow.getChildAt(i));
      }
    }
    return views;
  }

  private static Object text(View view) {
    return ((TextView) view).getText().toString();
  }

  private static int resId(Drawable drawable) {
    return shadowOf(drawable).getCreatedFromResId();
  }
}
