/*
 * Checks the category screen opened from the main menu and the animal faces grid. Each of the four
 * category buttons opens the category screen and sets its static category id to its position.
 * Every button there then starts its screen with that category in the "CategoryID" extra. Tapping
 * a face opens the gallery on the same animal.
 */
package com.elrovik.sound.kids.toddler.slidingtabscolors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.elrovik.sound.kids.toddler.ImageDetailActivity;
import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.Screens;
import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.game.GameThemeSelection;
import com.elrovik.sound.kids.toddler.game.ZManagerEasy;
import com.elrovik.sound.kids.toddler.game.ZManagerHard;
import com.elrovik.sound.kids.toddler.game.ZManagerMedium;
import com.elrovik.sound.kids.toddler.game.highscores.HighScores_Main;
import com.elrovik.sound.kids.toddler.quiz.AnimalQuiz1_SoundToImage;
import com.elrovik.sound.kids.toddler.quiz.AnimalQuiz3_SoundToText;
import com.elrovik.sound.kids.toddler.quiz.AnimalQuiz4_ImageToText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimalQuizMainTest {

  @Test
  public void categoryButtonOpensItsScreenWhoseButtonsCarryTheCategory() {
    Activity menu = Screens.launch();
    int[] categories = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};
    AnimalQuizMain screen = null;
    // Each pass opens the screen again, so after the loop it belongs to the fourth category.
    for (int i = 0; i < categories.length; i++) {
      menu.findViewById(categories[i]).performClick();
      screen = Screens.next(menu);
      // Buttons one to four give category ids 1 to 4.
      assertEquals(i + 1, AnimalQuizMain.category_id);
    }

    int[] buttons = {R.id.button_gallery, R.id.button_quiz_sound_image, R.id.button_quiz_sound_name,
        R.id.button_quiz_image_name, R.id.button_memory_easy, R.id.button_memory_medium,
        R.id.button_memory_hard, R.id.button_memory_settings, R.id.button_high_scores};
    Class<?>[] screens = {ImageDetailActivity.class, AnimalQuiz1_SoundToImage.class,
        AnimalQuiz3_SoundToText.class, AnimalQuiz4_ImageToText.class, ZManagerEasy.class,
        ZManagerMedium.class, ZManagerHard.class, GameThemeSelection.class, HighScores_Main.class};
    for (int i = 0; i < buttons.length; i++) {
      screen.findViewById(buttons[i]).performClick();
      Intent started = shadowOf(screen).getNextStartedActivity();
      assertEquals(screens[i].getName(), started.getComponent().getClassName());
      // The default of 0 makes a missing extra fail rather than pass.
      assertEquals(4, started.getIntExtra("CategoryID", 0));
    }
  }

  @Test
  public void faceOpensTheGalleryOnThatAnimal() {
    Screens.registerClips();
    Activity menu = Screens.launch();
    menu.findViewById(R.id.imageButtonmenu1).performClick();
    Page5_AnimalFaces faces = Screens.next(menu);

    GridView grid = faces.findViewById(R.id.gridview_faces);
    List<Animal> animals = new DatabaseOpenHelper(faces).getAllAnimalList(1);
    // The first category's faces grid holds 90 animals.
    assertEquals(90, grid.getCount());
    ImageView face = (ImageView) grid.getAdapter().getView(7, null, grid);
    // The face at position 7 shows the image of the eighth animal in the database's list for
    // category 1.
    assertEquals(animals.get(7).getImageSize(), shadowOf(face.getDrawable()).getCreatedFromResId());

    grid.performItemClick(face, 7, 7);
    ImageDetailActivity gallery = Screens.next(faces);
    int shown = ((ViewPager) gallery.findViewById(R.id.pager)).getCurrentItem();
    // Compares animal ids through the gallery's own list, so the pager's index need not equal 7.
    assertEquals(animals.get(7).getAnimal_ID(), gallery.animalList.get(shown).getAnimal_ID());
  }
}
