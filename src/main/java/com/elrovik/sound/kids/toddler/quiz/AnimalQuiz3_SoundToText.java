package com.elrovik.sound.kids.toddler.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import androidx.core.content.res.ResourcesCompat;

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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Quiz screen where an animal sound plays and the player picks its name from four buttons. A round
 * is five questions, and a question ends only on a correct guess.
 */
public class AnimalQuiz3_SoundToText extends AppCompatActivity {
    ///Audio focus state of this activity.
    enum AudioFocus {
        /**
         * Only Focused and NoFocusNoDuck are ever assigned.
         */
        NoFocusNoDuck,
        NoFocusCanDuck,
        Focused
    }

    ///global variable
    private static final Integer[] songs = {
            R.raw.asong_correctanswerapplause,
            R.raw.asong_wronganswerfall};
    ///////
    private static final String KEY_CORRECT_ANSWERS = "index";
    private static final String KEY_TOTAL_GUESSES = "indel";
    private static final String KEY_ROUND = "round";
    private final static String TAG = AnimalQuiz3_SoundToText.class.getName();
    private Context context;
    ///////////////////////
    private AudioManager am = null;
    private MediaPlayer mp = null;
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;

    // declare AdMob Interstitial ad object from where you want to call.
    private InterstitialAd mInterstitialAd;

    private int category_id = 1;
    private MediaPlayer mediaPlayer = null;
    private SeekBar progressSeekBar;
    private ToggleButton playPauseButton;
    private Handler handler_Seekbar;
    private List<String> allAnimals_ImageList; // list of animals names

    private List<String> justOneQuizAnimalsList; // one list of questions
    private int totalGuesses; // number of guesses made
    private int correctAnswers; // number of correct guesses
    private String correctAnswer; // correct animal name for the quiz animal
    private AdView mAdView;
    private int success_percentage = 0;
    private String message = "";
    private List<String> quizAnswerList; // answer texts
    private Random random; // used to randomize the quiz
    private Handler handler; // used to delay loading next flag

    private Map<String, Integer> ses_isim_match;
    private int numberOfAnimals;
    private SharedPreferences sharedPrefs;
    private boolean continueMusic;
    private Dialog dialog;
    private Locale mlocale;
    private TableLayout buttonTableLayout; // table layout of 2 TableRows
    private TextView answerTextView; // shows correct answer
    private final View.OnClickListener guessButtonListener = view -> submitGuess((Button) view);

    /**
     * Gets called when the audio focus of the system is updated.
     */
    private final AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        // Transient loss only pauses so playback can resume later. Permanent loss also pauses the
        // animal sound, which the question still uses, and releases the answer player. Other focus
        // changes are ignored.
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pauseAnimalSong();
                    pauseAnswerSong();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    pauseAnimalSong();
                    stopAnswerSong();
                    break;
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before the activity uses it, so resources resolve in the chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // make back icon appears on left side
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        context = getApplicationContext();
        ///////////////////
        Bundle extras = getIntent().getExtras();
        // The category comes from the launching intent, which a recreated screen keeps, or falls
        // back to the value held by AnimalQuizMain when there are no extras.
        if (extras == null)
            category_id = AnimalQuizMain.category_id;
        else
            category_id = extras.getInt("CategoryID");
        ////
        DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
        List<Animal> allAnimalList = dbHelper.getAllAnimalList(category_id);

        //////////////////
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(AnimalQuiz3_SoundToText.this);
        // The same preference backs the volume toggle in the menu. When false, no feedback sounds
        // play and the animal sound does not auto-start.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        String lang = sharedPrefs.getString("language_settings", Locale.getDefault().getLanguage());

        // Used to format the result message, so the number formatting follows the chosen app
        // language.
        mlocale = new Locale(lang);

        setContentView(R.layout.animalquiz3_soundtotext);

        buttonTableLayout = findViewById(R.id.buttonTableLayout);
        answerTextView = findViewById(R.id.answerTextView);

        // load the shake animation used for incorrect answers
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.incorrect_shake);
        shakeAnimation.setRepeatCount(3); // animation repeats 3 times

        random = new Random();
        handler = new Handler();
        handler_Seekbar = new Handler();

        progressSeekBar = findViewById(R.id.progressSeekBar);
        progressSeekBar.setOnSeekBarChangeListener(this.progressChangeListener);

        playPauseButton = findViewById(R.id.playPauseButton);
        playPauseButton.setOnCheckedChangeListener(this.playPauseButtonListener);

        //////////////////////
        allAnimals_ImageList = new ArrayList<>(); //  list of animals names
        int i = 0;
        for (Animal animal : allAnimalList) {
            int id = animal.getAnimalName();
            allAnimals_ImageList.add(i, getResources().getString(id));
            i++;
        }

        justOneQuizAnimalsList = new ArrayList<>(); // animal names for the current quiz
        quizAnswerList = new ArrayList<>();
        ses_isim_match = new HashMap<>(); // hashmap sıralamaları değiştiriyor

        numberOfAnimals = allAnimals_ImageList.size();

        for (i = 0; i < numberOfAnimals; i++) {
            // Pairs each display name with its sound by index. This relies on allAnimals_ImageList
            // being filled in the same order as allAnimalList. If two animals share a display
            // name, the later sound replaces the earlier one.
            ses_isim_match.put(allAnimals_ImageList.get(i), allAnimalList.get(i).getSounds());
        }
        ///////////

        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // A recreated screen goes on with its counters and round; a finished round starts anew.
        if (savedInstanceState != null && !savedInstanceState.getStringArrayList(KEY_ROUND).isEmpty()) {
            correctAnswers = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0);
            totalGuesses = savedInstanceState.getInt(KEY_TOTAL_GUESSES, 0);
            justOneQuizAnimalsList.addAll(savedInstanceState.getStringArrayList(KEY_ROUND));
            loadNextFlag();
        } else
            resetQuiz();

        // AdMob
        boolean isConnected = new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet();

        // Ads are set up only when a connection is found. Otherwise mAdView stays null, which is
        // why every lifecycle method checks it.
        if (isConnected) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, initializationStatus -> {
            });

            // AdMob banner ad.
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            loadAd();

        }
    }

    private void loadAd() {
        // Load an ad.
        String INTERSTITIAL_AD_UNIT_ID = getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // Reads the fields set in submitGuess just before the ad was
                                // shown.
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
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //our tooggle menu
        getMenuInflater().inflate(R.menu.menu_toogle, menu);////

        if (menu != null) {
            MenuItem item = menu.findItem(R.id.menu_toogle_volume);
            if (continueMusic)
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            else
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
        }

        // Return true to display menu
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_toogle_volume) {
            if (continueMusic) {
                // set image as volume off
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
                continueMusic = false;
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean("transition_sound", false);
                editor.apply();
                // Unchecking the toggle also pauses the animal sound that is currently playing.
                playPauseButton.setChecked(false);

            } else {
                // set image as volume on
                item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));

                continueMusic = true;
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean("transition_sound", true);
                editor.apply();
            }
            return true;
        } else if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // return the player to initial ready-to-play state
    ///////////////////////////////////////////** MUSIC PLAYER STARTS HERE **///////////////////////////////////////////
    private MediaPlayer.OnCompletionListener onCompletionListener = mediaPlayer -> {
        // Unchecking the toggle pauses the player through playPauseButtonListener. Rewinding to
        // zero makes the next play start from the beginning.
        playPauseButton.setChecked(false);// this will automatically updates playpause button from play to pause
        mediaPlayer.seekTo(0);
    };

    @Override
    public void onPause() {
        if (mAdView != null)
            mAdView.pause();
        super.onPause();
        pauseAnimalSong();
        pauseAnswerSong();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
    }

    // called when the activity is about to terminate
    @Override
    public void onDestroy() {
        // A next question still waiting to load would make a player that nothing releases.
        handler.removeCallbacksAndMessages(null);
        stopAnimalSong();
        stopAnswerSong();
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }//////////////////

    private void playAudio(int sound_id) {
        try {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), sound_id);
            // Seek-bar units are milliseconds, matching getCurrentPosition in the updater.
            progressSeekBar.setMax(mediaPlayer.getDuration());
            progressSeekBar.setProgress(0);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }/////////** MUSIC PLAYER ENDS HERE **/////////

    // update guessed flags list and correct answers
    private void resetQuiz() {
        correctAnswers = 0; // reset the number of correct answers made
        totalGuesses = 0; // reset the total number of guesses the user made

        justOneQuizAnimalsList.clear(); // clear previous question list

        int our_onequiz_index = 1;

        // Draws five distinct names for the round. The loop advances only on a name not yet drawn,
        // so the category must hold at least five distinct names or it never ends.
        while (our_onequiz_index <= 5) {
            int randomIndex = random.nextInt(numberOfAnimals);
            String quizAnimal_image = allAnimals_ImageList.get(randomIndex);
            if (!justOneQuizAnimalsList.contains(quizAnimal_image)) {
                justOneQuizAnimalsList.add(quizAnimal_image); // birden farklı kere aynı sorunun gelmesini engeller.
                our_onequiz_index++;
            }
        }

        loadNextFlag();

        ////////////////

        if (mInterstitialAd == null)
            loadAd();
    }

    // after the user guesses a correct flag, load the next flag
    private void loadNextFlag() {
        Typeface tf = ResourcesCompat.getFont(context, R.font.paytone_one);

        // Stop each audio if it is playing.  ********** IMPORTANT **************//
        stopAnimalSong();
        stopAnswerSong();

        quizAnswerList.clear(); // clear prior answer button

        // Takes the next of the five drawn names. The round ends when correctAnswers reaches 5,
        // which happens before a sixth removal is attempted.
        correctAnswer = justOneQuizAnimalsList.remove(0); // update the correct answer/get first question

        answerTextView.setText("");// clear correct answer text for user

        // Unboxes the sound id for the displayed name. Every name placed in justOneQuizAnimalsList
        // is a key here, because both come from allAnimals_ImageList.
        int resId = ses_isim_match.get(correctAnswer);

        playAudio(resId);

        //remove previous views
        for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
            TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
            tableRow.removeAllViews();
        }
        // get a reference to the LayoutInflator service
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int correct_index = allAnimals_ImageList.indexOf(correctAnswer); // get the index number of correct answer
        // The layout must contain at least two TableRows, because getTableRow casts children 0 and
        // 1.
        for (int row = 0; row < 2; row++) { // 2 rows of sorts

            TableRow currentTableRow = getTableRow(row); // get the Current TableLayout row

            // The column counter advances only when a new distinct wrong name is found. The
            // category therefore needs at least five distinct names (four wrong plus the correct
            // one), or this loop never finishes.
            for (int column = 1; column <= 2; ) { // each table row must have 2 buttons

                Button newGuessButton = (Button) inflater.inflate(R.layout.aquiz_button, null);

                //ortak stil
                newGuessButton.setTypeface(tf);
                newGuessButton.setTextSize(26);
                newGuessButton.setTextColor(ContextCompat.getColor(context, R.color.white));

                //searching between everyone else without correct answer link
                int randomIndex = random.nextInt(numberOfAnimals);

                // Redraws until the index differs from the correct answer's index. With only one
                // animal in the category this would never end.
                while (randomIndex == correct_index)
                    randomIndex = random.nextInt(numberOfAnimals);

                // candidate wrong answer
                String wrongQuizAnswer = allAnimals_ImageList.get(randomIndex);

                if (!quizAnswerList.contains(wrongQuizAnswer)) { //if not already taken

                    quizAnswerList.add(wrongQuizAnswer); //add it

                    newGuessButton.setText(wrongQuizAnswer); // set its name

                    //then set button func to "submit guess" and add it tablerow
                    newGuessButton.setOnClickListener(guessButtonListener);
                    currentTableRow.addView(newGuessButton);
                    column++;

                }
            }
        }/////// End FOR LOOP


        // choose a random row and column to place the correct button
        int ranRow = random.nextInt(2); // random number between 0 and 1
        int ranColumn = random.nextInt(2);// random number between 0 and 1
        TableRow randomTableRow = getTableRow(ranRow); // get the TableLayout row

        // place the correct answer in the randomly selected position
        ((Button) randomTableRow.getChildAt(ranColumn)).setText(correctAnswer);

        // start or stop playback according to the sound setting
        playPauseButton.setChecked(continueMusic);
    }


    private TableRow getTableRow(int index) {
        return (TableRow) buttonTableLayout.getChildAt(index);
    }

    // handles submitted answer button press event
    private void submitGuess(Button guessButton) {

        // pause the music player after user pressed the answer button.
        if (mediaPlayer.isPlaying()) {
            // state of play pause button
            mediaPlayer.pause(); // do not seekTo(0) to position 0 state, just pause.
            playPauseButton.setChecked(false);// this will automatically updates playpause button to pause
        }

        // This must run before playSong. playSong restarts an existing player without looking at
        // songIndex, so a leftover player would replay the previous feedback sound.
        stopAnswerSong(); //stop answer song at last. Because we might not click answer immediately.
        // stack: ani şarkı bir anda bitince(play state done) yeni bir şarkı henüz başlamadığı için ses kesilebilir. bu yüzden bu sival şart.

        String guess = guessButton.getText().toString(); // get guess's animal name
        String answer = correctAnswer; // get the correct answer

        ++totalGuesses; //increase number of guesses the user has made
        if (guess.equals(answer)) { // if the guess is correct

            if (continueMusic)
                playSong(0);//play correct sound

            openDialog(true);

            ++correctAnswers; // increment the number of correct answers

            answerTextView.setText(answer); // display correct answer

            answerTextView.setTextColor(ContextCompat.getColor(context, R.color.correct_answer_new));

            //for button
            guessButton.setTextColor(ContextCompat.getColor(context, R.color.correct_answer_new));


            disableButtons(); // dont let the user guess

            // Must match the five questions drawn in resetQuiz. Change both together.
            if (correctAnswers == 5) {// if the user has correctly identified 5 animals
                // dialog to display quiz stats and start new quiz
                message = String.format(mlocale , "%d %s, %.02f%% %s", totalGuesses,
                        getResources().getString(R.string.guesses),
                        (correctAnswers * 100.0 / totalGuesses),
                        getResources().getString(R.string.correct));


                // The cast truncates, so 62.5 becomes 62. That falls in the middle result image,
                // since 45 <= 62 < 70.
                success_percentage = (int) (correctAnswers * 100.0 / totalGuesses);


                // When an ad is shown, the result dialog opens from the ad's dismiss callback.
                // This is why message and success_percentage are stored in fields rather than
                // passed directly.
                if (mInterstitialAd != null)
                    mInterstitialAd.show(AnimalQuiz3_SoundToText.this);
                else {
                    ////////
                    openResultDialog(message, success_percentage);
                }
            } else { // answer is correct but quiz not over
                // load the next flag after a 2-second delay
                handler.postDelayed(this::loadNextFlag, 2000);
            }
        }
        else { // answer was incorrect

            if (continueMusic) {
                playSong(1);
            }

            openDialog(false);

            answerTextView.setText(R.string.incorrect_answer);// display "Incorrect!" in red
            answerTextView.setTextColor(ContextCompat.getColor(context, R.color.incorrect_answer));
            // disable incorrect answer
            guessButton.setEnabled(false);
            guessButton.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
        }
    }


    // utility method that disables all answer buttons
    private void disableButtons() {
        for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
            TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
            for (int i = 0; i < tableRow.getChildCount(); ++i) {
                tableRow.getChildAt(i).setEnabled(false);
            }
        }

    }

    // This will play the selected song.
    private void playSong(int songIndex) {
        tryToGetAudioFocus();

        // A new player is built only when mp is null. Otherwise the old one restarts whatever
        // sound it was created with, so callers stop it first.
        if (mp == null) {
            mp = MediaPlayer.create(getApplicationContext(), songs[songIndex]);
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
            // The updater must be removed before the player is released and nulled, because the
            // updater calls mediaPlayer.isPlaying on every tick.
            handler_Seekbar.removeCallbacks(updater);
            mediaPlayer.stop();
            mediaPlayer.release();
            giveUpAudioFocus();
            mediaPlayer = null;
        }
    }

    private void pauseAnimalSong() {

        if (mediaPlayer != null) {
            mediaPlayer.pause();
            giveUpAudioFocus();
        }
    }

    private boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                am.requestAudioFocus(afChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
    }

    private boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                am.abandonAudioFocus(afChangeListener);
    }

    /**
     * Try to get the system audio focus.
     */
    private void tryToGetAudioFocus() {
        // Focus is requested only when not already held. giveUpAudioFocus resets the state, so a
        // later sound asks again.
        if (mAudioFocus != AudioFocus.Focused) {
            if (requestFocus())
                mAudioFocus = AudioFocus.Focused;
        }
    }

    /**
     * Give up the audio focus.
     */
    private void giveUpAudioFocus() {
        // Both players share this one focus state. Stopping or pausing either one gives up focus
        // even if the other is still playing.
        if (mAudioFocus == AudioFocus.Focused
                && abandonFocus())
            mAudioFocus = AudioFocus.NoFocusNoDuck;
    }

    /**
     * Called to save the state of the instance.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
        outState.putInt(KEY_TOTAL_GUESSES, totalGuesses);
        // The animals still to ask, led by the one on screen while it is unanswered.
        ArrayList<String> round = new ArrayList<>(justOneQuizAnimalsList);
        if (correctAnswers + round.size() < 5)
            round.add(0, correctAnswer);
        outState.putStringArrayList(KEY_ROUND, round);
    }

    private void openDialog(boolean isCorrect) {

        final Dialog _dialog = new Dialog(AnimalQuiz3_SoundToText.this);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set the custom _dialog components - text, image and button

        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (isCorrect) {
            _dialog.setContentView(R.layout.adialog_layout_yes);
        } else {
            _dialog.setContentView(R.layout.adialog_layout_no);
        }

        //button animation
        _dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageButton _dialogImageButton = _dialog.getWindow().findViewById(R.id.dialog_imagebutton);
        // if button is clicked, close the custom _dialog
        _dialogImageButton.setOnClickListener(v -> _dialog.dismiss());

        // the dialog also closes automatically
        _dialog.show();
        // Dismisses the feedback dialog after one second. Cancelling the timer ends its background
        // thread.
        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            public void run() {
                _dialog.dismiss();
                timer2.cancel(); //this will cancel the timer of the system
            }
        }, 1000); // the timer will count 1 second....
    }

    private void openResultDialog(String message, int success_percentage) {

        dialog = new Dialog(AnimalQuiz3_SoundToText.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The result dialog can only be left through its two buttons.
        dialog.setCancelable(false);//makes your dialog window CANNOT be cancelled by pressing the BACK button and also when it will lose CLICKable focus by clicking outside the dialog window
        // set the custom _dialog components - text, image and button
        dialog.setContentView(R.layout.adialog_quizresult);

        //button animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView imageView = dialog.getWindow().findViewById(R.id.imageView_quizResult);
        // Result images by percentage: 70 and above gets the first image, below 45 gets the third,
        // and everything from 45 to 69 gets the second.
        if (success_percentage >= 70)
            imageView.setBackgroundResource(R.drawable.ic_quiz_result1);
        else if (success_percentage < 45)
            imageView.setBackgroundResource(R.drawable.ic_quiz_result3);
        else
            imageView.setBackgroundResource(R.drawable.ic_quiz_result2);

        TextView tvQuizResult = dialog.getWindow().findViewById(R.id.tvQuizResult);
        tvQuizResult.setText(message);

        Button cancelButton = dialog.getWindow().findViewById(R.id.btnNo);
        // if button is clicked, close the custom _dialog
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();

            finish();
        });

        Button newQuizButton = dialog.getWindow().findViewById(R.id.btnYes);
        // if button is clicked, close the custom _dialog
        newQuizButton.setOnClickListener(v -> {

            // Draws a new set of five names and loads the first question before the dialog closes.
            resetQuiz();
            dialog.dismiss();
        });

        dialog.show();
    }


    // update the player position based on the SeekBar progress
    private final SeekBar.OnSeekBarChangeListener progressChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // update player progress position
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only drags by the user seek the player. Progress set by the updater is ignored, so
            // it does not seek back into itself.
            if (fromUser) // user changed the SeekBar position
                mediaPlayer.seekTo(seekBar.getProgress());
        }

        public void onStartTrackingTouch(SeekBar arg0) {
        }

        public void onStopTrackingTouch(SeekBar arg0) {
        }
    };

    /**
     * Reschedules itself every 100 ms only while the player is playing. Once paused or finished,
     * it stops until the toggle starts it again.
     */
    private final Runnable updater = new Runnable() {
        public void run() {
            //Check if mediaplayer is playing
            if (mediaPlayer.isPlaying()) {
                //Set the progress of Song SeekBar
                progressSeekBar.setProgress(mediaPlayer.getCurrentPosition());

                //update Seekbar every 100 milliseconds
                handler_Seekbar.postDelayed(this, 100);
            }
        }
    };

    /**
     * play/pause Button click listener.
     */
    private final CompoundButton.OnCheckedChangeListener playPauseButtonListener = (buttonView, isChecked) -> {
        if (isChecked) {  //If Button state is ON then start the player
            mediaPlayer.start();
            //Set the initial progress of Song SeekBar
            updater.run();
        } else //If Button state is OFF then pause the player
            mediaPlayer.pause();
    };

}
