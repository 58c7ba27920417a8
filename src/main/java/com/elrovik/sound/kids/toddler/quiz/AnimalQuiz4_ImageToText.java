/*
 * Runs one round of a picture-to-name quiz: five distinct animals from a category are drawn at
 * random, and each is shown as an image with four name buttons, one of them right. resetQuiz fills
 * the round list, and loadNextFlag pops its head into correctAnswer and rebuilds the 2x2 grid.
 * submitGuess counts taps and plays a sound and a short feedback dialog. It then either schedules
 * the next loadNextFlag or, after the fifth correct answer, shows a loaded interstitial and then
 * the result dialog. The round list, both counters and correctAnswer are saved in
 * onSaveInstanceState so onCreate can resume a round, while one MediaPlayer plays the effects
 * under audio focus and the transition_sound preference gates both background music and effects.
 */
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AnimalQuiz4_ImageToText extends AppCompatActivity {

    /**
     * Bundle keys under which onSaveInstanceState stores the two counters and the remaining round,
     * read back in onCreate.
     */
    private static final String KEY_CORRECT_ANSWERS = "index";
    private static final String KEY_TOTAL_GUESSES = "indel";
    private static final String KEY_ROUND = "round";
    /**
     * Effect clips indexed by song_dynamic_position: 0 after a right guess, 1 after a wrong one.
     */
    private static final Integer[] songs = new Integer[]{
            R.raw.asong_correctanswerapplause,
            R.raw.asong_wronganswerfall,
    };
    private int width = 240;
    private int height = 240;
    enum  AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can duck (play at a low volume)
        //   (focus was lost, but it's possible to duck)
        Focused           // we have full audio focus
    }
    private AudioManager am = null;
    /**
     * The one effect player; it is null whenever no clip is held, which playSong uses to decide
     * whether to create a new one.
     */
    private MediaPlayer mp = null;
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    private int category_id = 1;
    /**
     * Result text and score of a finished round, kept in fields because the interstitial's
     * callbacks open the result dialog later and read them there.
     */
    private int success_percentage = 0;
    private String message="";
    private SharedPreferences sharedPrefs;
    /**
     * Mirrors the transition_sound preference and gates both background music and effect sounds.
     */
    private boolean continueMusic;
    /**
     * Index into songs of the last effect played, kept so an audio focus gain can play that same
     * clip.
     */
    private int song_dynamic_position;
    private Handler handler;
    private Random random;
    private Locale mlocale;
    /**
     * Display names of every animal in the category, in database order, so index i matches entry i
     * of the animal list.
     */
    private List<String> allAnimals_ImageList;
    /**
     * Animals still to ask in this round; loadNextFlag removes from its head, so it shrinks from
     * five to none.
     */
    private List<String> justOneQuizAnimalsList;
    /**
     * The wrong names drawn for the current grid, used to keep them distinct.
     */
    private List<String> quizAnswerList;
    /**
     * Display name to image resource id, built in onCreate from each animal's getImageSize.
     */
    private Map<String, Integer> resim_isim_match;
    /**
     * Name of the animal on screen; a guess is right when the button text equals it.
     */
    private String correctAnswer;
    /**
     * Every tap counts here, so totalGuesses is never below correctAnswers; a round ends when
     * correctAnswers reaches 5.
     */
    private int totalGuesses;
    private int correctAnswers;
    private int numberOfAnimals;
    private ImageView animalImageView;
    private TableLayout buttonTableLayout;
    private TextView answerTextView;
    private Animation shakeAnimation;
    private Context context;
    private Dialog dialog;
    private Menu mMenu;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Shared by every guess button that loadNextFlag creates.
     */
    private final View.OnClickListener guessButtonListener = view -> submitGuess((Button) view);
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
        context = getApplicationContext() ;
        // The category comes from the launching intent, which a recreated screen keeps. Without
        // extras it falls back to the static field of AnimalQuizMain.
        Bundle b = getIntent().getExtras();
        if(b == null) {
            category_id = AnimalQuizMain.category_id;
        } else {
            category_id = b.getInt("CategoryID");
        }


        // Animals of the chosen category; their order fixes the indexes used by the lists built
        // below.
        DatabaseOpenHelper dbHelper = new DatabaseOpenHelper(context);
        List<Animal> allAnimals_list = dbHelper.getAllAnimalList(category_id);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        float scaledDensity = displaymetrics.density;
        // The compound assignment truncates the float product back to int: 240 at density 1.5
        // becomes 360.
        height *= scaledDensity;
        width *= scaledDensity;

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // transition_sound counts as on when it was never stored.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        // The language setting falls back to the device language; mlocale is used to format the
        // final score.
        String lang = sharedPrefs.getString("language_settings", Locale.getDefault().getLanguage());
        mlocale = new Locale(lang);

        setContentView(R.layout.animalquiz4_imagetotext);
        animalImageView = findViewById(R.id.animal_ImageView);
        buttonTableLayout = findViewById(R.id.buttonTableLayout);
        answerTextView = findViewById(R.id.answerTextView);

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.incorrect_shake);
        shakeAnimation.setRepeatCount(3); // animation repeats 3 times

        random = new Random();
        // Created on the main thread, so the delayed loadNextFlag runs where views may be changed.
        handler = new Handler();

        allAnimals_ImageList = new ArrayList<>();

        int animalsSize = allAnimals_list.size();
        // Resolves each animal's name resource to text; the quiz shows and compares these strings.
        for (int i=0; i< animalsSize; i++) {
            allAnimals_ImageList.add(i, getResources().getString(allAnimals_list.get(i).getAnimalName()));
        }

        justOneQuizAnimalsList = new ArrayList<>();
        quizAnswerList = new ArrayList<>();
        resim_isim_match = new HashMap<>();
        numberOfAnimals = allAnimals_ImageList.size();

        for (int i=0; i < numberOfAnimals; i++) {
            // Keys are names, so two animals with the same name would keep only the later image.
            resim_isim_match.put(allAnimals_ImageList.get(i), allAnimals_list.get(i).getImageSize());
        }
        // System audio service used to request and abandon focus for the effect sounds.
        am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        // On recreation the counters and the round come back; a finished round starts anew.
        if (savedInstanceState != null && !savedInstanceState.getStringArrayList(KEY_ROUND).isEmpty()) {
            correctAnswers = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0);
            totalGuesses = savedInstanceState.getInt(KEY_TOTAL_GUESSES, 0);
            justOneQuizAnimalsList.addAll(savedInstanceState.getStringArrayList(KEY_ROUND));
            // loadNextFlag pops the restored head, which is the animal that was on screen if it
            // was still unanswered.
            loadNextFlag();
        } else {
            resetQuiz();
        }

        // The banner is only shown when a connection is reported; otherwise mAdView stays null and
        // the lifecycle methods skip it.
        if (new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
            });
            // Ad
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            loadAd();
        }
    }

    /**
     * Requests one interstitial. A loaded ad is stored, and when it is dismissed or fails to show,
     * the field is cleared and the result dialog opens with the stored message and score, so the
     * dialog follows the ad either way.
     */
    private void loadAd() {
        String adUnitId = getString(R.string.interstitial_ad_unit_id);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                context,
                adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Clearing the field lets the next resetQuiz load a fresh
                                        // ad.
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad held, the end of a round opens the result dialog directly,
                        // and the next resetQuiz tries to load again.
                        mInterstitialAd = null;
                    }
                });
    }

    // Show xml-based menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The volume icon reflects continueMusic when the menu is first built; mMenu is kept so
        // onResume can update it.
        getMenuInflater().inflate(R.menu.menu_toogle, menu);
        mMenu = menu;
        if(menu != null) {
            MenuItem miVolume = menu.findItem(R.id.menu_toogle_volume);
            if(continueMusic) {
                miVolume.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            } else {
                miVolume.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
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
                SharedPreferences.Editor editor;
                // The toggle turns background music off or on through MusicManager and stores the
                // choice in transition_sound, which also decides whether guesses play effect
                // sounds.
                if (continueMusic) {
                    MusicManager.release();

                    item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
                    continueMusic = false;

                    editor = sharedPrefs.edit();
                    editor.putBoolean("transition_sound", false);
                } else {
                    MusicManager.start(this, MusicManager.MUSIC_QUIZ);

                    item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
                    continueMusic = true;

                    editor = sharedPrefs.edit();
                    editor.putBoolean("transition_sound", true);
                }
                // apply writes the preference asynchronously; continueMusic already holds the new
                // value.
                editor.apply();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // Pause music if app is in background
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        MusicManager.pause();
    }

    // Restart music if app resumes
    @Override
    public void onResume() {
        super.onResume();
        // Re-read so that a value stored elsewhere while paused is honoured; the icon and the
        // music follow it.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        if(mMenu != null) {
            MenuItem miVolume = mMenu.findItem(R.id.menu_toogle_volume);
            if(continueMusic) {
                miVolume.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
            } else {
                miVolume.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
            }
        }
        if (continueMusic) {
            MusicManager.start(this, MusicManager.MUSIC_QUIZ);
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Release
        stopSong();

        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts a new round: zeroes both counters and draws five distinct names at random.
     */
    private void resetQuiz() {
        correctAnswers = 0;
        totalGuesses = 0;

        justOneQuizAnimalsList.clear();

        int animalCounter = 1;

        // A draw repeating a name already taken leaves animalCounter unchanged and draws again, so
        // the category needs at least five animals or this loop never ends.
        while (animalCounter <= 5) {
            int randomInt = random.nextInt(numberOfAnimals);
            String imageName = allAnimals_ImageList.get(randomInt);

            if (!justOneQuizAnimalsList.contains(imageName)) {
                justOneQuizAnimalsList.add(imageName);
                ++animalCounter;
            }
        }
        loadNextFlag();
        // Loads only when no ad is pending, so an ad left unused from an earlier round is kept.
        if (mInterstitialAd == null) {
            loadAd();
        }
    }

    /**
     * Shows the next animal: pops the head of the round list into correctAnswer, sets its image
     * and rebuilds the grid. The list must not be empty; submitGuess stops calling this after the
     * fifth correct answer.
     */
    private void loadNextFlag() {

        Typeface typeface;
        typeface = ResourcesCompat.getFont(context, R.font.paytone_one);

        quizAnswerList.clear();
        correctAnswer = justOneQuizAnimalsList.remove(0);
        answerTextView.setText("");

        animalImageView.setImageResource(resim_isim_match.get(correctAnswer));

        // Old buttons are removed from each row; the rows themselves stay and are refilled below.
        for (int row = 0; row < buttonTableLayout.getChildCount(); row++)
            ((TableRow) buttonTableLayout.getChildAt(row)).removeAllViews();


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Wrong names are drawn by index and must differ from this one, so the right name cannot
        // also appear as a distractor.
        int correctAnswerIndex = allAnimals_ImageList.indexOf(correctAnswer);
        String answer;

        // Fills two rows of two; a name already drawn is rejected by stepping column back and
        // retrying, so the four names are distinct, which needs at least five animals including
        // the answer.
        for (int row = 0; row < 2; row++) {

            TableRow currentTableRow = getTableRow(row);

            for (int column = 1; column <= 2; column++) {

                Button newGuessButton = (Button) inflater.inflate(R.layout.aquiz_button, null);
                newGuessButton.setTypeface(typeface);
                newGuessButton.setTextSize(26);
                newGuessButton.setTextColor(ContextCompat.getColor(context, R.color.white));

                int flagId;
                do {
                    flagId = random.nextInt(numberOfAnimals);
                }
                while (flagId == correctAnswerIndex);

                answer = allAnimals_ImageList.get(flagId);

                if (!quizAnswerList.contains(answer))
                    quizAnswerList.add(answer);
                else {
                    column--;
                    continue;
                }

                newGuessButton.setText(answer);
                newGuessButton.setOnClickListener(guessButtonListener);
                currentTableRow.addView(newGuessButton);
            }
        }
        // One of the four cells, chosen at random, is overwritten with the right name, leaving
        // three wrong names and one right one; row 1, column 0 puts it in the lower left.
        int row = random.nextInt(2);
        int column = random.nextInt(2);
        TableRow correctGuessRow = getTableRow(row);
        ((Button) correctGuessRow.getChildAt(column)).setText(correctAnswer);
    }

    // Return the table row at the given index
    private TableRow getTableRow(int row) {
        return (TableRow) buttonTableLayout.getChildAt(row);
    }

    // Called when guessed button is tapped
    private void submitGuess(Button guessButton) {
        // Release
        stopSong();

        String guessFileName = guessButton.getText().toString();
        String answer = correctAnswer;
        ++totalGuesses;

        if (guessFileName.equals(answer))
        {
            song_dynamic_position = 0;
            if (continueMusic) {
                playSong(song_dynamic_position);
            }
            openDialog(true);
            ++correctAnswers;
            answerTextView.setText(answer);
            answerTextView.setTextColor(ContextCompat.getColor(context, R.color.correct_answer_new));
            guessButton.setTextColor(ContextCompat.getColor(context, R.color.correct_answer_new));
            // Every button is disabled, so no further tap counts during the 2-second wait or the
            // result dialog.
            disableButtons();

            // The score is 500 / totalGuesses: five right in 7 taps gives 71.43% and 71, and in 5
            // taps 100.00% and 100, the int cast truncating.
            if (correctAnswers == 5)
            {
                message = String.format(mlocale, "%d %s, %.02f%% %s",
                        totalGuesses, getResources().getString(R.string.guesses),  (500.0 / totalGuesses),
                        getResources().getString(R.string.correct));
                success_percentage = (int) (500.0 / totalGuesses);

                // With an ad loaded, the result dialog waits until the ad closes or fails to show,
                // when its callback opens it.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(AnimalQuiz4_ImageToText.this);
                }
                else {
                    openResultDialog(message, success_percentage);
                }
            }
            else
            {
                // The next animal replaces the grid after 2 seconds, while all current buttons
                // stay disabled.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextFlag();
                    }
                }, 2000); // 2 second(s) delay to load next animal
            }
        }
        else
        {
            song_dynamic_position = 1;
            if (continueMusic) {
                playSong(song_dynamic_position);
            }
            openDialog(false);

            animalImageView.startAnimation(shakeAnimation); // shakes image view
            answerTextView.setText(R.string.incorrect_answer);
            answerTextView.setTextColor(ContextCompat.getColor(context, R.color.incorrect_answer));
            // Only the tapped button is disabled, so guessing goes on among the rest, and each
            // wrong tap lowers the final score.
            guessButton.setEnabled(false);
            guessButton.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
        }
    }

    /**
     * Disables every button in every row; loadNextFlag creates fresh, enabled buttons for the next
     * animal.
     */
    private void disableButtons() {
        for (int row = 0; row < buttonTableLayout.getChildCount(); ++row) {
            TableRow tableRow = (TableRow) buttonTableLayout.getChildAt(row);
            for (int i = 0; i < tableRow.getChildCount(); ++i)
                tableRow.getChildAt(i).setEnabled(false);
        }
    }
    // Start playing the sound effect
    private void playSong(int position) {
        // Playback goes ahead whether or not focus is granted. With no player held, one is created
        // for songs[position]; otherwise the held player is started again with whatever clip it
        // was made for, which is how a paused clip resumes.
        tryToGetAudioFocus();
        if(mp == null) {
            mp = MediaPlayer.create(context, songs[position]);
            // Errors from start are printed and swallowed, so a failed sound does not interrupt
            // the quiz.
            try {
                mp.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mp.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    // Release the player when it's no longer needed
    private void stopSong() {
        // Stops and releases the player, gives up focus and nulls the field, so the next playSong
        // creates a new one; does nothing with no player held.
        if (mp != null) {
            mp.stop();
            mp.release();
            giveUpAudioFocus();
            mp = null;
        }
    }
    // Pause the player
    private void pauseSong() {
        // The player is kept, so a later playSong resumes it with start(). Focus is given up, so
        // no focus gain follows.
        if(mp != null) {
            mp.pause();
            giveUpAudioFocus();
        }
    }


    // This listener gets triggered whenever the audio focus changes
    // (i.e., we gain or lose audio focus because of another app or device).
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // On gain, a held paused player resumes; with none held, the clip at
                // song_dynamic_position is created and played.
                case AudioManager.AUDIOFOCUS_GAIN:
                    playSong(song_dynamic_position);
                    break;
                // Permanent loss releases the player and gives up focus.
                case AudioManager.AUDIOFOCUS_LOSS:
                    stopSong();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A sound still playing is paused with focus kept, so the gain resumes it;
                    // otherwise focus is given up and no finished sound replays.
                    if (mp != null && mp.isPlaying()) {
                        mp.pause();
                    } else {
                        pauseSong();
                    }
                    break;
            }
        }
    };

    /**
     * Asks for lasting focus on the music stream; true only when it is granted at once.
     */
    private boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
    }
    /**
     * True only when the system reports the abandon as granted.
     */
    private boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == am.abandonAudioFocus(afChangeListener);
    }
    /**
     * Requests focus only while it is not held; on refusal mAudioFocus stays unchanged and the
     * next play asks again.
     */
    private void tryToGetAudioFocus() {
        if (mAudioFocus != AudioFocus.Focused) {
            // If we don't have the audio focus, we need to ask for it.
            if (requestFocus()) {
                mAudioFocus = AudioFocus.Focused;
            }
        }
    }
    /**
     * Abandons focus only if held, and marks it lost only when the abandon succeeds.
     */
    private void giveUpAudioFocus() {
        if (mAudioFocus == AudioFocus.Focused && abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
        savedInstanceState.putInt(KEY_TOTAL_GUESSES, totalGuesses);
        // The animals still to ask, led by the one on screen while it is unanswered.
        ArrayList<String> round = new ArrayList<>(justOneQuizAnimalsList);
        // The shown animal is still owed while correctAnswers plus the remaining count is below
        // five. With one right and three left, 1 + 3 = 4, so it goes first and is shown again;
        // once it is answered, 2 + 3 = 5 and the restore moves on. After the fifth answer the list
        // is empty and onCreate starts a new round.
        if (correctAnswers + round.size() < 5) {
            round.add(0, correctAnswer);
        }
        savedInstanceState.putStringArrayList(KEY_ROUND, round);
    }

    /**
     * Shows the right or wrong layout on a transparent, untitled window; a tap on its button or a
     * 1000 ms timer closes it, and the timer cancels itself after firing.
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
        ImageButton mDialogButton = dialog.getWindow().findViewById(R.id.dialog_imagebutton);
        mDialogButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        }, 1000);
    }
    /**
     * Shows the round's score in a dialog that is not cancelable, so only its two buttons close
     * it.
     */
    private void openResultDialog(String message, int success_percentage) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.adialog_quizresult);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView quizResult = dialog.getWindow().findViewById(R.id.imageView_quizResult);

        // A score of 70 or more picks the first image, below 45 the third, and otherwise the
        // second: five right in 8 taps scores 62 and gets the second, and in 12 taps it scores 41
        // and gets the third.
        if(success_percentage >=70 ) {
            quizResult.setBackgroundResource(R.drawable.ic_quiz_result1);
        }
        else if(success_percentage < 45 ) {
            quizResult.setBackgroundResource(R.drawable.ic_quiz_result3);
        }
        else {
            quizResult.setBackgroundResource(R.drawable.ic_quiz_result2);
        }

        TextView tv_message = dialog.getWindow().findViewById(R.id.tvQuizResult);
        tv_message.setText(message);

        Button btnNo = dialog.getWindow().findViewById(R.id.btnNo);
        // No closes the dialog and ends the activity.
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        Button btnYes = dialog.getWindow().findViewById(R.id.btnYes);
        // Yes starts a new round in this same activity, which also loads an ad if none is held.
        btnYes.setOnClickListener(v ->
        {
            resetQuiz();
            dialog.dismiss();
        });

        dialog.show();
    }
}
