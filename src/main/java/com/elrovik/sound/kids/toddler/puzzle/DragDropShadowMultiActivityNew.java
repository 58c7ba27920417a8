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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class DragDropShadowMultiActivityNew extends AppCompatActivity {

    private static final String KEY_CORRECT_ANSWERS = "correct_answers";

    private List<PuzzleObject> animalList;

    private List<Integer> justOneQuizNumbersList;
    private List<Integer> quizAnswerList;
    private List<Integer> quizAnswerListNew;

    private int numberSize;

    private Random random;

    private int correctAnswers;
    private Handler handler;

    private ImageButton imageButton1, imageButton2, imageButton3, imageButton4, imageButton6;
    private ImageButton imageButtonReTry;


    // AdMob
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    private KonfettiView viewKonfetti;

    // Song
    private static final Integer[] songs = {
            R.raw.song_winner_1,
            R.raw.song_winner_2,
            R.raw.song_wrong_1,
            R.raw.song_wrong_2,
            R.raw.song_correct_1,
            R.raw.song_correct_2,
            R.raw.song_dragging_1,
    };
    /**
     * Index into songs: 0 and 1 are winner tracks, 2 is wrong, 4 is correct and 6 is dragging. It
     * is kept as a field so AUDIOFOCUS_GAIN can replay the last one.
     */
    private int song_dynamic_position;


    private Context context;
    private boolean continueMusic;
    private SharedPreferences sharedPrefs;


    // Use the Leonids library for particle effects
    private ParticleSystem ps;


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only touches not consumed by a child view reach here. DOWN starts a new white-star
        // system emitting 40 particles per second at the finger, MOVE moves the emitter, and UP
        // stops emission while live particles fade out.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                ps.updateEmitPoint((int) event.getX(), (int) event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                // 100 particles, star bitmap, 800ms time to live
                ps = new ParticleSystem(this, 100, R.drawable.star_white, 800);
                ps.setScaleRange(0.7f, 1.3f);
                ps.setSpeedRange(0.05f, 0.1f);
                ps.setRotationSpeedRange(90, 180);
                ps.setFadeOut(200, new AccelerateInterpolator());
                ps.emit((int)event.getX(), (int)event.getY(), 40);
                break;

            case MotionEvent.ACTION_UP:
                ps.stopEmitting();
                break;
        }

        return true;
    }

    private void streamFromTop(){
        // Emits 300 pieces per second for 5000 ms along a line 50 px above the view. The line runs
        // from 50 px left of the view to 50 px past its right edge.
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

    private void burstFromCenter(){
        // A single burst of 3000 pieces from the horizontal centre, one third of the way down.
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 6f))
                .setPosition(viewKonfetti.getX() + viewKonfetti.getWidth() / 2, viewKonfetti.getY() + viewKonfetti.getHeight() / 3)
                .burst(3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dragdrop_shadow_multi_new);

        // Get global context
        context = getApplicationContext();


        // Load sound preference
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Same key the sound button writes; when it is missing, sound is on.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);


        // Audio manager for audio focus
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // Sound image button

        soundImageBtn = findViewById(R.id.imageButtonSound);
        soundImageBtn.setOnClickListener(soundButtonListener);
        configureImageButton();


        // Home image button
        ImageButton imageButtonHome = findViewById(R.id.imageButtonHome);
        imageButtonHome.setOnClickListener(view -> {
            onBackPressed();
        });




        // Quiz image button 1
        imageButton1 = findViewById(R.id.imageButton1);
        imageButton1.setPadding(25, 25, 25, 25);
        imageButton1.setOnDragListener(new ChoiceDragListener());

        // Quiz image button 2
        imageButton2 = findViewById(R.id.imageButton2);
        imageButton2.setPadding(25, 25, 25, 25);
        imageButton2.setOnTouchListener(new ChoiceTouchListener());

        // Quiz image button 3
        imageButton3 = findViewById(R.id.imageButton3);
        imageButton3.setPadding(25, 25, 25, 25);
        imageButton3.setOnDragListener(new ChoiceDragListener());

        // Quiz image button 4
        imageButton4 = findViewById(R.id.imageButton4);
        imageButton4.setPadding(25, 25, 25, 25);
        imageButton4.setOnDragListener(new ChoiceDragListener());

        // Quiz image button 6
        imageButton6 = findViewById(R.id.imageButton6);
        imageButton6.setPadding(25, 25, 25, 25);
        imageButton6.setOnDragListener(new ChoiceDragListener());


        // Re-try image button

        imageButtonReTry = findViewById(R.id.imageButtonReTry);

        imageButtonReTry.setOnClickListener(view -> {
            imageButtonReTry.setVisibility(View.INVISIBLE);
            resetQuiz();
        });



        random = new Random();
        handler = new Handler();

        // Empty lists
        justOneQuizNumbersList = new ArrayList<>();
        quizAnswerList = new ArrayList<>();
        quizAnswerListNew = new ArrayList<>();
        animalList = new ArrayList<>();


        numberSize = Images.imageNormal.length;
        for (int i = 0; i < numberSize; i++) {
            PuzzleObject puzzleObject = new PuzzleObject();
            // The ID equals the list position, and the rest of the class looks puzzles up by ID
            // with animalList.get, so it depends on this. Images.imageShadow must be at least as
            // long as imageNormal.
            puzzleObject.setmPuzzle_ID(i);
            puzzleObject.setmPuzzleName(i);
            puzzleObject.setmImageNormal(Images.imageNormal[i]);
            puzzleObject.setmImageShadow(Images.imageShadow[i]);
            animalList.add(puzzleObject);
        }



        // New Quiz, also on recreation
        resetQuiz();

        // Handle configuration changes
        if (savedInstanceState != null) {

            // Quiz - keep the count of the whole rounds played, as the new round starts whole; a
            // finished game (8) starts anew
            int saved = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0);
            correctAnswers = saved % 8 - saved % 4;
        }


        final InternetConnectionDetector detector = new InternetConnectionDetector(getApplicationContext());
        if (detector.isConnectingToInternet()) {

            //Initialize the Mobile Ads SDK
            MobileAds.initialize(this, initializationStatus -> {
            });

            // Get an ad request
            mAdView = findViewById(R.id.adView);
            // mAdView stays null when offline, and the lifecycle methods check for that.
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Load interstitial ad.
            loadAd();
        }

        viewKonfetti = findViewById(R.id.viewKonfetti);
    }


    private void loadAd() {

        String interstitial_ad_unit_id = getString(R.string.interstitial_ad_unit_id);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, interstitial_ad_unit_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The reference is cleared on dismissal and on failure, so each loaded ad
                        // is shown at most once.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;

                                // Once the interstitial closes, this plays the winner sound and
                                // the confetti, then shows the retry button after 4000 ms.
                                stopAnswerSong();
                                song_dynamic_position = 0;
                                if (continueMusic) {
                                    playSong(song_dynamic_position);
                                }

                                streamFromTop();
                                handler.postDelayed(() -> imageButtonReTry.setVisibility(View.VISIBLE), 4000);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // The game is over all the same: win sound, confetti, retry.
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


    private void configureImageButton() {
        if (continueMusic) {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
        } else {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_off);
        }
    }

    private final View.OnClickListener soundButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (continueMusic) {
                continueMusic = false;
                editor.putBoolean("transition_sound", false);
                editor.apply();
                soundImageBtn.setImageResource(R.drawable.ic_sounds_off);
            } else {
                continueMusic = true;
                editor.putBoolean("transition_sound", true);
                editor.apply();
                soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
            }

            // Stops whatever is playing; nothing new starts until the next drag or drop.
            stopAnswerSong();
        }

    };


    @Override
    public void onPause() {
        if (mAdView != null ) {
            mAdView.pause();
        }
        super.onPause();

        pauseAnswerSong();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read on every resume so that a change made while this screen was away is shown.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        configureImageButton();

        // Resume the AdView.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        stopAnswerSong();
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    // Helper functions for Quiz

    private void resetQuiz() {
        // Starts a new game by zeroing the count, drawing eight distinct IDs and dealing the first
        // round. It also loads an interstitial when none is held, since the reference is cleared
        // after each dismissal or failure.
        correctAnswers = 0;

        justOneQuizNumbersList.clear();
        int number = 1;

        // Draws until eight distinct IDs are held. If Images.imageNormal has fewer than eight
        // entries, this loop never ends. Eight is two rounds of loadNextFlag at four IDs each.
        while (number <= 8) {
            Integer randomId = animalList.get(random.nextInt(numberSize)).getmPuzzle_ID();
            if (!justOneQuizNumbersList.contains(randomId)) {
                justOneQuizNumbersList.add(randomId);
                number++;
            }
        }

        loadNextFlag();

        // Load ads only in case we are not loading it yet
        if (mInterstitialAd == null)
            loadAd();
    }

    private void loadNextImage() {

        // Load next image to ImageButton 2
        Integer ID = quizAnswerListNew.remove(0);
        int imageId = animalList.get(ID).getmImageNormal();

        imageButton2 .setImageResource(imageId);
        imageButton2.setTag(imageId);
        imageButton2.setVisibility(View.VISIBLE);
    }

    /**
     * Deals one round from the front of justOneQuizNumbersList and uses up four IDs. All four
     * become shadow targets on buttons 1, 3, 4 and 6. The second ID is shown at once on button 2,
     * and the other three wait in quizAnswerListNew for loadNextImage. So each round has four
     * drags, and the eight IDs from resetQuiz last exactly two rounds.
     */
    private void loadNextFlag() {

        quizAnswerList.clear();
        quizAnswerListNew.clear();


        // For remove list
        Integer ID_opt_list = justOneQuizNumbersList.remove(0);
        quizAnswerList.add(ID_opt_list);
        quizAnswerListNew.add(ID_opt_list);

        // Load first image to ImageButton 2
        Integer ID = justOneQuizNumbersList.remove(0);
        int imageId = animalList.get(ID).getmImageNormal();

        imageButton2 .setImageResource(imageId);
        imageButton2.setTag(imageId);
        imageButton2.setVisibility(View.VISIBLE);

        quizAnswerList.add(ID);

        // For remove list
        Integer ID_opt_list_new = justOneQuizNumbersList.remove(0);
        quizAnswerList.add(ID_opt_list_new);
        quizAnswerListNew.add(ID_opt_list_new);

        Integer ID_opt_list_newnew = justOneQuizNumbersList.remove(0);
        quizAnswerList.add(ID_opt_list_newnew);
        quizAnswerListNew.add(ID_opt_list_newnew);


        // Only the target list is shuffled, so the shadows land on the four buttons in random
        // order while the drag order stays as dealt.
        Collections.shuffle(this.quizAnswerList);

        // Load image to ImageButton01
        Integer ID_img_01 = quizAnswerList.remove(0);
        int imageId_01 = animalList.get(ID_img_01).getmImageShadow();
        int image_answer_01 = animalList.get(ID_img_01).getmImageNormal();

        imageButton1.setImageResource(imageId_01);
        // The tag is the normal image resource, not the shadow. A drop matches when this tag
        // equals the tag set on button 2 for the dragged image.
        imageButton1.setTag(image_answer_01);
        imageButton1.setVisibility(View.VISIBLE);

        // Load image to ImageButton03
        Integer ID_img_03 = quizAnswerList.remove(0);
        int imageId_03 = animalList.get(ID_img_03).getmImageShadow();
        int image_answer_03 = animalList.get(ID_img_03).getmImageNormal();

        imageButton3.setImageResource(imageId_03);
        imageButton3.setTag(image_answer_03);
        imageButton3.setVisibility(View.VISIBLE);


        // Load image to ImageButton04
        Integer ID_img_04 = quizAnswerList.remove(0);
        int imageId_04 = animalList.get(ID_img_04).getmImageShadow();
        int image_answer_04 = animalList.get(ID_img_04).getmImageNormal();

        imageButton4.setImageResource(imageId_04);
        imageButton4.setTag(image_answer_04);
        imageButton4.setVisibility(View.VISIBLE);

        // Load image to ImageButton06
        Integer ID_img_06 = quizAnswerList.remove(0);
        int imageId_06 = animalList.get(ID_img_06).getmImageShadow();
        int image_answer_06 = animalList.get(ID_img_06).getmImageNormal();

        imageButton6.setImageResource(imageId_06);
        imageButton6.setTag(image_answer_06);
        imageButton6.setVisibility(View.VISIBLE);
    }

    private final class ChoiceDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {

                // Every view with a drag listener receives ACTION_DRAG_STARTED. With four targets,
                // the dragging sound is stopped and restarted four times per drag, and the last
                // start keeps playing.
                case DragEvent.ACTION_DRAG_STARTED:
                    stopAnswerSong();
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

                    // get dragged object and make it visible
                    View view = (View) event.getLocalState();
                    // The dragged button is made visible before the result is known; a correct
                    // drop hides it again further down.
                    view.setVisibility(View.VISIBLE);

                    // get drop target object
                    ImageButton dropTarget = (ImageButton) v;

                    // get dragged object
                    ImageButton dragged = (ImageButton) view;


                    // check for tag != null
                    Integer targetTag = (Integer) dropTarget.getTag();
                    Integer draggedTag = (Integer) dragged.getTag();

                    // Tags are set in loadNextFlag and loadNextImage. A drop where either view has
                    // no tag does nothing beyond stopping the sound.
                    if (targetTag != null && draggedTag != null) {

                        // check for the correct image
                        if (targetTag.compareTo(draggedTag) != 0) {

                            // incorrect image



                            song_dynamic_position = 2;
                            if (continueMusic) {
                                playSong(song_dynamic_position);
                            }

                            Animation animation =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.incorrect_shake);
                            findViewById(dragged.getId()).startAnimation(animation);


                        } else {

                            // correct image
                            song_dynamic_position = 4;
                            if (continueMusic) {
                                playSong(song_dynamic_position);
                            }

                            correctAnswers++;


                            // Replaces the shadow with the full image; the target keeps its tag.
                            dropTarget.setImageResource(draggedTag);

                            // Use the Leonids library for particle effects
                            ParticleSystem ps = new ParticleSystem(DragDropShadowMultiActivityNew.this, 100, R.drawable.star_pink, 800);
                            ps.setScaleRange(0.7f, 1.3f);
                            ps.setSpeedRange(0.1f, 0.25f);
                            ps.setRotationSpeedRange(90, 180);
                            ps.setFadeOut(200, new AccelerateInterpolator());
                            // Two one-shot bursts of 70 particles, pink then white, come out of
                            // the filled target.
                            ps.oneShot(dropTarget, 70);

                            ps = new ParticleSystem(DragDropShadowMultiActivityNew.this, 100, R.drawable.star_white, 800);
                            ps.setScaleRange(0.7f, 1.3f);
                            ps.setSpeedRange(0.1f, 0.25f);
                            ps.setRotationSpeedRange(90, 180);
                            ps.setFadeOut(200, new AccelerateInterpolator());
                            ps.oneShot(dropTarget, 70);

                            findViewById(dragged.getId()).setVisibility(View.INVISIBLE);

                            // 1 to 3 means images remain in this round; 0 means all four targets
                            // of the round are filled.
                            int modulo = correctAnswers % 4;


                            // Checked before the modulo test because 8 % 4 is also 0. Swapping
                            // them would call loadNextFlag on an empty list, and its remove(0)
                            // would throw.
                            if (correctAnswers == 8) {

                                // Show ads
                                if (mInterstitialAd != null) {
                                    // When an ad is shown, the win sound, confetti and retry
                                    // button come from onAdDismissedFullScreenContent instead of
                                    // this branch.
                                    mInterstitialAd.show(DragDropShadowMultiActivityNew.this);

                                } else {

                                    stopAnswerSong();

                                    song_dynamic_position = 0;
                                    if (continueMusic) {
                                        playSong(song_dynamic_position);
                                    }

                                    streamFromTop();
                                    // Without an ad, the retry button appears after 4500 ms,
                                    // compared with 4000 ms after an ad is dismissed.
                                    handler.postDelayed(() -> imageButtonReTry.setVisibility(View.VISIBLE), 4500);

                                }

                            } else if (modulo == 0) {

                                stopAnswerSong();

                                song_dynamic_position = 1;
                                if (continueMusic) {
                                    playSong(song_dynamic_position);
                                }

                                burstFromCenter();

                                // After the fourth match the next round is dealt once the 4000 ms
                                // celebration has had time to play.
                                handler.postDelayed(() -> loadNextFlag(), 4000);

                            } else {

                                // Keeps the matched image hidden for 2000 ms before the next one
                                // appears on button 2. This path runs after the first three
                                // matches of each round, which uses up the three IDs in
                                // quizAnswerListNew.
                                handler.postDelayed(() -> loadNextImage(), 2000);

                            }

                        }

                    }

                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                default:
                    break;

            }

            // Returning true for ACTION_DRAG_STARTED is what lets this view receive ACTION_DROP;
            // every other action returns true as well.
            return true;
        }
    }

    private static final class ChoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A drag starts on touch-down; button 2 is the only view given this listener.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // The clip is empty because matching goes by view tags. The button itself is
                // passed as local state, and the drop handler casts it back to ImageButton.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                return true;

            } else {
                return false;
            }
        }
    }





    enum AudioFocus {
        NoFocusNoDuck,    // we don't have audio focus, and can't duck
        NoFocusCanDuck,   // we don't have focus, but can play at a low volume
        // to "duck" sound, kind of
        Focused           // we have full audio focus
    }

    private final AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // A transient loss only pauses, which keeps the player; a permanent loss releases
                // it.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A sound still playing is paused with focus kept, so the gain resumes it;
                    // otherwise focus is given up and no finished sound replays.
                    if (mp != null && mp.isPlaying()) {
                        mp.pause();
                    } else {
                        pauseAnswerSong();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    stopAnswerSong();
                    break;
                // Resumes the paused player, or builds one from the last song_dynamic_position if
                // it was released.
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Start playback
                    playSong(song_dynamic_position);
                    break;
            }
        }
    };
    private AudioManager am = null;
    private ImageButton soundImageBtn = null;
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    private MediaPlayer mp = null;

    /**
     * position picks the track only when no player exists. If mp is still held, for example after
     * pauseAnswerSong, the paused track resumes whatever position is passed. Callers that want a
     * new sound call stopAnswerSong first.
     */
    private void playSong(int position) {
        // Playback goes ahead even if focus is refused; the result only updates mAudioFocus.
        tryToGetAudioFocus();
        if (mp == null) {
            mp = MediaPlayer.create(context, songs[position]);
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

    /**
     * Releases the player and nulls mp, so the next playSong builds a fresh player for its
     * position.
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
     * Keeps mp, so a later playSong resumes the same track from where it stopped. Focus is given
     * up, so no focus gain follows.
     */
    private void pauseAnswerSong() {
        if (mp != null) {
            mp.pause();
            giveUpAudioFocus();
        }
    }

    private boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
    }

    private boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == am.abandonAudioFocus(afChangeListener);
    }

    private void tryToGetAudioFocus() {
        if (mAudioFocus != AudioFocus.Focused && requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
        }
    }

    private void giveUpAudioFocus() {
        // mAudioFocus resets only if abandoning succeeds; otherwise the next tryToGetAudioFocus
        // skips the request.
        if (mAudioFocus == AudioFocus.Focused && abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }


    // Handle save and restore instance

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.

        super.onSaveInstanceState(outState);

        // Only the correct-answer count is saved. On recreation, onCreate deals a new quiz and
        // reads it back.
        outState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
    }





}
