/*
 * Runs a 4-by-5 memory card game. onCreate picks ten random animal pictures from the chosen
 * category, sizes square cards to the screen and builds a grid in which each picture sits twice. A
 * tap goes through ButtonListener, which shows the picture; on a pair's second card it sets a
 * Timer that posts to UpdateCardsHandler. checkCards then scores the pair, hides or flips both
 * buttons and clears firstCard and seconedCard so taps are accepted again. A self-reposting
 * runnable keeps the play time, which starts in onResume and is banked in onPause. After the tenth
 * pair the result screen opens, either directly or once an interstitial ad closes.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ZManagerMedium extends AppCompatActivity {

    /**
     * Built in onCreate with the default constructor, so it is tied to the main thread's looper
     * and checkCards may change views.
     */
    private UpdateCardsHandler handler;

    /**
     * Guards firstCard and seconedCard and is taken by the click listener, the Timer task and the
     * handler. Being static, it is one object shared by every instance of this screen.
     */
    private final static Object lock = new Object();
    /**
     * Null when no card is face up; set on the first tap of a pair and cleared by checkCards.
     */
    private ZMemoryCard firstCard;
    /**
     * Set on the second tap of a pair; while both cards are set, further taps are ignored until
     * checkCards clears them.
     */
    private ZMemoryCard seconedCard;
    /**
     * Pairs found so far; the game ends when this reaches ten.
     */
    int correctcounter = 0;

    private ButtonListener buttonListener;
    /**
     * Indexed [column][row]. Each entry is an index 0..9 into images, so two equal entries mark a
     * pair.
     */
    private int[][] cards;
    /**
     * Pairs turned over, whether matched or not.
     */
    private int turns;
    /**
     * Back shown on cards not yet turned; back_back_Image marks cards that were turned and put
     * back after a miss.
     */
    private Drawable backImage;
    private Drawable back_back_Image;
    private TableLayout mainTable;

    private TextView text_time;
    private TextView text_score;
    private TextView text_tries;

    Intent medium_score;
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    /**
     * Action bar height in pixels; stays 0 when the theme does not resolve the attribute.
     */
    int actionBarHeight = 0;
    /**
     * Whole seconds played, written by updateTimerThread and read by checkCards for the time
     * bonus.
     */
    private int secs;

    int width_height;

    int gameScore;
    int category_id = 1;
    private String triesm;
    private String scorem;
    private String timem;
    String game_time;

    /**
     * Ten face pictures; a card's value in cards is its index in this list.
     */
    private List<Drawable> images;
    private Context context;
    private MediaPlayer mp;
    boolean continueMusic;
    private SharedPreferences sharedPrefs;
    int time_option;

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

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setElevation(0);
        }

        context = getApplicationContext();
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        // Delay in ms before a turned pair is checked; 800 when the setting is unset.
        time_option = sharedPrefs.getInt("turncard_settings", 800);

        // Read from the launching intent on every create, as the intent survives recreation. When
        // there are no extras, the static AnimalQuizMain.category_id is used.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            category_id= AnimalQuizMain.category_id;
        } else {
            // If extras exist without this key, getInt gives 0.
            category_id= extras.getInt("CategoryID");
        }

        List<Animal> animalList = new DatabaseOpenHelper(this.context).getAllAnimalList(category_id);

        triesm = getResources().getString(R.string.Tries_Label);
        scorem = getResources().getString(R.string.Score_Label);
        timem = getResources().getString(R.string.Time_Label);

        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int w = displaymetrics.widthPixels;
        int h = displaymetrics.heightPixels;

        // card size: fit 4 columns and 6 rows on screen
        width_height = (h-160-actionBarHeight)/6;
        // Example: a 1080x1920 screen with a 168 px action bar gives (1920-160-168)/6 = 265 by
        // height and (1080-130)/4 = 237 by width, so the cards are 237 px square.
        if(width_height>(w-130)/4){
            width_height=(w-130)/4;
        }

        handler = new UpdateCardsHandler();

        images = new ArrayList<Drawable>();

        // Shuffling first makes the ten removals below a random pick.
        Collections.shuffle(animalList);

        for( int i = 1; i < 11; i++ ) {

            // Takes the head on each pass, so the category needs at least ten animals, and no
            // animal is picked twice.
            Animal animal = animalList.remove(0);

            int animal_image_id = animal.getImages();
            images.add(ContextCompat.getDrawable(context, animal_image_id));
        }

        setContentView(R.layout.game_start);

        backImage = ContextCompat.getDrawable(context, R.drawable.card_background_3);
        back_back_Image = ContextCompat.getDrawable(context, R.drawable.card_background_4);

        buttonListener = new ButtonListener();

        mainTable = findViewById(R.id.TableLayout03);


        text_time = findViewById(R.id.text_time);
        text_score = findViewById(R.id.text_score);
        text_tries = findViewById(R.id.text_tries);

        // Set before newGame, which displays it.
        gameScore = 0;
        newGame();

        //Ads loading and display

        if(new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()){
            // Ads are set up only with a connection. Otherwise mAdView and mInterstitialAd stay
            // null, and the null checks in the lifecycle methods and in checkCards skip them.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            loadAd();
        }
    }

    /**
     * Requests one interstitial. It is kept in mInterstitialAd only after it loads, and checkCards
     * shows it when the game ends.
     */
    private void loadAd(){
        String ad_id = getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, ad_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // When the interstitial closes or fails to show, the result screen opens from here
                // rather than from checkCards. medium_score is built before show() is called.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;

                        // Closes the game first, so going back from the results does not return to
                        // a finished board.
                        finish();
                        startActivity(medium_score);

                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        // A failed show is handled like a close, so the results still open.
                        onAdDismissedFullScreenContent();

                    }
                });
            }

            // A null ad makes checkCards open the results directly.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });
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
        SharedPreferences.Editor editor;

        switch(item.getItemId())
        {
            case android.R.id.home:
                // The up button acts like back and leaves this screen.
                onBackPressed();
                return true;

            case R.id.menu_toogle_volume:
                // Turning sound off stops the background music and any effect that is playing;
                // turning it on restarts the music. The choice is saved under transition_sound,
                // which onResume here and the result screen both read.
                if(continueMusic) {
                    MusicManager.release();
                    stopPlaying();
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
        MusicManager.pause();
        // Banks the time played so far and stops the clock runnable; stopPlaying ends any effect
        // sound.
        pause_time();
        stopPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startTime is reset on every resume; time already played is kept in timeSwapBuff by
        // pause_time.
        start_time();
        // Read again so that a change made on another screen takes effect here.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        if(mMenu!=null) {
            MenuItem item = mMenu.findItem(R.id.menu_toogle_volume);
            if(continueMusic){
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            } else {
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
            }
        }

        if(continueMusic){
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

    private void newGame() {
        // x columns by y rows: 20 cards for 10 pairs.
        int x = 4;
        int y = 5;

        //re-create the layout and view all button
        roundLayoutRestart();

        this.cards = new int[x][y];

        loadCards();
        this.turns = 0;
        text_tries.setText(triesm + turns);
        text_score.setText(scorem + gameScore);
    }

    private void roundLayoutRestart() {
        TableRow mainRow = findViewById(R.id.TableRow03);
        // Drops any old grid; a fresh TableLayout of five rows of four buttons takes its place.
        mainRow.removeAllViews();

        mainTable = new TableLayout(this.context);
        mainRow.addView(mainTable);

        for (int y = 0; y < 5; y++) {
            mainTable.addView(createRow(y));
        }
        // No card is face up on a new board.
        this.firstCard = null;
    }

    private void loadCards(){
        try{
            List<Integer> list = new ArrayList<Integer>();

            // Values 0..19. Taken mod 10 below, each image index 0..9 comes out exactly twice.
            for(int i = 0; i < 20; i++) {

                list.add(i);
            }

            Collections.shuffle(list);

            // 20 cards, each of the 10 images appears twice
            for(int i = 19; i >= 0; i--) {

                // i is always the last index, so remove(i) takes the tail of the shuffled list and
                // every position gets a distinct value.
                int t = list.remove(i);
                // Example: i=13 goes to column 1, row 3. A t of 17 there gives image 7, the same
                // as the card that drew 7.
                this.cards[i % 4][i / 4] = t % 10;
            }
        }
        catch (Exception e) {}
    }

    private TableRow createRow(int y) {
        TableRow row = new TableRow(this.context);
        row.setHorizontalGravity(Gravity.CENTER);

        for (int x = 0; x < 4; x++) {
            row.addView(createImageButton(x, y));
        }
        return row;
    }

    private View createImageButton(int x, int y) {
        Button button = new Button(this.context);
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);

        // Each card is width_height square, with a 10 px margin on every side.
        params.setMargins(10, 10, 10, 10);
        params.width=width_height;
        params.height=width_height;
        button.setLayoutParams(params);

        button.setBackgroundDrawable(this.backImage);
        button.setPadding(5, 5, 5, 5);

        // Encodes the position as 100*x+y for ButtonListener to decode. Example: x=3, y=4 gives
        // 304.
        button.setId(100 * x + y);
        button.setOnClickListener(this.buttonListener);

        return button;
    }

    class ButtonListener implements View.OnClickListener {
        public void onClick(View view) {
            synchronized (lock)
            {
                // A pair is waiting to be checked, so this tap is ignored.
                if ((firstCard != null) && (seconedCard != null)) {
                    return;
                }
                int id = view.getId();
                // Decoding works because y is below 100. Example: 304 gives x=3, y=4.
                int x = id / 100;
                int y = id % 100;

                turnCard((Button)view, x, y);
            }
        }

        private void turnCard(Button button, int x, int y) {
            button.setBackgroundDrawable(images.get(cards[x][y]));

            if (firstCard == null)
            {
                firstCard = new ZMemoryCard(button, x, y);
            }
            else
            {
                // Tapping the first card again neither counts a try nor starts a check.
                if ((firstCard.x == x) && (firstCard.y == y)) {
                    return;
                }
                seconedCard = new ZMemoryCard(button, x, y);
                turns += 1;
                text_tries.setText(triesm + turns);
                // The comparison is delayed by time_option ms so the player can see the second
                // picture. The Timer thread only posts a message, and the check runs on the
                // handler's thread. The task cancels its Timer so the thread ends after the run.
                final Timer timer = new Timer(false);
                TimerTask task = new TimerTask()
                {
                    public void run()
                    {
                        try
                        {
                            synchronized (lock)
                            {
                                handler.sendEmptyMessage(0);
                            }
                        }
                        catch (Exception e) {}
                        timer.cancel();
                    }
                };
                timer.schedule(task, time_option);
            }
        }
    }

    class UpdateCardsHandler extends Handler {
        public void handleMessage(Message msg) {
            synchronized (lock) {
                checkCards();
            }
        }

        private void checkCards() {
            // Equal image indexes mean a match.
            if (cards[seconedCard.x][seconedCard.y]
                    == cards[firstCard.x][firstCard.y])
            {
                if(continueMusic){

                    // Stops the previous effect so that only one MediaPlayer is held at a time.
                    stopPlaying();
                    mp = MediaPlayer.create(ZManagerMedium.this, R.raw.asong_correctanswerbell);
                    mp.start();
                }

                // Matched cards disappear but keep their space, so the grid does not shift.
                firstCard.button.setVisibility(View.INVISIBLE);
                seconedCard.button.setVisibility(View.INVISIBLE);

                correctcounter++;
                gameScore += 200 ;

                // True on the tenth pair, when every card has been found.
                if(correctcounter>9) {

                    //Calculate Bonus Score based on Time taken
                    int time_bonus_score = 0;
                    int game_time_sec = 75;
                    // secs holds the seconds played in all. Example: secs=30 gives (75-30)*20 = 900
                    // bonus points; 75 s or more gives none.
                    if(secs<game_time_sec){ time_bonus_score = (game_time_sec-secs)*20; }

                    // The result screen reads these keys. Difficulty 2 marks this medium level,
                    // and category_id lets it replay the same category.
                    medium_score = new Intent (getApplicationContext(), ZMemoryGameResult.class);
                    medium_score.putExtra("tries",turns);
                    medium_score.putExtra("score",gameScore);
                    medium_score.putExtra("game_time", game_time);
                    medium_score.putExtra("time_bonus", time_bonus_score);
                    medium_score.putExtra("difficulty_level", 2);
                    medium_score.putExtra("category_id", category_id);
                    medium_score.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // With an ad loaded, the results open from the ad's close callback instead.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ZManagerMedium.this);
                    } else {

                        finish();
                        startActivity(medium_score);
                    }
                }
            }
            else
            {
                if(continueMusic) {
                    stopPlaying();
                    mp = MediaPlayer.create(ZManagerMedium.this, R.raw.asong_wronganswerfall);
                    mp.start();
                }

                // A missed pair turns back showing the second back picture, so cards already seen
                // look different from untouched ones.
                seconedCard.button.setBackgroundDrawable(back_back_Image);
                firstCard.button.setBackgroundDrawable(back_back_Image);
                // The score can go below zero. Example: ten matches and five misses give 2000 -
                // 200 = 1800.
                gameScore -= 40;
            }
            text_score.setText(scorem + gameScore);

            // Clearing both lets ButtonListener accept the next pair.
            firstCard = null;
            seconedCard = null;
        }
    }


    //Timer related
    Runnable updateTimerThread = new Runnable() {
        public void run() {

            // Time since the last start_time, which means since the last resume.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            // Adds the time from earlier runs. Example: 65400 ms gives secs=65 (kept whole for the
            // bonus) and mins=1, shown as "01:05".
            long updatedTime = timeSwapBuff + timeInMilliseconds;
            secs = (int) (updatedTime/1000);
            int mins = secs / 60;
            game_time= String.format("%02d", mins) + ":" + String.format("%02d", secs % 60);

            text_time.setText(timem+game_time);
            // Reposts itself with no delay, so it runs again on each pass of the main looper until
            // pause_time removes it.
            customHandler.postDelayed(this, 0);
        }
    };

    private void start_time() {
        // Restarts the span that updateTimerThread measures.
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    private void pause_time(){
        // Adds the span measured before the pause. Example: 20 s played, then a pause and resume,
        // then 5 s more shows 00:25.
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }

    private void stopPlaying(){
        // Releases the effect player; null means none is held.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }
}
