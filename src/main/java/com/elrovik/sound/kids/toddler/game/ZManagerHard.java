/*
 * Runs the hard, timed memory game. onCreate picks fifteen random animal pictures from the
 * category, sizes the cards to the screen and deals a 5 x 6 grid. A tap turns a card through
 * ButtonListener. A second, different card starts a Timer that, after the turn-card delay, posts
 * to UpdateCardsHandler. The handler compares the pair on the main thread, updates score and
 * sound, and clears both card fields. Those two fields are the shared state, guarded by one lock.
 * The clock runs between onResume and onPause, and the result screen opens when the last pair is
 * found, after an interstitial if one has loaded.
 */
package com.elrovik.sound.kids.toddler.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
import com.elrovik.sound.kids.toddler.common.MusicManager;
import com.elrovik.sound.kids.toddler.slidingtabscolors.AnimalQuizMain;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hard memory game: a 5x6 grid of 30 cards that holds 15 animal pictures twice each. Finding all 15
 * pairs opens ZMemoryGameResult with difficulty 3.
 */
public class ZManagerHard extends AppCompatActivity {

    /**
     * Receives the Timer's empty message, which triggers the pair check.
     */
    private UpdateCardsHandler handler;

    /**
     * Shared by the click listener, the Timer thread and UpdateCardsHandler over firstCard and
     * seconedCard.
     */
    private final static Object lock = new Object();
    private ZMemoryCard firstCard;
    private ZMemoryCard seconedCard;
    /**
     * Pairs found so far; the result screen opens when it passes 14.
     */
    private int correctcounter = 0;

    private ButtonListener buttonListener;
    /**
     * cards[x][y] is the picture index, 0 to 14, for column x and row y.
     */
    private int[][] cards;
    /**
     * Counts only second taps on a card other than the first.
     */
    private int turns;
    private Drawable backImage;
    /**
     * Shown on cards turned back after a miss, so they look different from never-turned cards,
     * which show backImage.
     */
    private Drawable back_back_Image;

    private TextView text_time;
    private TextView text_score;
    private TextView text_tries;

    private Intent hard_score;
    /**
     * Uptime at the last clock start. Time while paused is left out, because each pause adds only
     * the running span to timeSwapBuff.
     */
    private long startTime = 0L;
    private final Handler customHandler = new Handler();
    private long timeInMilliseconds = 0L;
    private long timeSwapBuff = 0L;
    private int actionBarHeight = 0;
    /**
     * Whole seconds of play, read by checkCards for the time bonus.
     */
    private int secs;

    private int width_height;

    /**
     * Plus 300 for each pair found and minus 90 for each miss, so the score can fall below zero.
     */
    private int gameScore;
    private int category_id = 1;
    private String triesm;
    private String scorem;
    private String timem;
    /**
     * The last mm:ss text of the clock, passed on to the result screen.
     */
    private String game_time;

    private List<Drawable> images;
    private Context context;
    private MediaPlayer mp;
    /**
     * Governs both the effect sounds here and MusicManager's game music.
     */
    private boolean continueMusic;
    private SharedPreferences sharedPrefs;
    /**
     * Milliseconds a turned pair stays visible before it is compared; 800 when the setting is
     * absent.
     */
    private int time_option;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Menu mMenu;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setElevation(0);
        }

        context = getApplicationContext();
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        time_option = sharedPrefs.getInt("turncard_settings", 800);

        // Read from the launching intent on every create, as the intent survives recreation.
        // Without extras the category is AnimalQuizMain's.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // The category screen's static field. It holds the category last opened there, or 0 if
            // that screen has not been created in this process.
            category_id = AnimalQuizMain.category_id;
        } else {
            category_id = extras.getInt("CategoryID");
        }

        List<Animal> animalList = new DatabaseOpenHelper(context).getAllAnimalList(category_id);

        triesm = getResources().getString(R.string.Tries_Label);
        scorem = getResources().getString(R.string.Score_Label);
        timem = getResources().getString(R.string.Time_Label);

        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // The action bar height is subtracted from the screen height when sizing cards; it
            // stays 0 if the theme gives no size.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Card side in pixels, the smaller of a 5-column fit and a 7-row fit, so 6 rows fit with
        // room to spare. Example: 1080 x 1920 with a 168 px action bar gives min(186, 224) = 186.
        width_height = Math.min((metrics.widthPixels - 150) / 5, (metrics.heightPixels - 180 - actionBarHeight) / 7);

        handler = new UpdateCardsHandler();

        // Fifteen random animals, one a pair. The category must hold at least fifteen.
        images = new ArrayList<>();
        Collections.shuffle(animalList);
        for (int i = 0; i < 15; i++) {
            // Shuffling and then taking the head fifteen times gives fifteen distinct animals;
            // with fewer, remove(0) throws on the empty list. Picture i here is value i in cards.
            images.add(ContextCompat.getDrawable(context, animalList.remove(0).getImages()));
        }

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.game_start);

        backImage = ContextCompat.getDrawable(context, R.drawable.card_background_3);
        back_back_Image = ContextCompat.getDrawable(context, R.drawable.card_background_4);
        buttonListener = new ButtonListener();

        text_time = findViewById(R.id.text_time);
        text_score = findViewById(R.id.text_score);
        text_tries = findViewById(R.id.text_tries);

        // The score is reset here, not in newGame.
        gameScore = 0;
        // newGame needs the text views, buttonListener and backImage, so it runs only after they
        // are set.
        newGame();

        // Without a connection, mAdView and mInterstitialAd stay null. The lifecycle null checks
        // then skip the banner, and the game goes straight to results.
        if (new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            MobileAds.initialize(this, initializationStatus -> {
            });
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
            loadAd();
        }
    }

    /**
     * Loaded once per create. When the ad is shown or fails, it is set to null and not reloaded,
     * so later endings skip the ad.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // hard_score is built in checkCards before show() is called.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                // Closes the game and opens results, the same two steps checkCards
                                // runs when no ad is loaded.
                                finish();
                                startActivity(hard_score);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                mInterstitialAd = null;
                                // A failed show takes the dismissal path, so results still open.
                                onAdDismissedFullScreenContent();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toogle, menu);
        mMenu = menu;
        // The menu can be created after onResume has tried to set the icon, which the null mMenu
        // skipped, so the icon is set here too.
        setVolumeIcon();
        return true;
    }

    private void setVolumeIcon() {
        if (mMenu != null) {
            mMenu.findItem(R.id.menu_toogle_volume).setIcon(ContextCompat.getDrawable(context,
                    continueMusic ? R.drawable.ic_volume_up_white_24dp : R.drawable.ic_volume_off_white_24dp));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // The choice is saved to "transition_sound", the key GameThemeSelection writes.
            case R.id.menu_toogle_volume:
                continueMusic = !continueMusic;
                if (continueMusic) {
                    MusicManager.start(this, MusicManager.MUSIC_GAME);
                } else {
                    // Turning sound off also cuts any effect clip still playing.
                    MusicManager.release();
                    stopPlaying();
                }
                setVolumeIcon();
                sharedPrefs.edit().putBoolean("transition_sound", continueMusic).apply();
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
        // Pausing the clock keeps time spent away out of secs, and any playing clip is released.
        MusicManager.pause();
        pause_time();
        stopPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the clock from now; the first resume after onCreate starts the game's timing.
        start_time();
        // Re-read because the setting may have changed on another screen.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        setVolumeIcon();
        if (continueMusic) {
            MusicManager.start(this, MusicManager.MUSIC_GAME);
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
     * Builds a fresh 5 x 6 table of card backs inside TableRow03 and deals the cards.
     */
    private void newGame() {
        TableRow mainRow = findViewById(R.id.TableRow03);
        mainRow.removeAllViews();
        TableLayout mainTable = new TableLayout(context);
        mainRow.addView(mainTable);
        for (int y = 0; y < 6; y++) {
            mainTable.addView(createRow(y));
        }
        // Clears a card left half turned; seconedCard is left unchanged here.
        firstCard = null;

        // Allocated after the rows are built; clicks read it only later, on the main thread.
        cards = new int[5][6];
        loadCards();
        turns = 0;
        text_tries.setText(triesm + turns);
        text_score.setText(scorem + gameScore);
    }

    /**
     * A shuffled 0..29 taken mod 15 puts each of the 15 images on two cards. Cell i is column
     * i % 5, row i / 5.
     */
    private void loadCards() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        for (int i = 29; i >= 0; i--) {
            // Walking backwards removes the last element each time, so nothing shifts. Example: if
            // index 7 holds 22, cell (2,1) gets 22 % 15 = 7, and the index holding 7 gets picture
            // 7 too.
            cards[i % 5][i / 5] = list.remove(i) % 15;
        }
    }

    private TableRow createRow(int y) {
        TableRow row = new TableRow(context);
        row.setHorizontalGravity(Gravity.CENTER);
        for (int x = 0; x < 5; x++) {
            row.addView(createImageButton(x, y));
        }
        return row;
    }

    /**
     * A square card width_height px a side with 10 px margins; its id is 100 * x + y.
     */
    private View createImageButton(int x, int y) {
        Button button = new Button(context);
        // The size is in pixels, so every card is a width_height square.
        TableRow.LayoutParams params = new TableRow.LayoutParams(width_height, width_height);
        params.setMargins(10, 10, 10, 10);
        button.setLayoutParams(params);
        button.setBackgroundDrawable(backImage);
        button.setPadding(5, 5, 5, 5);
        // Example: column 3, row 4 gets id 304, and onClick decodes it as x = 3 and y = 4; this
        // holds because y stays below 100.
        button.setId(100 * x + y);
        button.setOnClickListener(buttonListener);
        return button;
    }

    class ButtonListener implements View.OnClickListener {
        public void onClick(View view) {
            synchronized (lock) {
                // Taps are ignored while a pair waits for checkCards.
                if (firstCard == null || seconedCard == null) {
                    int id = view.getId();
                    turnCard((Button) view, id / 100, id % 100);
                }
            }
        }

        private void turnCard(Button button, int x, int y) {
            // The face shows at once. From the second tap until checkCards finishes, further taps
            // are ignored.
            button.setBackgroundDrawable(images.get(cards[x][y]));

            if (firstCard == null) {
                // The first tap only records the card; nothing is compared yet.
                firstCard = new ZMemoryCard(button, x, y);
            } else {
                // Tapping the first card again does nothing and does not count as a try.
                if (firstCard.x == x && firstCard.y == y) {
                    return;
                }
                seconedCard = new ZMemoryCard(button, x, y);
                turns++;
                text_tries.setText(triesm + turns);

                // The pair is compared after time_option ms so the player can see the second
                // picture; the Timer thread only posts to the handler, then the task cancels its
                // Timer so the thread ends.
                final Timer timer = new Timer(false);
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (lock) {
                            handler.sendEmptyMessage(0);
                        }
                        timer.cancel();
                    }
                };
                // The delay is time_option milliseconds, the turn-card setting read in onCreate.
                timer.schedule(task, time_option);
            }
        }
    }

    /**
     * Created in onCreate on the main thread, so checkCards runs there.
     */
    class UpdateCardsHandler extends Handler {
        public void handleMessage(Message msg) {
            synchronized (lock) {
                checkCards();
            }
        }

        private void checkCards() {
            // The pair matches when both cells hold the same picture index.
            if (cards[seconedCard.x][seconedCard.y] == cards[firstCard.x][firstCard.y]) {
                if (continueMusic) {
                    // The previous clip is released before a new player is created, so only one
                    // clip plays at a time.
                    stopPlaying();
                    mp = MediaPlayer.create(ZManagerHard.this, R.raw.asong_correctanswerbell);
                    mp.start();
                }
                // Invisible cards keep their grid space, so the table does not shift, and they
                // take no more taps.
                firstCard.button.setVisibility(View.INVISIBLE);
                seconedCard.button.setVisibility(View.INVISIBLE);
                correctcounter++;
                gameScore += 300;

                // All 15 pairs found.
                if (correctcounter > 14) {
                    // secs is the seconds played in all. Example: 00:40 gives (120 - 40) * 30 =
                    // 2400 bonus; 120 s or more gives none.
                    int time_bonus_score = 0;
                    int game_time_sec = 120;
                    if (secs < game_time_sec) {
                        time_bonus_score = (game_time_sec - secs) * 30;
                    }

                    // ZMemoryGameResult receives these extras; the time bonus is passed separately
                    // from the score.
                    hard_score = new Intent(getApplicationContext(), ZMemoryGameResult.class);
                    hard_score.putExtra("tries", turns);
                    hard_score.putExtra("score", gameScore);
                    hard_score.putExtra("game_time", game_time);
                    hard_score.putExtra("time_bonus", time_bonus_score);
                    hard_score.putExtra("difficulty_level", 3);
                    hard_score.putExtra("category_id", category_id);
                    // If ZMemoryGameResult is already on top of the task, it gets this intent
                    // through onNewIntent instead of a new instance.
                    hard_score.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    if (mInterstitialAd != null) {
                        // The ad callback set in loadAd finishes this screen and starts hard_score
                        // once the ad closes.
                        mInterstitialAd.show(ZManagerHard.this);
                    } else {
                        finish();
                        startActivity(hard_score);
                    }
                }
            } else {
                if (continueMusic) {
                    stopPlaying();
                    mp = MediaPlayer.create(ZManagerHard.this, R.raw.asong_wronganswerfall);
                    mp.start();
                }
                // A miss shows the second back image, which marks cards already seen.
                seconedCard.button.setBackgroundDrawable(back_back_Image);
                firstCard.button.setBackgroundDrawable(back_back_Image);
                gameScore -= 90;
            }
            text_score.setText(scorem + gameScore);

            // Clearing both fields lets taps turn cards again.
            firstCard = null;
            seconedCard = null;
        }
    }

    /**
     * Re-posts itself with no delay until pause_time removes it. secs keeps the seconds played in
     * all; the label shows them as mm:ss.
     */
    private final Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            long updatedTime = timeSwapBuff + timeInMilliseconds;
            secs = (int) (updatedTime / 1000);
            // Example: secs of 125 gives 02:05.
            game_time = String.format("%02d", secs / 60) + ":" + String.format("%02d", secs % 60);
            text_time.setText(timem + game_time);
            // A delay of 0 reposts for the next pass of the main loop, so the label refreshes as
            // often as that thread allows.
            customHandler.postDelayed(this, 0);
        }
    };

    private void start_time() {
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    private void pause_time() {
        // Adds the span since the last start; start_time then sets a new startTime, so the next
        // span counts from the resume.
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }

    private void stopPlaying() {
        // Stopped and released, then set to null, so a second call does nothing.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }
}
