/*
 * Shows the outcome of a finished memory game from the intent extras, stores it once, and offers a
 * replay or a return. onCreate adds the time bonus to the score to get the total and names the
 * level from difficulty_level. It then saves the total with the time, level, tries and category to
 * the database. Replay reopens the game class for the same level and category. The volume item
 * shares the transition_sound setting with the game screen.
 */
package com.elrovik.sound.kids.toddler.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
import com.elrovik.sound.kids.toddler.common.MusicManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ZMemoryGameResult extends Activity {

    /**
     * Level of the finished game, 1 by default; it also picks which game class startGame reopens.
     */
    private int difficulty_level = 1;

    private AdView mAdView;
    private Context context;
    /**
     * Mirrors the transition_sound setting and is read again on every resume.
     */
    private boolean continueMusic;
    private Menu mMenu;
    private SharedPreferences sharedPrefs;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_result);

        context = getApplicationContext();
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        TextView score_text_tries = findViewById(R.id.score_text_tries);
        TextView score_text_score = findViewById(R.id.score_text_score);
        TextView score_text_time = findViewById(R.id.score_text_time);
        TextView score_text_bonus = findViewById(R.id.score_text_bonus);
        TextView score_text_total = findViewById(R.id.score_text_total);
        TextView score_text_difficulty = findViewById(R.id.score_text_difficulty);

        // Missing extras fall back to 0, or to 1 for the level and the category.
        int intern_tries = getIntent().getIntExtra("tries",0);
        int intern_score = getIntent().getIntExtra("score",0);
        // The mm:ss text built by the game screen, or null if the extra is absent.
        String intern_game_time = getIntent().getStringExtra("game_time");
        int intern_time_bonus = getIntent().getIntExtra("time_bonus",0);
        difficulty_level = getIntent().getIntExtra("difficulty_level",1);

        int intern_category_id = getIntent().getIntExtra("category_id",1);

        // Example: a score of 1800 with a 900 bonus shows and saves 2700.
        int intern_game_total = intern_score + intern_time_bonus;

        score_text_tries.setText(String.valueOf(intern_tries));
        score_text_score.setText(String.valueOf(intern_score));
        score_text_time.setText(intern_game_time);
        score_text_bonus.setText(String.valueOf(intern_time_bonus));
        score_text_total.setText(String.valueOf(intern_game_total));

        // Any level other than 1 or 2 is labelled hard.
        switch (difficulty_level) {
            case 1:
                score_text_difficulty.setText(getResources().getString(R.string.Easy));
                break;
            case 2:
                score_text_difficulty.setText(getResources().getString(R.string.Medium));
                break;
            default:
                score_text_difficulty.setText(getResources().getString(R.string.Hard));
        }

        //Insert Score to the Database
        DatabaseOpenHelper dbop = new DatabaseOpenHelper(this);
        // Runs on the first onCreate only (a recreated screen saved its score already) and stores
        // the total rather than the raw score.
        if (savedInstanceState == null) {
            dbop.insertScore(intern_game_total, intern_game_time, difficulty_level, intern_tries, intern_category_id);
        }

        Button replay_button = findViewById(R.id.score_button_replay);
        // Replay closes this screen and starts a new game through startGame.
        replay_button.setOnClickListener(
                (v) -> startGame()
        );

        Button menu_button = findViewById(R.id.score_button_menu);
        // Menu closes this screen and returns to whatever lies beneath it in the back stack.
        menu_button.setOnClickListener(
                (v) -> finish()
        );

        //Ads loading and display

        if(new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()){
            // The banner loads only with a connection. Otherwise mAdView stays null, and the
            // lifecycle methods check for that.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toogle, menu);
        // Kept so onResume can refresh the volume icon.
        mMenu = menu;
        if(mMenu!=null) {
            MenuItem item = mMenu.findItem(R.id.menu_toogle_volume);
            if(continueMusic){
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            } else {
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case R.id.menu_toogle_volume:
                SharedPreferences.Editor editor;
                // Only the background music is stopped or restarted here. The saved choice is read
                // again by the game screen.
                if(continueMusic) {
                    MusicManager.release();
                    item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
                    continueMusic = false;
                    editor = sharedPrefs.edit();
                    editor.putBoolean("transition_sound", false);
                } else {
                    MusicManager.start(this, MusicManager.MUSIC_GAME);
                    item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
                    continueMusic = true;
                    editor = sharedPrefs.edit();
                    editor.putBoolean("transition_sound", true);
                }

                editor.apply();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Music pauses whenever this screen is hidden; onResume restarts it only if the setting
        // allows.
        MusicManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again so that a change made elsewhere is picked up.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        if(continueMusic){
            MusicManager.start(this, MusicManager.MUSIC_GAME);
        }

        if(mMenu!=null) {
            MenuItem item = mMenu.findItem(R.id.menu_toogle_volume);
            if(continueMusic){
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            } else {
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
            }
        }

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Finishes this screen before starting the new game, so replaying does not stack result
     * screens. The game gets the category of the game just played.
     */
    private void startGame() {
        // Same key and default as in onCreate. The value is passed on as CategoryID, the key the
        // game screen reads.
        int category_id = getIntent().getIntExtra("category_id", 1);

        // Any level other than 1 or 2 reopens the hard game, which matches the label shown.
        switch (difficulty_level) {
            case 1:
                finish();
                startActivity(new Intent (this, ZManagerEasy.class).putExtra("CategoryID", category_id));
                break;
            case 2:
                finish();
                startActivity(new Intent (this, ZManagerMedium.class).putExtra("CategoryID", category_id));
                break;
            default:
                finish();
                startActivity(new Intent (this, ZManagerHard.class).putExtra("CategoryID", category_id));
        }

    }

}
