/*
 * Shows one category's buttons and starts the screen for each button, passing the category id as
 * "CategoryID". onCreate reads the id from its intent into the static category_id. Both this
 * screen's click handlers and the games started without extras read that field.
 */
package com.elrovik.sound.kids.toddler.slidingtabscolors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.sound.kids.toddler.ImageDetailActivity;
import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
import com.elrovik.sound.kids.toddler.game.GameThemeSelection;
import com.elrovik.sound.kids.toddler.game.ZManagerEasy;
import com.elrovik.sound.kids.toddler.game.ZManagerHard;
import com.elrovik.sound.kids.toddler.game.ZManagerMedium;
import com.elrovik.sound.kids.toddler.game.highscores.HighScores_Main;
import com.elrovik.sound.kids.toddler.quiz.AnimalQuiz1_SoundToImage;
import com.elrovik.sound.kids.toddler.quiz.AnimalQuiz3_SoundToText;
import com.elrovik.sound.kids.toddler.quiz.AnimalQuiz4_ImageToText;

/**
 * Screen of one category: the gallery, the quizzes, the memory games, their settings and the high
 * scores, each started with this category.
 */
public class AnimalQuizMain extends AppCompatActivity {

    /**
     * The category last opened. The quizzes and games fall back to it when started without extras.
     */
    public static int category_id;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animal_quiz_main);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras, category 1 is used, the same default the gallery uses.
            category_id = 1;
        } else {
            // With extras but no "CategoryID" key, getInt returns 0.
            category_id = extras.getInt("CategoryID");
        }

        // buttons[i] opens screens[i], so the two arrays must stay the same length and order.
        int[] buttons = {R.id.button_gallery, R.id.button_quiz_sound_image, R.id.button_quiz_sound_name,
                R.id.button_quiz_image_name, R.id.button_memory_easy, R.id.button_memory_medium,
                R.id.button_memory_hard, R.id.button_memory_settings, R.id.button_high_scores};
        Class<?>[] screens = {ImageDetailActivity.class, AnimalQuiz1_SoundToImage.class,
                AnimalQuiz3_SoundToText.class, AnimalQuiz4_ImageToText.class, ZManagerEasy.class,
                ZManagerMedium.class, ZManagerHard.class, GameThemeSelection.class, HighScores_Main.class};

        for (int i = 0; i < buttons.length; i++) {
            // A per-iteration copy, because the lambda needs an effectively final value.
            final Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(v -> {
                Intent intent = new Intent(this, screen);
                // The static field is read at click time, so the category sent is the one most
                // recently set by any AnimalQuizMain.
                intent.putExtra("CategoryID", category_id);
                startActivity(intent);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the Back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
