package com.elrovik.sound.kids.toddler.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs one five-question round. Each question plays an animal sound and shows four images, one of
 * which is the animal that made it.
 */
public class AnimalQuiz1_SoundToImage extends AppCompatActivity {

    //for saved bundles
    private static final String KEY_TOTAL_GUESSES = "indel";
    private static final String KEY_CORRECT_ANSWERS = "index";
    private static final String KEY_ROUND = "round";
    private final static String TAG = AnimalQuiz1_SoundToImage.class.getName();
    /**
     * Index 0 is played for a right guess and index 1 for a wrong one, matching playSong(0) and
     * playSong(1).
     */
    private static final Integer[] songs = {R.raw.asong_correctanswerapplause, R.raw.asong_wronganswerfall};
    private int numberOfAnimals;
    private String correctAnswer;
    private int correctAnswers;
    private int totalGuesses;
    private AdView mAdView;
    // default dimensions of buttons shown
    private int width = 145;
    private int height = 145;
    private TableLayout buttonTableLayout;
    private TextView answerTextView;
    private Random random;
    private Handler handler;
    private Handler handler_Seekbar;
    private Context context;
    private AudioManager am = null;
    private MediaPlayer mp = null;
    // all animals names
    private List<String> allAnimals_ImageList;
    //list of 5 animal list for one quiz
    private List<String> justOneQuizAnimalsList;
    //list of others except corect answer in one question (quiz)
    private List<String> quizAnswerList;
    //integer as animal image and name map
    private Map<String, Integer> resim_isim_match;
    //integer as animal sound and name map
    private Map<String, Integer> ses_isim_match;
    private Map<String, String> cevapMap;
    // load user sound option input it.
    private SharedPreferences sharedPrefs;
    private boolean continueMusic;
    private ToggleButton playPauseButton;
    private SeekBar progressSeekBar;
    private MediaPlayer mediaPlayer = null;
    private Locale mlocale;
    private Dialog dialog;
    private int category_id = 1;

    private InterstitialAd mInterstitialAd;

    private int success_percentage = 0;
    private String message = "";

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
            getSupportActionBar().setElevation(0f);
        }

        context = getApplicationContext();

        //Get category_id value; the launching intent stays with a recreated screen
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            category_id = AnimalQuizMain.category_id;
        } else {
            category_id = extras.getInt("CategoryID");
        }

        DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);

        List<Animal> animals = dbHelper.getAllAnimalList(category_id);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Buttons are square and sized to fit two columns and three rows. For example, 1080x1920
        // pixels gives (1080-40)/2 = 520 and (1920-60)/3 = 620, so each side is 520.
        int width = (dm.widthPixels - 40) / 2;
        int height = (dm.heightPixels - 60) / 3;
        if (width > height) {
            this.height = height;
            this.width = height;

        } else {
            this.height = width;
            this.width = width;
        }

        // load user sound option input it.
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        String def_lang = Locale.getDefault().getLanguage();
        String lang = sharedPrefs.getString("language_settings", def_lang);

        mlocale = new Locale(lang);

        // set animal quiz view
        setContentView(R.layout.animalquiz1_soundtoimage); // inflate the GUI

        buttonTableLayout = findViewById(R.id.buttonTableLayout);
        answerTextView = findViewById(R.id.answerTextView);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.incorrect_shake);
        shake.setRepeatCount(3);

        random = new Random();
        handler = new Handler();

        handler_Seekbar = new Handler();
        progressSeekBar = findViewById(R.id.progressSeekBar);
        progressSeekBar.setOnSeekBarChangeListener(progressChangeListener);

        playPauseButton = findViewById(R.id.playPauseButton);
        playPauseButton.setOnCheckedChangeListener(playPauseButtonListener);

        allAnimals_ImageList = new ArrayList<>();
        // Position i here must match position i in animals, because the sound and image maps below
        // are filled by that shared index.
        for (int i = 0, z = animals.size(); i < z; i++) {
            String drawableImageName = getResources().getString(animals.get(i).getAnimalName());
            allAnimals_ImageList.add(i, drawableImageName);
        }

        justOneQuizAnimalsList = new ArrayList<>();
        quizAnswerList = new ArrayList<>();
        resim_isim_match = new HashMap<>();
        ses_isim_match = new HashMap<>();
        cevapMap = new HashMap<>();

        numberOfAnimals = allAnimals_ImageList.size();

        // Names are map keys, so two animals with the same name would share one sound and one
        // image.
        for (int i = 0; i < numberOfAnimals; ++i) {
            ses_isim_match.put(allAnimals_ImageList.get(i), animals.get(i).getSounds());
            resim_isim_match.put(allAnimals_ImageList.get(i), animals.get(i).getImageSize());
        }

        am = (AudioManager)
                getSystemService(AUDIO_SERVICE);

        // A recreated screen goes on with its round; a finished round starts anew.
        if (savedInstanceState != null && !savedInstanceState.getStringArrayList(KEY_ROUND).isEmpty()) {
            correctAnswers = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0);
            totalGuesses = savedInstanceState.getInt(KEY_TOTAL_GUESSES, 0);
            justOneQuizAnimalsList.addAll(savedInstanceState.getStringArrayList(KEY_ROUND));
            loadNextFlag();
        } else {
            resetQuiz();
        }

        //Banner Load
        if (new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            // Ads load only when a connection is present at creation; otherwise mAdView stays
            // null, which is why the lifecycle methods check it.
            MobileAds.initialize(this, initializationStatus -> {
            });

            //Banner AdMob
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            //Interstitial AdMob
            loadAd();
        }
    }

    private void loadAd() {
        String adUnitId = getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // When the ad is shown at the end of a round, the result dialog opens only
                        // after it is dismissed or fails to show, using the message and percentage
                        // fields set before show().
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        mInterstitialAd = null;
                                        openResultDialog(message, success_percentage);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        mInterstitialAd = null;
                                        openResultDialog(message, success_percentage);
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

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toogle, menu);

        if (menu != null) {

            MenuItem vol_mi = menu.findItem(R.id.menu_toogle_volume);

            if (continueMusic) {
                vol_mi.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            } else {
                vol_mi.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_toogle_volume:

                if (continueMusic) {
                    item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
                    continueMusic = false;
                    SharedPreferences.Editor e = sharedPrefs.edit();
                    e.putBoolean("transition_sound", false);
                    e.apply();
                    // Unchecking the toggle pauses the current animal sound through
                    // playPauseButtonListener.
                    playPauseButton.setChecked(false);
                } else {
                    item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
                    continueMusic = true;
                    SharedPreferences.Editor e = sharedPrefs.edit();
                    e.putBoolean("transition_sound", true);
                    e.apply();
                }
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
        pauseAnimalSong();
        pauseAnswerSong();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // A next question still waiting to load would make a player that nothing releases.
        handler.removeCallbacksAndMessages(null);
        stopAnimalSong();
        stopAnswerSong();

        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void playAudio(int audioIndex) {
        try {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), audioIndex);
            // The seek bar range is the clip length in milliseconds, the same unit the updater
            // posts.
            progressSeekBar.setMax(mediaPlayer.getDuration());
            progressSeekBar.setProgress(0);
            // On completion the toggle is unchecked, which pauses through the listener, and the
            // player is rewound so the next press replays from the start.
            mediaPlayer.setOnCompletionListener(mp -> {
                playPauseButton.setChecked(false);
                mp.seekTo(0);
            });

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    // seekbar dinleyicisi
    private final SeekBar.OnSeekBarChangeListener progressChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set by the updater is ignored here; seeking on it would make the player
            // jump back to its own position.
            if (fromUser) {
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

    };
    /**
     * Moves the seek bar every 100 ms while the sound plays and stops rescheduling itself once
     * playback ends or pauses.
     */
    private final Runnable updater = new Runnable() {

        public void run() {
            if (mediaPlayer.isPlaying()) {
                progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());
                handler_Seekbar.postDelayed(this, 100);
            }
        }

    };

    // plays or pauses the animal sound as the toggle changes
    private final CompoundButton.OnCheckedChangeListener playPauseButtonListener = (buttonView, isChecked) -> {
        if (isChecked) {
            mediaPlayer.start();
            // Starts the seek bar updates right away instead of waiting for the first delay.
            updater.run();
        } else {
            mediaPlayer.pause();
        }
    };

    // set up and reset quiz
    private void resetQuiz() {
        // Rounds always have five questions, so the category needs at least five distinct animal
        // names, or the loop below never finishes.
        correctAnswers = 0; // reset correct answers
        totalGuesses = 0; // reset total guesses

        justOneQuizAnimalsList.clear(); // clear prior list

        int flagCounter = 1;

        // add 5 random file names to justOneQuizAnimalsList
        while (flagCounter <= 5) {
            int randomIndex = random.nextInt(numberOfAnimals);

            // get the randomly selected animal name
            String filename = allAnimals_ImageList.get(randomIndex);

            // if the animal name has not been chosen before
            if (!justOneQuizAnimalsList.contains(filename)) {
                justOneQuizAnimalsList.add(filename); // add the file to the list
                ++flagCounter;
            }

        }
        loadNextFlag(); // start quiz by loading first animal
        // A new interstitial is requested only when none is loaded, so one ad is ready for the end
        // of each round.
        if (mInterstitialAd == null) {
            loadAd();
        }
    }

    // after the user guesses a correct animal name, load the next animal
    private void loadNextFlag() {
        stopAnimalSong();
        stopAnswerSong();

        quizAnswerList.clear(); // empty prior options

        // get answer's corect anser name and remove it from one Quiz Animal List
        correctAnswer = justOneQuizAnimalsList.remove(0); // get correct answer
        answerTextView.setText(""); // empty previous answer text

        playAudio(ses_isim_match.get(correctAnswer));

        // Table row removed the all view images
        for (int i = 0; i < buttonTableLayout.getChildCount(); i++) {
            ((TableRow) buttonTableLayout.getChildAt(i)).removeAllViews();
        }

        cevapMap.clear();

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // index of the correct answer in allAnimals_ImageList
        int correctAnswerCurrentIndex = allAnimals_ImageList.indexOf(correctAnswer);

        // Buttons get ids 1 to 4 in fill order, and cevapMap maps each id, as a string, to the
        // name shown on that button. order only advances when a button is placed, so retries do
        // not skip ids.
        int order = 1;

        for (int row = 0; row < 2; ++row) { // fill each row with two image buttons
            TableRow currentTableRow = getTableRow(row);

            int i = 1;
            while (i <= 2) {

                ImageButton newImageButton = (ImageButton)
                        inflater.inflate(R.layout.aquiz_imagebuttom, null);

                // get random file name
                int randomIndex = random.nextInt(numberOfAnimals);

                // if the random animal name is the correct answer OR has been chosen before, try again
                if ((randomIndex == correctAnswerCurrentIndex) ||
                        quizAnswerList.contains(allAnimals_ImageList.get(randomIndex)))
                    continue;
                else {
                    String animal_currentFilename = allAnimals_ImageList.get(randomIndex);
                    quizAnswerList.add(animal_currentFilename);// add the file to the list of files shown
                    newImageButton.setId(order);
                    newImageButton.setImageResource(resim_isim_match.get(animal_currentFilename));
                    newImageButton.setLayoutParams(new TableRow.LayoutParams(width, height));
                    newImageButton.setPadding(10, 10, 10, 10);
                    newImageButton.setOnClickListener(guessButtonListener);
                    // place button in currentTableRow
                    currentTableRow.addView(newImageButton);

                    cevapMap.put(String.valueOf(order), animal_currentFilename);
                }
                ++i;
                ++order;
            }
        }

        // The correct image replaces one of the four wrong ones at a random spot. The replaced
        // name is dropped from cevapMap so that id now maps to the answer.
        int row = random.nextInt(2); // pick random row
        int column = random.nextInt(2); // pick random column
        TableRow randomTableRow = getTableRow(row); // get the TableRow

        // place correct answer image in that image button
        ((ImageButton) randomTableRow.getChildAt(column)).setImageResource(
                resim_isim_match.get(correctAnswer));

        int correctButtonId = randomTableRow.getChildAt(column).getId();

        cevapMap.remove(String.valueOf(correctButtonId));
        cevapMap.put(String.valueOf(correctButtonId), correctAnswer);

        // The toggle listener fires only when the checked state changes, so the sound starts by
        // itself only if sound is enabled and the toggle was off.
        playPauseButton.setChecked(continueMusic);
    }

    // returns the specified animal TableRow
    private TableRow getTableRow(int row) {
        return (TableRow) buttonTableLayout.getChildAt(row);
    }

    // called when a guess Button is touched
    private final View.OnClickListener guessButtonListener = this::submitGuess;

    /**
     * Handles a tap on an image: a match with correctAnswer counts as correct, anything else hides
     * that image.
     */
    private void submitGuess(View v) {
        //Playing pause when show answer of button click

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPauseButton.setChecked(false);
        }

        // The answer player is released first so playSong creates a fresh player for the requested
        // sound.
        stopAnswerSong();

        ImageButton clickedButton = (ImageButton) v;
        String clickedButtonID = String.valueOf(clickedButton.getId());

        // get answer key
        String guess = cevapMap.get(clickedButtonID);

        String answer = correctAnswer;
        ++totalGuesses; // increment number of guesses the user has made

        // if the guess is correct
        if (Objects.requireNonNull(guess).equals(answer)) {

            if (continueMusic) {
                playSong(0);
            }

            openDialog(true);

            ++correctAnswers; // increment the number of correct answers

            //display correct answer
            answerTextView.setText(answer);
            answerTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.correct_answer_new));

            // Disabling all buttons stops further taps during the two-second wait from adding
            // guesses or answers.
            disableButtons(); // disable all guess Buttons

            // if the user has correctly identified 5 animals
            if (correctAnswers == 5) {

                // Each question needs one correct tap, so five correct answers over totalGuesses
                // taps gives 500/totalGuesses percent. For example, 7 guesses gives 71.43, and
                // mlocale decides the decimal separator.
                message = String.format(mlocale, "%d %s, %.02f%% %s",
                        totalGuesses, getResources().getString(R.string.guesses),
                        (500 / (double) totalGuesses), getResources().getString(R.string.correct));

                // At most three wrong taps per question means 5 to 20 guesses, so this ranges from
                // 100 down to 25.
                success_percentage = (int) (500 / (double) totalGuesses);

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                } else {
                    openResultDialog(message, success_percentage);
                }
            } else {
                handler.postDelayed(
                        this::loadNextFlag, 2000); // load the next animal after a two-second delay
            }
        } else // guess was incorrect
        {

            if (continueMusic) {
                playSong(1);
            }

            openDialog(false);

            answerTextView.setText(R.string.incorrect_answer);
            answerTextView.setTextColor(ContextCompat.getColor(context, R.color.incorrect_answer));

            // A wrong image is disabled and hidden so it cannot be guessed twice; the others stay
            // usable.
            clickedButton.setEnabled(false);

            clickedButton.setVisibility(View.GONE);

        }
    }

    // utility method that disables all answer Buttons
    private void disableButtons() {
        for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
            TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
            for (int i = 0; i < tableRow.getChildCount(); ++i)
                tableRow.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * A player is created only when mp is null; otherwise the existing player is restarted with
     * whatever sound it already holds.
     */
    private void playSong(int index) {
        tryToGetAudioFocus();

        if (mp == null) {
            mp = MediaPlayer.create(getApplicationContext(), songs[index]);
            try {
                mp.start();
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            try {
                mp.start();
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    // stop the currently playing song
    private void stopAnswerSong() {
        if (mp != null) {
            mp.stop();
            mp.release();
            giveUpAudioFocus();
            mp = null;
        }

    }

    private void pauseAnswerSong() {
        if (mp != null) {
            mp.pause();
            giveUpAudioFocus();
        }
    }

    private void stopAnimalSong() {
        if (mediaPlayer != null) {
            // The updater is removed before the player is released and set to null, because its
            // run() calls isPlaying() on mediaPlayer.
            handler_Seekbar.removeCallbacks(updater);
            mediaPlayer.stop();
            mediaPlayer.release();
            giveUpAudioFocus();
            mediaPlayer = null;
        }

    }

    // pause the currently playing song
    private void pauseAnimalSong() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            giveUpAudioFocus();
        }
    }

    /**
     * Requests lasting focus on the music stream for the duration of playback.
     */
    private boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                am.requestAudioFocus(this.afChangeListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
    }


    private boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                am.abandonAudioFocus(this.afChangeListener);
    }

    // Handles audio focus when playing a sound file
    private final AudioManager.OnAudioFocusChangeListener afChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: pause the animal sound, which the
                // question still uses, and release the answer player
                pauseAnimalSong();
                stopAnswerSong();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time: pause playback, keep the media players
                pauseAnimalSong();
                pauseAnswerSong();
                break;

            default:
                break;
        }
    };

    // Audio focus (handle interactions with other audio-focused apps)
    enum AudioFocus {
        // we have no focus and cannot duck
        NoFocusNoDuck,
        // we don't have focus, but can play at a low volume
        NoFocusCanDuck,
        Focused         // we have full audio focus
    }

    /**
     * Tracks whether focus is held, so a request is made only when not already focused and focus
     * is abandoned only when held.
     */
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;

    private void tryToGetAudioFocus() {
        if (mAudioFocus != AudioFocus.Focused && requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
        }
    }

    // Give up the audio focus.
    private void giveUpAudioFocus() {
        if (mAudioFocus == AudioFocus.Focused && abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
        outState.putInt(KEY_TOTAL_GUESSES, totalGuesses);
        // The animals still to ask, led by the one on screen while it is unanswered.
        ArrayList<String> round = new ArrayList<>(justOneQuizAnimalsList);
        if (correctAnswers + round.size() < 5) {
            round.add(0, correctAnswer);
        }
        outState.putStringArrayList(KEY_ROUND, round);
    }

    /**
     * Shows a short right or wrong image that closes on tap or after one second.
     */
    private void openDialog(boolean isCorrect) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (isCorrect) {
            dialog.setContentView(R.layout.adialog_layout_yes);
        } else {
            dialog.setContentView(R.layout.adialog_layout_no);
        }

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageButton imageButton = dialog.getWindow().findViewById(R.id.dialog_imagebutton);

        imageButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();

        // The timer is cancelled in its own task so its thread ends after the single run.
        final Timer t = new Timer();

        t.schedule(new TimerTask() {
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 1000); // after 1 second (or 1000 miliseconds), the task will be active.
    }

    /**
     * Not cancelable, so the round ends only through a button. Yes starts a new round with five
     * new animals; no closes the activity.
     */
    private void openResultDialog(String task, int success_percentage) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCancelable(false);
        dialog.setContentView(R.layout.adialog_quizresult);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageView imageView = dialog.getWindow().findViewById(R.id.imageView_quizResult);
        // 70 and above gets the first image, below 45 the third, and anything in between the
        // second.
        if (success_percentage >= 70) {
            imageView.setBackgroundResource(R.drawable.ic_quiz_result1);
        } else {
            if (success_percentage < 45) {
                imageView.setBackgroundResource(R.drawable.ic_quiz_result3);
            } else {
                imageView.setBackgroundResource(R.drawable.ic_quiz_result2);
            }
        }

        TextView icerik = dialog.getWindow().findViewById(R.id.tvQuizResult);
        icerik.setText(task);

        Button no = dialog.getWindow().findViewById(R.id.btnNo);
        no.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });

        Button yes = dialog.getWindow().findViewById(R.id.btnYes);
        yes.setOnClickListener(view -> {
            resetQuiz();
            dialog.dismiss();
        });

        dialog.show();
    }
}
