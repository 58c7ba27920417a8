/*
 * Runs a shadow-matching game. In each round three pictures sit on buttons 4 to 6, and their
 * shadows, shuffled, sit on buttons 1 to 3; the child drags each picture onto its shadow.
 * resetQuiz draws 15 distinct puzzle IDs and loadNextFlag deals three of them per round. The drop
 * listener compares drawable-id tags, counts matches in correctAnswers and deals the next round
 * after every third match. At fifteen matches it ends the game with an interstitial ad or with
 * confetti and a retry button. Sounds go through the single MediaPlayer in mp, picked by index
 * into songs and played only while the stored sound preference is on, with audio focus requested
 * before playing and given up on stop or pause.
 */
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

public class DragDropShadowMultiActivity extends AppCompatActivity {

    /**
     * Sounds indexed by song_dynamic_position: 0 ends a game, 1 ends a round, 2 marks a wrong
     * drop, 4 a right one and 6 plays while dragging; indices 3 and 5 are not chosen anywhere in
     * this class.
     */
    private static final Integer[] songs = {
            R.raw.song_winner_1,
            R.raw.song_winner_2,
            R.raw.song_wrong_1,
            R.raw.song_wrong_2,
            R.raw.song_correct_1,
            R.raw.song_correct_2,
            R.raw.song_dragging_1
    };

    /**
     * Bundle key under which correctAnswers survives activity recreation.
     */
    private static final String KEY_CORRECT_ANSWERS = "correct_answers";

    /**
     * Tracks whether this activity holds audio focus; only Focused and NoFocusNoDuck are assigned
     * in this class.
     */
    enum AudioFocus {
        NoFocusNoDuck,
        NoFocusCanDuck,
        Focused
    }

    private Context context;
    private ImageButton imageButton1, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6;
    private ImageButton imageButtonReTry;
    private ParticleSystem ps;
    private KonfettiView viewKonfetti;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Matches made in the current game, from 0 to 15; each multiple of 3 closes a round.
     */
    private int correctAnswers;
    private Random random;
    private Handler handler;
    /**
     * Distinct puzzle IDs still to be dealt in this game, consumed three at a time from the front.
     */
    private List<Integer> justOneQuizNumbersList;
    /**
     * The current round's three IDs, shuffled so that the shadow order differs from the picture
     * order, and emptied again as the shadows are dealt.
     */
    private List<Integer> quizAnswerList;
    private List<PuzzleObject> animalList;
    private int numberSize;
    private SharedPreferences sharedPrefs;
    /**
     * Mirrors the "transition_sound" preference (default true) and gates every playSong call
     * except the one on focus gain.
     */
    private boolean continueMusic;
    /**
     * Index into songs of the last sound chosen; the focus-gain branch plays with it.
     */
    private int song_dynamic_position;
    /**
     * On gain a held player is simply restarted, because playSong ignores the index while mp
     * exists; on permanent loss the player is released.
     */
    private final AudioManager.OnAudioFocusChangeListener afChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                playSong(song_dynamic_position);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                stopAnswerSong();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // A sound still playing is paused with focus kept, so the gain resumes it;
                // otherwise focus is given up and no finished sound replays.
                if (this.mp != null && this.mp.isPlaying()) {
                    this.mp.pause();
                } else {
                    pauseAnswerSong();
                }
                break;
        }
    };
    private AudioManager am = null;
    private ImageButton soundImageBtn = null;
    private AudioFocus mAudioFocus = AudioFocus.NoFocusNoDuck;
    private MediaPlayer mp = null;
    /**
     * Flips the stored preference and its icon, then stops any sound so that a muted state takes
     * effect at once; onResume reads the preference back.
     */
    private final View.OnClickListener soundButtonListener = view -> {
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
        stopAnswerSong();
    };

    @SuppressWarnings("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ps = new ParticleSystem(this, 100, R.drawable.star_pink, 800);
                ps.setScaleRange(0.7f, 1.3f);
                ps.setSpeedRange(0.05f, 0.1f);
                ps.setRotationSpeedRange(90, 180);
                ps.setFadeOut(200, new AccelerateInterpolator());
                // Emits 40 particles per second from the touch point until ACTION_UP.
                ps.emit((int) motionEvent.getX(), (int) motionEvent.getY(), 40);
                break;
            case MotionEvent.ACTION_MOVE:
                ps.updateEmitPoint((int) motionEvent.getX(), (int) motionEvent.getY());
                break;
            case MotionEvent.ACTION_UP:
                ps.stopEmitting();
                break;
        }
        return true;
    }


    /**
     * Game-end confetti: the emitter is a line running from 50 px left of the view to 50 px past
     * its right edge, 50 px above its top, and it streams 300 particles per second for 5000 ms.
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
     * Round-end confetti: 3000 particles burst at once from the horizontal centre, a third of the
     * way down; getWidth() / 2 is integer division, so a width of 1081 gives 540.
     */
    private void burstFromCenter() {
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
        // The layout must be set before any findViewById below; configureImageButton also needs
        // soundImageBtn to be found first.
        setContentView(R.layout.dragdrop_shadow_multi_single);
        context = getApplicationContext();
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        soundImageBtn = findViewById(R.id.imageButtonSound);
        soundImageBtn.setOnClickListener(soundButtonListener);
        configureImageButton();

        // for Home btn
        ImageButton imageButtonHome = findViewById(R.id.imageButtonHome);
        imageButtonHome.setOnClickListener(view -> onBackPressed());

        // for answers
        imageButton1 = findViewById(R.id.imageButton1);
        imageButton1.setPadding(25, 25, 25, 25);
        // Only the shadow buttons 1 to 3 get drag listeners, so drops land only there, while
        // buttons 4 to 6 get touch listeners that start drags.
        imageButton1.setOnDragListener(new ChoiceDragListener());

        imageButton2 = findViewById(R.id.imageButton2);
        imageButton2.setPadding(25, 25, 25, 25);
        imageButton2.setOnDragListener(new ChoiceDragListener());

        imageButton3 = findViewById(R.id.imageButton3);
        imageButton3.setPadding(25, 25, 25, 25);
        imageButton3.setOnDragListener(new ChoiceDragListener());

        imageButton4 = findViewById(R.id.imageButton4);
        imageButton4.setPadding(25, 25, 25, 25);
        imageButton4.setOnTouchListener(new ChoiceTouchListener());

        imageButton5 = findViewById(R.id.imageButton5);
        imageButton5.setPadding(25, 25, 25, 25);
        imageButton5.setOnTouchListener(new ChoiceTouchListener());

        imageButton6 = findViewById(R.id.imageButton6);
        imageButton6.setPadding(25, 25, 25, 25);
        imageButton6.setOnTouchListener(new ChoiceTouchListener());

        imageButtonReTry = findViewById(R.id.imageButtonReTry);
        // Retry hides itself and deals a whole new game, which zeroes the count.
        imageButtonReTry.setOnClickListener(view -> {
            imageButtonReTry.setVisibility(View.INVISIBLE);
            resetQuiz();
        });

        random = new Random();
        handler = new Handler();
        justOneQuizNumbersList = new ArrayList<>();
        quizAnswerList = new ArrayList<>();

        animalList = new ArrayList<>();
        // Each object's ID equals its index in animalList, which lets loadNextFlag use IDs
        // directly as list indices.
        numberSize = Images.imageNormal.length;

        for (int i = 0; i < numberSize; i++) {
            PuzzleObject puzzleObject = new PuzzleObject();
            puzzleObject.setmPuzzle_ID(i);
            puzzleObject.setmPuzzleName(i);
            puzzleObject.setmImageNormal(Images.imageNormal[i]);
            puzzleObject.setmImageShadow(Images.imageShadow[i]);
            animalList.add(puzzleObject);
        }

        // Every start deals fresh rounds. On recreation the count comes back from the bundle less
        // the drops into the round that was on screen, as the new round starts whole; a finished
        // game (15) starts anew.
        resetQuiz();
        // This must follow resetQuiz, which zeroes correctAnswers. A saved 7 becomes 7 - 1 = 6, a
        // saved 14 becomes 14 - 2 = 12, and a saved 15 becomes 0.
        if (savedInstanceState != null) {
            int saved = savedInstanceState.getInt(KEY_CORRECT_ANSWERS, 0);
            correctAnswers = saved % 15 - saved % 3;
        }

        // ads
        InternetConnectionDetector internetConnectionDetector = new InternetConnectionDetector(getApplicationContext());
        // Ads SDK initialisation and the banner happen only when a connection is detected at
        // creation; mAdView otherwise stays null, which the lifecycle methods check.
        boolean mIsInternetPresent = internetConnectionDetector.isConnectingToInternet();
        if (mIsInternetPresent) {
            MobileAds.initialize(DragDropShadowMultiActivity.this, initializationStatus -> {
            });

            mAdView = findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            loadAd();
        }

        // Konfetti
        viewKonfetti = findViewById(R.id.viewKonfetti);

    }

    private void loadAd() {
        // A loaded ad is kept in mInterstitialAd, and a failed load leaves it null; the drop
        // handler shows the ad at fifteen matches only if one is held.
        String kAdUnitId = getString(R.string.interstitial_ad_unit_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, kAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                // The dismiss handler repeats the no-ad ending in the drop listener, so the
                // celebration and retry button follow the ad, or its failure to show.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        stopAnswerSong();
                        // Index 0 is the game-end sound.
                        song_dynamic_position = 0;
                        if (continueMusic) {
                            playSong(song_dynamic_position);
                        }
                        streamFromTop();
                        // The 4000 ms delay lets the confetti play before the retry button
                        // appears.
                        handler.postDelayed(() -> imageButtonReTry.setVisibility(View.VISIBLE), 4000);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when fullscreen content failed to show.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        // The game is over all the same: celebrate and offer a retry.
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
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Syncs the sound icon with continueMusic.
     */
    private void configureImageButton() {
        if (continueMusic) {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
        } else {
            soundImageBtn.setImageResource(R.drawable.ic_sounds_off);
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner exists only when a connection was found in onCreate.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // The sound is paused and focus released; onResume does not restart it.
        pauseAnswerSong();
    }

    /**
     * Called when returning to the activity
     */

    @Override
    public void onResume() {
        super.onResume();
        // The preference is read again because it may have been changed while the activity was
        // away.
        continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        configureImageButton();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the player and focus before the activity goes away.
        stopAnswerSong();
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Draws 15 distinct IDs by rejection sampling: a random ID is added only if it is not yet in
     * the list, so Images.imageNormal needs at least 15 entries or the loop never ends. It also
     * deals the first round and requests an interstitial whenever none is held.
     */
    private void resetQuiz() {
        correctAnswers = 0;
        justOneQuizNumbersList.clear();
        int i = 1;
        while (i <= 15) {
            int entry = animalList.get(random.nextInt(this.numberSize)).getmPuzzle_ID();
            if (!justOneQuizNumbersList.contains(entry)) {
                justOneQuizNumbersList.add(entry);
                i++;
            }
        }
        loadNextFlag();
        if (mInterstitialAd == null) {
            loadAd();
        }
    }

    /**
     * Deals one round from the front of justOneQuizNumbersList. If it draws 7, 2 and 11, buttons
     * 4, 5 and 6 show those pictures, each tagged with its normal drawable. After a shuffle to
     * [11, 7, 2], button 1 shows the shadow of 11 but carries 11's normal drawable as its tag, so
     * a drop matches by comparing equal tags. Setting visibility again restores buttons hidden in
     * the previous round.
     */
    private void loadNextFlag() {
        //first we need to choose our images
        Integer position;
        int id;
        quizAnswerList.clear();
        //here we use the items
        position = justOneQuizNumbersList.remove(0);
        id = this.animalList.get(position).getmImageNormal();
        imageButton4.setImageResource(id);
        imageButton4.setTag(id);
        imageButton4.setVisibility(View.VISIBLE);
        quizAnswerList.add(position);
        //here we use the items
        position = justOneQuizNumbersList.remove(0);
        id = this.animalList.get(position).getmImageNormal();
        imageButton5.setImageResource(id);
        imageButton5.setTag(id);
        imageButton5.setVisibility(View.VISIBLE);
        quizAnswerList.add(position);
        //here we use the items
        position = justOneQuizNumbersList.remove(0);
        id = this.animalList.get(position).getmImageNormal();
        imageButton6.setImageResource(id);
        imageButton6.setTag(id);
        imageButton6.setVisibility(View.VISIBLE);
        quizAnswerList.add(position);
        // Without the shuffle each shadow would sit directly opposite its picture.
        Collections.shuffle(quizAnswerList);
        Integer position1;
        position1 = quizAnswerList.remove(0);
        int id1 = this.animalList.get(position1).getmImageShadow();
        int nr1 = this.animalList.get(position1).getmImageNormal();
        imageButton1.setImageResource(id1);
        imageButton1.setTag(nr1);
        imageButton1.setVisibility(View.VISIBLE);
        Integer position2;

        position2 = quizAnswerList.remove(0);
        int id2 = this.animalList.get(position2).getmImageShadow();
        int nr2 = this.animalList.get(position2).getmImageNormal();
        imageButton2.setImageResource(id2);
        imageButton2.setTag(nr2);
        imageButton2.setVisibility(View.VISIBLE);

        Integer position3;
        position3 = quizAnswerList.remove(0);
        int id3 = this.animalList.get(position3).getmImageShadow();
        int nr3 = this.animalList.get(position3).getmImageNormal();
        imageButton3.setImageResource(id3);
        imageButton3.setTag(nr3);
        imageButton3.setVisibility(View.VISIBLE);
    }

    /**
     * A new player is created only when mp is null. If one exists it is started as is, whatever
     * the position, so callers run stopAnswerSong first to switch sounds, and a paused sound
     * resumes from where it stopped.
     */
    private void playSong(int position) {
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
     * Releasing and nulling mp makes the next playSong build a player for the newly chosen index.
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
     * Keeps the player so that a later playSong resumes it.
     */
    private void pauseAnswerSong() {
        if (mp != null) {
            mp.pause();
            giveUpAudioFocus();
        }
    }

    private boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == am.requestAudioFocus(afChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == am.abandonAudioFocus(afChangeListener);
    }

    private void tryToGetAudioFocus() {
        // Focus is requested only when not already held, and it is recorded only when granted.
        if (mAudioFocus != AudioFocus.Focused && requestFocus()) {
            mAudioFocus = AudioFocus.Focused;
        }
    }

    private void giveUpAudioFocus() {
        // Focus is dropped only if held and the abandon succeeds, so the state returns to
        // NoFocusNoDuck.
        if (mAudioFocus == AudioFocus.Focused && abandonFocus()) {
            mAudioFocus = AudioFocus.NoFocusNoDuck;
        }
    }

    /**
     * On press it starts a drag whose local state is the touched button itself, which the drop
     * handler reads back with getLocalState. The clip data is empty because matching uses tags.
     * Other actions return false.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.startDrag(ClipData.newPlainText("", ""),
                        new View.DragShadowBuilder(view), view, 0);
                return true;
            }
            return false;
        }
    }

    /**
     * Returning true for every event, DRAG_STARTED included, keeps each shadow button eligible for
     * the drop.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {

                case DragEvent.ACTION_DRAG_STARTED:
                    stopAnswerSong();
                    // Index 6 is the dragging sound; each button with this listener receives
                    // DRAG_STARTED.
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
                    // The button that was dragged, passed as local state by ChoiceTouchListener.
                    View view = (View) event.getLocalState();
                    view.setVisibility(View.VISIBLE);
                    ImageButton dropTarget = (ImageButton) v;
                    ImageButton dropped = (ImageButton) view;
                    Integer tag1 = (Integer) dropTarget.getTag();
                    Integer tag2 = (Integer) dropped.getTag();
                    // A drop involving an untagged button is ignored.
                    if (tag1 != null && tag2 != null) {
                        // Both tags hold the same normal drawable id only when the picture belongs
                        // to this shadow.
                        if (tag1.compareTo(tag2) == 0) {
                            song_dynamic_position = 4;
                            if (continueMusic) {
                                playSong(song_dynamic_position);
                            }
                            correctAnswers++;
                            // The tag is a drawable resource id, so it can replace the shadow with
                            // the picture.
                            dropTarget.setImageResource(tag2);
                            ParticleSystem pinkStars = new ParticleSystem(DragDropShadowMultiActivity.this, 100, R.drawable.star_pink, 800);
                            pinkStars.setScaleRange(0.7f, 1.3f);
                            pinkStars.setSpeedRange(0.1f, 0.25f);
                            pinkStars.setRotationSpeedRange(90, 180);
                            pinkStars.setFadeOut(200, new AccelerateInterpolator());
                            pinkStars.oneShot(dropTarget, 70);
                            ParticleSystem whiteStars = new ParticleSystem(DragDropShadowMultiActivity.this, 100, R.drawable.star_white, 800);
                            whiteStars.setScaleRange(0.7f, 1.3f);
                            whiteStars.setSpeedRange(0.1f, 0.25f);
                            whiteStars.setRotationSpeedRange(90, 180);
                            whiteStars.setFadeOut(200, new AccelerateInterpolator());
                            whiteStars.oneShot(dropTarget, 70);
                            // The matched picture is hidden, so it cannot be dragged and matched
                            // again.
                            findViewById(dropped.getId()).setVisibility(View.INVISIBLE);

                            int test = correctAnswers % 3;
                            // Fifteen is checked before the modulo test because 15 % 3 is also 0;
                            // this way the last match ends the game instead of dealing another
                            // round.
                            if (correctAnswers == 15) {
                                if (mInterstitialAd != null) {
                                    // The ad callbacks run the ending once the ad is dismissed or
                                    // fails to show.
                                    mInterstitialAd.show(DragDropShadowMultiActivity.this);
                                } else {
                                    stopAnswerSong();
                                    song_dynamic_position = 0;
                                    if (continueMusic) {
                                        playSong(song_dynamic_position);
                                    }
                                    streamFromTop();
                                    handler.postDelayed(() -> imageButtonReTry.setVisibility(View.VISIBLE), 4000);
                                }
                            } else if (test == 0) {
                                stopAnswerSong();
                                song_dynamic_position = 1;
                                if (continueMusic) {
                                    playSong(song_dynamic_position);
                                }
                                burstFromCenter();
                                // The 2500 ms delay lets the burst and the round sound play before
                                // new images replace the solved ones.
                                handler.postDelayed(DragDropShadowMultiActivity.this::loadNextFlag, 2500);
                            }
                        } else {
                            // A wrong drop plays index 2 and shakes the picture, and the count is
                            // not changed.
                            song_dynamic_position = 2;
                            if (continueMusic) {
                                playSong(song_dynamic_position);
                            }
                            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.incorrect_shake);
                            findViewById(dropped.getId()).startAnimation(shake);
                        }
                    }
                    break;

                default:
                    break;

            }
            return true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, where it is trimmed to whole rounds.
        outState.putInt(KEY_CORRECT_ANSWERS, correctAnswers);
    }
}
