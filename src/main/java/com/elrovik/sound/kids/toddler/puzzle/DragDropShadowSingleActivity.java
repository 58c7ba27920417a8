package com.elrovik.sound.kids.toddler.puzzle;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.Images;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.PuzzleObject;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Drag-and-drop shadow quiz with one draggable picture per round. Each round shows three shadows,
 * and the child drags the picture onto its matching shadow. Five correct drops finish the game.
 */
public class DragDropShadowSingleActivity extends AppCompatActivity {

    /**
     * Callers play these by fixed index (1 winner, 3 wrong, 5 correct, 6 dragging), so reordering
     * or inserting entries changes which sound plays.
     */
    private static final Integer[] songs = {R.raw.song_winner_1, R.raw.song_winner_2, R.raw.song_wrong_1, R.raw.song_wrong_2, R.raw.song_correct_1, R.raw.song_correct_2, R.raw.song_dragging_1};

    //value saved in the onSaveInstanceState.
    private static final String KEY_CORRECT_ANSWERS = "correct_answers";

    //index into songs of the song to play
    private int song_dynamic_position;

    //Particle
    private ParticleSystem ps;

    /**
     * On regaining focus this resumes the paused player, or creates one for song_dynamic_position
     * if the player was released. Transient loss only pauses, so the position is kept; permanent
     * loss releases the player.
     */
    private final AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            playSong(song_dynamic_position);
                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            // A sound still playing is paused with focus kept, so the gain
                            // resumes it; otherwise focus is given up and no finished sound
                            // replays.
                            if (mp != null && mp.isPlaying()) {
                                mp.pause();
                            } else {
                                pauseAnswerSong();
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            stopAnswerSong();
                            break;
                    }
                }
            };

    private AudioManager am = null;
    private ImageButton soundImageBtn = null;

    enum AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can play at a low volume
        // ("ducking")
        Focused           // we have full audio focus
    }

    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    private MediaPlayer mp = null;

    private List<PuzzleObject> animalList;
    private Random random;
    private ImageButton imageButton1;
    private ImageButton imageButton2;
    private ImageButton imageButton3;
    private ImageButton imageButton5;
    private ImageButton imageButtonReTry;
    private List<Integer> justOneQuizNumbersList;
    private List<Integer> quizAnswerList;

    private int numberSize;
    private int correctAnswers;
    private SharedPreferences sharedPrefs;
    private boolean continueMusic;
    private Context context;

    //Google AdMob
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    //handler
    private Handler handler;

// Instance of the Konfetti
    private KonfettiView viewKonfetti;


    /**
     * Confetti emitted along a strip 50 px above the top edge, running from 50 px left of the view
     * to 50 px past its right edge. It streams 300 particles per second for 5000 ms, and each
     * particle lives 2000 ms. It needs the view's measured width, so it only runs after layout.
     */
    private void streamFromTop() {
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 6f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .stream(300, 5000L);
    }

    /**
     * Trail of stars that follows the finger on the background. MOVE and UP reuse the system
     * created by the last DOWN. Returning true consumes the whole gesture so the later events
     * arrive.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                 ps = new ParticleSystem(this, 100, R.drawable.star, 800);
                ps.setScaleRange(0.7f, 1.3f);
                ps.setSpeedRange(0.05f, 0.1f);
                ps.setRotationSpeedRange(90, 180);
                ps.setFadeOut(200, new AccelerateInterpolator());
                ps.emit((int)event.getX(), (int)event.getY(), 40);
                break;
            case MotionEvent.ACTION_MOVE:
                ps.updateEmitPoint((int)event.getX(), (int)event.getY());
                break;
            case MotionEvent.ACTION_UP:
                ps.stopEmitting();
                break;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dragdrop_shadow_multi_single);

        // Must be set before resetQuiz() below, which may call loadAd(), which uses context.
        context = getApplicationContext();

        //Music/Sounds
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        am = (AudioManager) getSystemService(AUDIO_SERVICE);
	/*
	 * Set up the Music Image Button for turning music on and off based on
	 * its current state
	 */

        soundImageBtn = findViewById(R.id.imageButtonSound);
        soundImageBtn.setOnClickListener(soundButtonListener);

        configureImageButton();


        //Home Button
        ImageButton buttonHome = findViewById(R.id.imageButtonHome);
        buttonHome.setOnClickListener(view -> onBackPressed());

        //The image buttons
        imageButton1 = findViewById(R.id.imageButton1);
        imageButton1.setPadding(25, 25, 25, 25);
        // Only boxes 1 to 3 are drop targets; imageButton5 is the drag source.
        imageButton1.setOnDragListener(new ChoiceDragListener());

        imageButton2 = findViewById(R.id.imageButton2);
        imageButton2.setPadding(25, 25, 25, 25);
        imageButton2.setOnDragListener(new ChoiceDragListener());

        imageButton3 = findViewById(R.id.imageButton3);
        imageButton3.setPadding(25, 25, 25, 25);
        imageButton3.setOnDragListener(new ChoiceDragListener());

        imageButton5 = findViewById(R.id.imageButton5);
        imageButton5.setPadding(25, 25, 25, 25);
        // A touch here starts the drag. ChoiceDragListener reads this button back as the drag's
        // local state.
        imageButton5.setOnTouchListener(new ChoiceTouchListener());

        imageButtonReTry = findViewById(R.id.imageButtonReTry);
        imageButtonReTry.setOnClickListener(view -> {
            imageButtonReTry.setVisibility(View.INVISIBLE);

            resetQuiz();
        });

        //Random
        random = new Random();
        handler = new Handler();
        justOneQuizNumbersList = new ArrayList<>();
        quizAnswerList = new ArrayList<>();
        animalList = new ArrayList<>();
        // resetQuiz() draws 15 distinct IDs from this range. With fewer than 15 images its loop
        // never ends.
        numberSize = Images.imageNormal.length;

        for (int i = 0; i < numberSize; i++) {
            PuzzleObject puzzleObject = new PuzzleObject();
            puzzleObject.setmPuzzle_ID(i);
            puzzleObject.setmPuzzleName(i);
            puzzleObject.setmImageNormal(Images.imageNormal[i]);
            puzzleObject.setmImageShadow(Images.imageShadow[i]);
            animalList.add(puzzleObject);
        }

        // Every start draws a new quiz. A restored instance also gets back its count of correct
        // answers, so it still ends after the fifth drop; a finished game starts anew.
        resetQuiz();
        if (savedInstanceState != null) {
            correctAnswers = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0) % 5;
        }

        // Set up and connect to Google Adview Ad Banners.
        InternetConnectionDetector icd = new InternetConnectionDetector(getApplicationContext());
        boolean internetConnectionAvailable = icd.isConnectingToInternet();

        // The banner and interstitial are only requested when online. Otherwise mAdView stays
        // null, which the lifecycle methods check for.
        if (internetConnectionAvailable) {

            MobileAds.initialize(this, initializationStatus -> {

            });

            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            loadAd();

        }

        //Konfetti
        viewKonfetti = findViewById(R.id.viewKonfetti);



    }

    /**
     * Loads one interstitial. It is shown after the fifth correct drop; after it is dismissed,
     * failed or not loaded, the reference is null again, and resetQuiz() loads a new one.
     */
    private void loadAd() {
        String adUnitId = getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequestInterstial = new AdRequest.Builder().build();

        InterstitialAd.load(context, adUnitId, adRequestInterstial,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // When an ad is shown, the end-of-game sound, confetti and delayed retry
                        // button run here, once it is dismissed or fails to show, instead of in
                        // the drop handler.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;

                                // Stop current song
                                stopAnswerSong();

                                //play clap music
                                song_dynamic_position = 1;
                                if (continueMusic) {
                                    playSong(song_dynamic_position);
                                }

                                //Confetti Effect
                                streamFromTop();

                                //Handler
                                handler.postDelayed(() -> {
                                    imageButtonReTry.setVisibility(View.VISIBLE);
                                }, 4000);


                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // The game is over all the same: run the end-of-game effects.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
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

    /**
     * Used for configuring the image button based on the current state of
     * {continueMusic}
     */
    private void configureImageButton() {

        if (continueMusic) {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
        } else {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_off);
        }

    }

    /**
     * Used for pausing Google Adview banner
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Also abandons audio focus while the screen is not visible.
        pauseAnswerSong();
    }

    /**
     * Used for resuming Google Adview Banner after it has been paused
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-read because the shared "transition_sound" setting can be changed on other screens.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        configureImageButton();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Used for destroying the Google Adview banner
     */
    @Override
    public void onDestroy() {
        stopAnswerSong();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Starts a new game: clears the score and pre-draws every ID the five rounds will use.
     */
    private void resetQuiz() {
        correctAnswers = 0;
        justOneQuizNumbersList.clear();

        int counter = 1;
        // 15 = 5 rounds × 3 animals per round. Duplicates are rejected, so no animal appears twice
        // in one game.
        while (counter <= 15) {
            int newRandomNumber = animalList.get(random.nextInt(numberSize)).getmPuzzle_ID();
            if (!justOneQuizNumbersList.contains(newRandomNumber)) {
                justOneQuizNumbersList.add(newRandomNumber);
                counter++;
            }
        }

        loadNextFlag();
        if(mInterstitialAd == null){
            loadAd();
        }

    }


    /**
     * Takes the next three IDs from the pre-drawn list, shuffles them, and puts one shadow into
     * each drop box. The second ID is also shown as the draggable picture. Each call consumes 3
     * IDs, so it can run exactly 5 times per reset.
     */
    private void loadNextFlag() {
        /**
         * 3 pictures with shadow
         * 1 picture to drag
         */
        //clear the answer list
        quizAnswerList.clear();

        /**
         * Answer 1
         */
        Integer cardsRightPositionInAnimalsList = justOneQuizNumbersList.remove(0);
        quizAnswerList.add(cardsRightPositionInAnimalsList);

        /**
         * Draggable picture
         */
        cardsRightPositionInAnimalsList = justOneQuizNumbersList.remove(0);

        //get the appropriate position in the dropbox
        int resPositionImageButton5 = animalList.get(cardsRightPositionInAnimalsList).getmImageNormal();

        //Set the drawable on the correct ImageButton
        imageButton5.setImageResource(resPositionImageButton5);
        // The tag is the normal image resource. A drop matches when a box's tag equals this value.
        imageButton5.setTag(resPositionImageButton5);
        imageButton5.setVisibility(View.VISIBLE);
        quizAnswerList.add(cardsRightPositionInAnimalsList);

        /**
         *
         * Answer 3
         */
        cardsRightPositionInAnimalsList = justOneQuizNumbersList.remove(0);
        quizAnswerList.add(cardsRightPositionInAnimalsList);

        //shuffle the 3 choices
        Collections.shuffle(quizAnswerList);

        /**
         *
         * Answer 1 /drop box 1
         */
        cardsRightPositionInAnimalsList = quizAnswerList.remove(0);

        //get the appropriate position in the dropbox
        int resPositionimageButton1 = animalList.get(cardsRightPositionInAnimalsList).getmImageShadow();
        int resPositionimageButton5Tag = animalList.get(cardsRightPositionInAnimalsList).getmImageNormal();

        //Set the drawable on the correct ImageButton
        imageButton1.setImageResource(resPositionimageButton1);
        // Each box is tagged with its animal's normal image rather than the shadow shown, so it
        // compares equal to imageButton5's tag only for the same animal.
        imageButton1.setTag(resPositionimageButton5Tag);
        imageButton1.setVisibility(View.VISIBLE);

        /***
         * Answer 2 / drop box 2
         */
        cardsRightPositionInAnimalsList = quizAnswerList.remove(0);

        //get the appropriate position in the dropbox
        int resPositionimageButton2 = animalList.get(cardsRightPositionInAnimalsList).getmImageShadow();
        int resPositionimageButton5TagB = animalList.get(cardsRightPositionInAnimalsList).getmImageNormal();

        //Set the drawable on the correct ImageButton
        imageButton2.setImageResource(resPositionimageButton2);
        imageButton2.setTag(resPositionimageButton5TagB);
        imageButton2.setVisibility(View.VISIBLE);


        /**
         * Answer 3 /drop box 3
         */
        cardsRightPositionInAnimalsList = quizAnswerList.remove(0);

        //get the appropriate position in the dropbox
        int resPositionimageButton3 = animalList.get(cardsRightPositionInAnimalsList).getmImageShadow();
        int resPositionimageButton5TagC = animalList.get(cardsRightPositionInAnimalsList).getmImageNormal();

        //Set the drawable on the correct ImageButton
        imageButton3.setImageResource(resPositionimageButton3);
        imageButton3.setTag(resPositionimageButton5TagC);
        imageButton3.setVisibility(View.VISIBLE);

    }

    // Check to see which item was being dragged and get a reference
    // to that item
    // Casting both views as ImageButtons and comparing their tags,
    // then changing the visibility of the dragged view

    private class ChoiceDragListener implements View.OnDragListener {
        /**
         * Returning true for every event, including DRAG_STARTED, keeps each box registered for
         * the drop. Every box gets DRAG_STARTED, so the dragging sound restarts once per box for a
         * single drag.
         */
        @Override
        public boolean onDrag(View view, DragEvent event) {
            Integer imageTag;
            Integer btnPressedImageTag;
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // start dragging the item touched
                    stopAnswerSong();

                    // stopAnswerSong() just above released the player, so playSong() builds a new
                    // one for this index instead of resuming the old sound.
                    song_dynamic_position = 6;
                    if (continueMusic) {
                        playSong(song_dynamic_position);
                    }

                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    stopAnswerSong();
                    // get the View being dragged
                    View view_dragged_view = (View) event.getLocalState();
                    // set the view now visible
                    view_dragged_view.setVisibility(View.VISIBLE);

                    // The drop target is always one of boxes 1 to 3, and the local state is
                    // imageButton5 (see ChoiceTouchListener).
                    final ImageButton ib_view_drop = (ImageButton) view;
                    final ImageButton ib_view_dragged = (ImageButton) view_dragged_view;


                    //Get the tags from the ImageButtons
                    btnPressedImageTag = (Integer) ib_view_drop.getTag();
                    imageTag = (Integer) ib_view_dragged.getTag();
                    // Drops before loadNextFlag() has tagged the views are ignored.
                    if (null == btnPressedImageTag || null == imageTag) {
                        break;
                    }

                    //Compare the tag of the drop box to the tag of the dragged image.
                    if (btnPressedImageTag.compareTo(imageTag) != 0) {

                        /**
                         * Not correct answerImageTag
                         */

                        final int imageButtonID = view_dragged_view.getId();

                        //Animation for WRONG answer
                        song_dynamic_position = 3;
                        if (continueMusic) {
                            playSong(song_dynamic_position);
                        }

                        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.incorrect_shake);
                        findViewById(imageButtonID).startAnimation(shake);

                    } else {
                        /**
                         *
                         * Correct Answere
                         */
                        song_dynamic_position = 5;
                        if (continueMusic) {
                            playSong(song_dynamic_position);
                        }
                        // Reaching 5 ends the game; see the check below.
                        correctAnswers++;

                        //Show the correct answer, because of the View
                        ib_view_drop.setImageResource(imageTag);

                        //Add the leoni effect
                        //Particle system for playing effects instead
                        ParticleSystem ps = new ParticleSystem(DragDropShadowSingleActivity.this, 10, R.drawable.star, 2000);
                        // Ten stars burst from the drop box and grow from scale 0 to 1.5 over the
                        // first 1500 ms.
                        ps.setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                .setAcceleration(0.000003f, 90)
                                .setInitialRotationRange(0, 360)
                                .setRotationSpeed(120)
                                .setFadeOut(2000)
                                .addModifier(new ScaleModifier(0f, 1.5f, 0, 1500))
                                .oneShot(ib_view_drop, 10);

                        final int imageButtonID = view_dragged_view.getId();

                        // hide the dragged image
                        findViewById(imageButtonID).setVisibility(View.INVISIBLE);

                        //check to see if all 5 images have been dragged.

                        // The fifth correct drop has used all 15 pre-drawn IDs. Calling
                        // loadNextFlag() again would remove from an empty list.
                        if (correctAnswers == 5) {

                           // show the interstitial ad from google
                            if(mInterstitialAd != null) {
                                // The end-of-game effects then run in
                                // onAdDismissedFullScreenContent().
                                mInterstitialAd.show(DragDropShadowSingleActivity.this);
                            } else {
                                //Stop current song
                                stopAnswerSong();
                                //play clap music
                                song_dynamic_position = 1;
                                if (continueMusic) {
                                    playSong(song_dynamic_position);
                                }

                                //streamFromTop
                                streamFromTop();

                                //Handler
                                handler.postDelayed(() -> {
                                    imageButtonReTry.setVisibility(View.VISIBLE);
                                }, 4000);

                            }
                        } else {
                            // The dragged picture stays hidden for 2.5 s, so no new drag can start
                            // before the next round is drawn.
                            handler.postDelayed(() -> {
                                loadNextFlag();
                            }, 2500);
                        }

                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    //Nothing
                default:
                    break;
            }
            return true;
        }
    }

    // Create a new ChoiceTouchListener And Define new
    // OnTouch Listener For draggable Choice - The Drag Shadow is also set
    // in here
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        /**
         * A drag starts only on ACTION_DOWN. The clip data is empty because matching uses the tags
         * of the dragged view passed as local state.
         */
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Create a new plain text ClipData.
                ClipData dragData = ClipData.newPlainText("", "");

                // Instantiates the drag shadow builder.
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);

                // Starts the drag
                view.startDrag(dragData,  // the data to be dragged
                        myShadow,  // the drag shadow builder
                        view,      // local state: the dragged view
                        0          // flags (not currently used, set to 0)
                );
                return true;
            } else {
                return false;
            }
        }
    }

    /*
        MediaPlayer playback
    */

    private void playSong(int i) {
        tryToGetAudioFocus();
        // i is only used when no player exists. An existing (paused) player is resumed whatever i
        // is, so callers stop the old sound first to switch songs.
        if (mp == null) {
            mp = MediaPlayer.create(context, songs[i]);
            try {
                mp.start();
            } catch (IllegalArgumentException | IllegalStateException ex) {
                ex.printStackTrace();
            }
        } else
            try {
                mp.start();
            } catch (IllegalArgumentException | IllegalStateException ex) {
                ex.printStackTrace();
            }
    }

    /**
     * Releases the player and clears the reference, so the next playSong() creates a fresh one.
     * Audio focus is also given up.
     */
    private void stopAnswerSong() {
        if (mp != null) {
            mp.stop();
            mp.release();
            giveUpAudioFocus();
            mp = null;
        }
    }

    /**
     * Keeps the player so a later playSong() resumes from the same point. Focus is given up, so
     * no focus regain follows.
     */
    private void pauseAnswerSong() {
        if (mp != null) {
            mp.pause();
            giveUpAudioFocus();
        }
    }

    private boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == am.abandonAudioFocus(afChangeListener);
    }

    private void tryToGetAudioFocus() {
        // Focus is requested only when not already held. The state changes only when the request
        // is granted.
        if (mAudioFocus != AudioFocus.Focused && requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
        }
    }

    private void giveUpAudioFocus() {
        if (mAudioFocus == AudioFocus.Focused && abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

   /*
        Button Click Handling
         */
    private final View.OnClickListener soundButtonListener = new View.OnClickListener() {

        // Toggles the shared "transition_sound" setting and stops any sound playing in either
        // direction. New sounds then follow the new setting.
        public void onClick(View v) {
            SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
            if (continueMusic) {
                continueMusic = false;
                prefsEditor.putBoolean("transition_sound", false);
                prefsEditor.apply();
                soundImageBtn.setImageResource(R.drawable.ic_sounds_off);
                //music off
            } else {
                continueMusic = true;
                prefsEditor.putBoolean("transition_sound", true);
                prefsEditor.apply();
                soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
            }
            stopAnswerSong();
        }
    };

    /**
     * Only the score is saved; the drawn IDs and the current board are not.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        //save correctAnswers
        savedInstanceState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
    }
}
