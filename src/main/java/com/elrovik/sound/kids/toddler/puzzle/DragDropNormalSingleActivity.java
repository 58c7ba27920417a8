/*
 * Runs a toddler matching game in which one picture is dragged onto the identical one among three
 * targets, with sound effects, particle and confetti effects, and ads. onCreate builds a list of
 * puzzle objects from the image arrays, resetQuiz deals fifteen distinct ids, and each round
 * loadNextFlag takes three of them to fill the dragged button and the three targets, so five
 * rounds use the whole deal. ChoiceTouchListener starts the drag and ChoiceDragListener judges the
 * drop by comparing the drawable ids held as tags. The fifth correct drop shows the interstitial
 * if one is loaded, then the winner sequence. Every sound goes through playSong and
 * stopAnswerSong, which share one MediaPlayer and the audio-focus state.
 */
package com.elrovik.sound.kids.toddler.puzzle;

import android.annotation.SuppressLint;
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

public class DragDropNormalSingleActivity extends AppCompatActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the score and onCreate reads it back.
     */
    private static final String KEY_CORRECT_ANSWERS = "correct_answers";
    /**
     * Correct drops in the current game, from 0 to 5; reaching 5 ends the game and resetQuiz sets
     * it back to 0.
     */
    private int correctAnswers;
    /**
     * Built once in onCreate with element i holding id i, so an id taken from the deal can be used
     * directly as an index.
     */
    private List<PuzzleObject> animalList;
    /**
     * Count of entries in Images.imageNormal; resetQuiz draws ids below it and needs at least
     * fifteen of them to find fifteen distinct ones.
     */
    private int numberSize;
    /**
     * Scratch list for one round: filled with three ids, shuffled, then emptied again by assigning
     * them to the three targets.
     */
    private List<Integer> quizAnswerList;
    /**
     * Queue of the fifteen distinct ids dealt by resetQuiz; loadNextFlag removes three from its
     * front per round, so a deal lasts exactly five rounds.
     */
    private List<Integer> justOneQuizNumbersList;
    private Random random;
    /**
     * Created on the UI thread in onCreate; used to delay the next round and the retry button.
     */
    private Handler handler;
    /**
     * Touch-trail emitter, replaced on each ACTION_DOWN in onTouchEvent and moved and stopped by
     * the following events.
     */
    private ParticleSystem ps;
    /**
     * Loaded interstitial, or null while none is ready; cleared once it has been dismissed or has
     * failed, so it is shown only once.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Context context;
    // Buttons
    private ImageButton imageButton1, imageButton2, imageButton3, imageButton5, imageButtonReTry, soundImageBtn;
    //Music
    private MediaPlayer mp;
    /**
     * Mirror of the transition_sound preference, default true; game events play their sounds only
     * while it is set, and onResume re-reads it.
     */
    private boolean continueMusic;
    private SharedPreferences sharedPrefs;
    /**
     * Focus state kept by tryToGetAudioFocus and giveUpAudioFocus; only Focused and NoFocusNoDuck
     * are ever assigned.
     */
    enum AudioFocus {
        NoFocusNoDuck,
        NoFocusCanDuck,
        Focused
    }
    // Transition style sound
    private int song_dynamic_position;
    /**
     * Sound resources picked by index: 0 and 1 winner, 2 and 3 wrong, 4 and 5 correct, 6 dragging;
     * the code plays indices 1, 3, 5 and 6.
     */
    private final static Integer[] songs =
            {R.raw.song_winner_1, R.raw.song_winner_2,
                    R.raw.song_wrong_1, R.raw.song_wrong_2,
                    R.raw.song_correct_1, R.raw.song_correct_2,
                    R.raw.song_dragging_1};
    private AudioManager am = null;
    /**
     * Starts unfocused, so the first playSong requests focus.
     */
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    //=======================KONFETTI ANIMATE LIB===============================//
    private KonfettiView viewKonfetti;
    private void streamFromTop() {
        viewKonfetti.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12,6f))
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .stream(300, 5000L);
    }
    private final AudioManager.OnAudioFocusChangeListener afChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                // A gain calls playSong, which restarts the paused player when one exists and
                // otherwise creates one for song_dynamic_position, the last sound chosen, without
                // checking continueMusic; a permanent loss releases the player.
                @Override
                public void onAudioFocusChange(int focusChange) {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        // Pause playback
                        // A sound still playing is paused with focus kept, so the gain resumes it;
                        // otherwise focus is given up and no finished sound replays.
                        if (mp != null && mp.isPlaying()) {
                            mp.pause();
                        } else {
                            pauseAnswerSong();
                        }
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        // Resume playback
                        playSong(song_dynamic_position);
                    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                        // Stop playback
                        stopAnswerSong();
                    }
                }
            };
    /**
     * Toggles the sound preference, saves it with apply, swaps the icon, and releases any current
     * sound whichever way it is switched.
     */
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
            stopAnswerSong(); //Stop music

        }
    };
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Draws a star trail for touches that reach the activity: a down creates a new emitter at
        // the touch point emitting 40 stars per second, moves follow the finger, and an up stops
        // emitting.
        switch(event.getAction())
        {
            case(MotionEvent.ACTION_DOWN) :

                ps = new ParticleSystem(this, 100, R.drawable.star_white, 800);
                ps.setScaleRange(0.7f, 1.3f);
                ps.setSpeedRange(0.05f, 0.1f);
                ps.setRotationSpeedRange(90, 180);
                ps.setFadeOut(200, new AccelerateInterpolator());

                ps.emit((int) event.getX(), (int) event.getY(), 40);
                break;

            // A move reuses the emitter created by the preceding down.
            case(MotionEvent.ACTION_MOVE) :
                ps.updateEmitPoint((int) event.getX(), (int) event.getY());
                break;

            case(MotionEvent.ACTION_UP) :
                ps.stopEmitting();
                break;
        }
        // Returning true consumes every touch event that reaches the activity.
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dragdrop_normal_single);
        // Kept for the interstitial load and MediaPlayer.create.
        context = getApplicationContext();

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Sound defaults to on when the preference has never been saved.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);

        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);  // Use this method to get hold of the audio manager.
        soundImageBtn = findViewById(R.id.imageButtonSound);
        soundImageBtn.setOnClickListener(soundButtonListener);
        // Needs continueMusic and soundImageBtn, both set just above.
        configureImageButton();

        ImageButton imageButtonHome = findViewById(R.id.imageButtonHome);
        imageButtonHome.setOnClickListener(view -> onBackPressed());

        imageButton1  = findViewById(R.id.imageButton1);
        imageButton1.setPadding(25,25,25,25);
        // The three targets only accept drops; the fifth button is the only drag source.
        imageButton1.setOnDragListener(new ChoiceDragListener());

        imageButton2  = findViewById(R.id.imageButton2);
        imageButton2.setPadding(25,25,25,25);
        imageButton2.setOnDragListener(new ChoiceDragListener());

        imageButton3  = findViewById(R.id.imageButton3);
        imageButton3.setPadding(25,25,25,25);
        imageButton3.setOnDragListener(new ChoiceDragListener());

        imageButton5  = findViewById(R.id.imageButton5);
        imageButton5.setPadding(25,25,25,25);
        imageButton5.setOnTouchListener(new ChoiceTouchListener());

        imageButtonReTry = findViewById(R.id.imageButtonReTry);
        // Retry hides itself and deals a new game.
        imageButtonReTry.setOnClickListener(v -> {
            imageButtonReTry.setVisibility(View.INVISIBLE);
            resetQuiz();
        });

        random = new Random();
        handler = new Handler();

        //=======================LIST OF ANIMALS===============================//
        justOneQuizNumbersList = new ArrayList<>();
        quizAnswerList = new ArrayList<>();
        animalList = new ArrayList<>();

        // Element i gets id i and both image arrays are read at i, though the rounds show only the
        // normal image.
        numberSize = Images.imageNormal.length;
        for (int i = 0; i < numberSize; i++)  {
            PuzzleObject puzzleObject = new PuzzleObject();
            puzzleObject.setmPuzzle_ID(i);
            puzzleObject.setmPuzzleName(i);
            puzzleObject.setmImageNormal(Images.imageNormal[i]);
            puzzleObject.setmImageShadow(Images.imageShadow[i]);
            animalList.add(puzzleObject);
        }

        // Every start deals fresh rounds. On recreation the score comes back from the bundle, so
        // the game still ends after the fifth correct drop; a finished game starts anew.
        resetQuiz();
        if (savedInstanceState != null) {
            // After the first round the deal still holds twelve ids, enough for the four rounds
            // any restored score can still need.
            correctAnswers = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0) % 5;
        }

        // Banner and interstitial are set up only when a connection is detected; resetQuiz above
        // has already requested an interstitial either way.
        if(new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
            MobileAds.initialize(this, initializationStatus -> {});
            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            @SuppressLint("VisibleForTests")
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            mAdView.loadAd(adRequestBanner);

            loadAd();
        }
        // Found last, before any confetti can be streamed.
        viewKonfetti = findViewById(R.id.viewKonfetti);
    }
    /**
     * The interstitial is shown after the fifth correct drop, and the winner effects run once it is
     * dismissed or fails to show.
     */
    private void loadAd() {
        // Each call builds a fresh request; the callback replaces mInterstitialAd only on success.
        String ADMOB_AD_UNIT_ID = getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequestInter = new AdRequest.Builder().build();
        // load ad
        InterstitialAd.load(context, ADMOB_AD_UNIT_ID, adRequestInter,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        // Set fullscreen content callback
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        // The player is released first so playSong creates a new
                                        // one for the winner sound instead of restarting the old
                                        // one.
                                        stopAnswerSong(); // release mediaPlayer
                                        // Index 1 is the second winner sound.
                                        song_dynamic_position = 1;
                                        if(continueMusic) {
                                            playSong(song_dynamic_position);
                                        }
                                        //======================//
                                        streamFromTop();
                                        // The retry button appears four seconds after the confetti
                                        // starts, while its five-second stream is still running.
                                        handler.postDelayed(() -> imageButtonReTry.setVisibility(View.VISIBLE), 4000);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        // The game is over all the same: run the winner sequence.
                                        onAdDismissedFullScreenContent();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }
                                });
                    }

                    // With no ad loaded, the fifth correct drop runs the winner sequence directly;
                    // resetQuiz requests another for the next game.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

    }
    /**
     * Sets the icon to match continueMusic; called in onCreate and onResume after the flag is
     * read.
     */
    private void configureImageButton() {
        if(continueMusic) {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
        }else {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_off);
        }
    }
    //==============================================================================================
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Pausing also abandons focus, so a focus gain cannot resume this sound; the next game
        // event releases it instead.
        pauseAnswerSong();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The preference is read again so the flag and icon follow any change saved while paused.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        configureImageButton();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Releases the player and its focus before the activity goes away.
        stopAnswerSong(); //release mediaPlayer
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Deals fifteen distinct ids by drawing random indices and keeping only unseen ones; the inner
     * loop retries until one new id is added, so with 20 images an id drawn twice is skipped and
     * drawn again. It then starts the first round and requests an interstitial whenever none is
     * held.
     */
    private void resetQuiz() {
        correctAnswers = 0;
        justOneQuizNumbersList.clear();
        for(int i =1; i<=15; i++) {
            int quizCount = 0;
            while(quizCount < 1) {
                Integer randomNUm = animalList.get(random.nextInt(numberSize)).getmPuzzle_ID();
                if (!justOneQuizNumbersList.contains(randomNUm)) {
                    justOneQuizNumbersList.add(randomNUm); quizCount++;
                }
            }
        }
        loadNextFlag();
        if (mInterstitialAd == null) {
            loadAd();
        }
    }

    /**
     * Starts a system drag on a press, passing the pressed view as local state so the drop handler
     * can read its tag; the clip data is empty because only the local state is used. Other actions
     * return false.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                view.startDrag(data, shadowBuilder, view, 0);

                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * One instance per target; v is that target, and only the target under the finger receives the
     * drop.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // Each of the three targets receives the start event, so the dragging sound is
                // released and recreated once per target, leaving one player.
                case (DragEvent.ACTION_DRAG_STARTED):
                    stopAnswerSong();
                    song_dynamic_position = 6;
                    if (continueMusic) {
                        playSong(song_dynamic_position);
                    }
                    break;
                case (DragEvent.ACTION_DROP):
                    stopAnswerSong();
                    // Local state is the dragged button from ChoiceTouchListener; it is made
                    // visible again for the drop.
                    View view = (View) event.getLocalState();
                    view.setVisibility(View.VISIBLE);
                    ImageButton dropTarget = (ImageButton) v;
                    ImageButton dropped = (ImageButton) view;

                    // Tags hold the drawable ids set in loadNextFlag, so equal tags mean the
                    // target shows the same picture as the dragged button.
                    Integer dropTargetId = (Integer) dropTarget.getTag();
                    Integer droppedId = (Integer) dropped.getTag();
                    // A null tag on either side ignores the drop.
                    if(dropTargetId != null && droppedId != null) {
                        if (dropTargetId.compareTo(droppedId) == 0) {
                            // Index 5 is the second correct sound.
                            song_dynamic_position = 5;
                            if (continueMusic) {
                                playSong(song_dynamic_position);
                            }
                            correctAnswers++;

                            dropTarget.setImageResource(droppedId);
                            // particle animate getting animal icon
                            ParticleSystem particleSystem = new ParticleSystem(DragDropNormalSingleActivity.this, 1000, R.drawable.star_white_border, 800);
                            particleSystem.setScaleRange(0.7f, 1.3f);
                            particleSystem.setSpeedRange(0.1f, 0.25f);
                            particleSystem.setAcceleration(0.0001f, 90);
                            particleSystem.setRotationSpeedRange(90, 180);
                            particleSystem.setFadeOut(1600, new AccelerateInterpolator());
                            particleSystem.oneShot(dropTarget, 1000);
                            //======================//
                            findViewById(dropped.getId()).setVisibility(View.INVISIBLE);
                            // Wrong drops do not use up rounds, so the fifth correct drop comes
                            // exactly as the fifteen dealt ids run out.
                            if(correctAnswers == 5) {

                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(DragDropNormalSingleActivity.this);
                                } else {

                                    stopAnswerSong(); // release mediaPlayer
                                    song_dynamic_position = 1;
                                    if(continueMusic) {
                                        playSong(song_dynamic_position);
                                    }
                                    //======================//
                                    streamFromTop();
                                    handler.postDelayed(() -> imageButtonReTry.setVisibility(View.VISIBLE), 4000);
                                }
                            }
                            else {
                                // load the next set of animals after a short delay
                                handler.postDelayed(DragDropNormalSingleActivity.this::loadNextFlag, 2500);
                            }
                        } else {
                            // Index 3 is the second wrong sound; the round stays, so another
                            // target can be tried.
                            song_dynamic_position = 3;
                            if(continueMusic) {
                                playSong(song_dynamic_position);
                            }
                            // Only the dragged button shakes; the targets keep their pictures.
                            Animation animShake = AnimationUtils.loadAnimation(getApplicationContext(),
                                    R.anim.incorrect_shake);
                            findViewById(dropped.getId()).startAnimation(animShake);
                        }
                    }
                    break;
            }
            // Returning true for every event keeps the target receiving the drag's later events,
            // including the drop.
            return true;
        }
    }
    /**
     * Takes three ids from the front of the deal: the first and third become plain targets, and
     * the second is both the dragged picture and one target, so one target always holds the
     * dragged picture. The three are shuffled before being assigned to buttons 1 to 3.
     */
    private void loadNextFlag() {
        quizAnswerList.clear();
        // Get a random number
        Integer answer = justOneQuizNumbersList.remove(0);
        quizAnswerList.add(answer); // answer element 0

        //Get a random number to set on image5
        Integer dragAnimal = justOneQuizNumbersList.remove(0);
        // The tag repeats the image resource so the drop handler compares pictures without looking
        // up ids.
        int img5 = animalList.get(dragAnimal).getmImageNormal();
        imageButton5.setImageResource(img5);
        imageButton5.setTag(img5);
        imageButton5.setVisibility(View.VISIBLE);
        quizAnswerList.add(dragAnimal); //element 1

        // get one more random number for a wrong answer
        quizAnswerList.add(justOneQuizNumbersList.remove(0)); //element 2
        // shuffle the elements in temporary list to random
        Collections.shuffle(quizAnswerList);

        // Each removal takes the next shuffled id, leaving quizAnswerList empty after the third
        // button.
        Integer buttonOne = quizAnswerList.remove(0);
        int img1 = animalList.get(buttonOne).getmImageNormal();
        imageButton1.setImageResource(img1);
        imageButton1.setTag(img1);
        imageButton1.setVisibility(View.VISIBLE);

        Integer buttonTwo = quizAnswerList.remove(0);
        int img2 = animalList.get(buttonTwo).getmImageNormal();
        imageButton2.setImageResource(img2);
        imageButton2.setTag(img2);
        imageButton2.setVisibility(View.VISIBLE);

        Integer buttonThree = quizAnswerList.remove(0);
        int img3 = animalList.get(buttonThree).getmImageNormal();
        imageButton3.setImageResource(img3);
        imageButton3.setTag(img3);
        imageButton3.setVisibility(View.VISIBLE);
    }

    //==============================================================================================
    //
    // Play a sound effect from the raw resources:
    //
    private void playSong(int position) {
        // Requests focus, then creates a player for songs[position] only when none exists; an
        // existing player is just restarted and position is ignored, which is why every game event
        // calls stopAnswerSong first.
        tryToGetAudioFocus();  // request audio focus
        if(mp == null) {
            mp = MediaPlayer.create(context, songs[position]);
            try {
                mp.start();
            }
            catch (IllegalArgumentException | IllegalStateException e) { e.printStackTrace(); }

        } else {
            try {
                mp.start();
            }
            catch (IllegalArgumentException | IllegalStateException e) { e.printStackTrace(); }
        }
    }
    /**
     * Stops and releases the player, abandons focus and nulls mp so the next playSong builds a new
     * one; does nothing when no player exists.
     */
    private void stopAnswerSong() {
        if(mp != null) {
            mp.stop();
            mp.release();
            giveUpAudioFocus(); //abandon audio focus
            mp = null;
        }
    }
    /**
     * Keeps the player for a later restart but still abandons focus.
     */
    private void pauseAnswerSong() {
        if(mp != null) {
            mp.pause();
            giveUpAudioFocus(); //abandon audio focus
        }
    }
    /**
     * Asks for long-term focus on the music stream; true only when granted.
     */
    private boolean requestFocus() {
        // Request audio focus for playback
        int result = am.requestAudioFocus(afChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
    }
    /**
     * True only when the system reports the abandon as granted.
     */
    private boolean abandonFocus() {
        int result = am.abandonAudioFocus(afChangeListener);
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
    }
    /**
     * Skips the request while focus is already held; a denied request leaves the state unchanged
     * and playSong still starts the sound.
     */
    private void tryToGetAudioFocus() {
        if (mAudioFocus != AudioFocus.Focused && requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
        }
    }
    /**
     * Abandons only while Focused, and resets the state only when the abandon is granted.
     */
    private void giveUpAudioFocus() {
        if (mAudioFocus == AudioFocus.Focused && abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save the user's current game correctAnswers
        super.onSaveInstanceState(savedInstanceState);
        // The score is the only game state saved; onCreate deals new rounds and restores this
        // value modulo 5.
        savedInstanceState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
    }
    //==============================================================================================
}
