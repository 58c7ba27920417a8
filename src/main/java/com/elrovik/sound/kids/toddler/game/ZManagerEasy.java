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
import android.view.ViewGroup.LayoutParams;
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
 * Memory card game, easy level (3 x 4 cards)
 */
public class ZManagerEasy extends AppCompatActivity {
	private int actionBarHeight = 0;
	private TableLayout mainTable;
	private int category_id = 1;

	//Drawables
	private List<Drawable> images;
	private Drawable backImage;
	private Drawable back_back_Image;

	private SharedPreferences sharedPrefs;
	private Context context;

	private UpdateCardsHandler handler;
	private ZMemoryCard firstCard;
	private ZMemoryCard seconedCard;
	private ButtonListener buttonListener;

	private TextView text_score;
	private TextView text_tries;
	private String scorem;
	private String triesm;
	private int gameScore;

	private int turns;
	private int[][] cards;
	/**
	 * This lock is static, so one lock is shared by every instance. It serialises the click
	 * listener and the timer-driven check over firstCard and seconedCard.
	 */
	private static final Object lock = new Object();

	private TextView text_time;
	private int secs ;
	private long startTime = 0L;
	private String timem;
	private String game_time;

	private final Handler customHandler = new Handler();
	private long timeInMilliseconds = 0L;
	private long timeSwapBuff = 0L;

	private Menu mMenu;
	private boolean continueMusic;

	private int correctcounter = 0;

	private MediaPlayer mp;
	private Intent easy_score;
	private int time_option;
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;

	private int width_height;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setElevation(0);
		}
		context = getApplicationContext();

		//get shared settings
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		continueMusic = sharedPrefs.getBoolean("transition_sound", true);

		time_option = sharedPrefs.getInt("turncard_settings", 800);

		// The category is read from the launching intent on every create; the intent survives
		// recreation. Without extras the category is AnimalQuizMain's.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			category_id = AnimalQuizMain.category_id;
		} else {
			category_id = extras.getInt("CategoryID");
		}

		DatabaseOpenHelper databaseHelper = new DatabaseOpenHelper(context);

		List<Animal> animalList = databaseHelper.getAllAnimalList(category_id);

		triesm = getResources().getString(R.string.Tries_Label);
		scorem = getResources().getString(R.string.Score_Label);
		timem = getResources().getString(R.string.Time_Label);

		TypedValue tv = new TypedValue();
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
		{
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
		}

		//Get devices height and width to set the buttons width and height
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;

		// Card side in pixels, the smaller of a 3-column fit and a 5-row fit. Example: 1080 x 1920
		// with a 168 px action bar gives min(323, 322) = 322.
		width_height = Math.min((width-110)/3, (height-140-actionBarHeight)/5) ;

		handler = new UpdateCardsHandler();

		images = new ArrayList<>();

		// Shuffling and then taking the first six entries picks six random animals. The category
		// must hold at least six, or remove(0) throws.
		Collections.shuffle(animalList);

		for (int i = 1; i < 7; i++) {
			int image_id = animalList.remove(0).getImages();
			images.add(ContextCompat.getDrawable(context, image_id));
		}

		//Set the application cover
		setContentView(R.layout.game_start);

		//Backside of the cards
		backImage = ContextCompat.getDrawable(context, R.drawable.card_background_1);
		back_back_Image = ContextCompat.getDrawable(context, R.drawable.card_background_2);
		buttonListener = new ButtonListener();

		mainTable = findViewById(R.id.TableLayout03);
		text_time = findViewById(R.id.text_time);
		text_score = findViewById(R.id.text_score);
		text_tries = findViewById(R.id.text_tries);

		gameScore = 0;

		// newGame() needs width_height, backImage, buttonListener and the text views set above.
		newGame(); //Start a new game

		if (new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {

			// Initialize the Mobile Ads SDK.
			MobileAds.initialize(this,initializationStatus -> {
			});

			// Gets the ad view defined in layout
			mAdView = findViewById(R.id.adView);
			// Display the Ad
			mAdView.setVisibility(View.VISIBLE);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			mAdView.loadAd(adRequest);

			loadAd();

		}
	}

	private void loadAd() {
		String adUnitId =getString(R.string.interstitial_ad_unit_id);

		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(context,adUnitId, adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
						// The mInterstitialAd reference will be null until
						// an ad is loaded.
						mInterstitialAd = interstitialAd;
						// easy_score is set in checkCards before show() is called, so dismissal
						// always has a result screen to open.
						mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
							@Override
							public void onAdDismissedFullScreenContent() {
								// Called when fullscreen content is dismissed.
								mInterstitialAd = null;
								finish();
								startActivity(easy_score);

							}

							@Override
							public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
								// Called when fullscreen content failed to show.
								mInterstitialAd = null;
								onAdDismissedFullScreenContent();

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

	/*
       * Menu
       */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_toogle, menu);
		this.mMenu = menu;

		if(mMenu != null) {
			MenuItem item = mMenu.findItem(R.id.menu_toogle_volume);
			if (continueMusic) {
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
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			// The choice is saved to "transition_sound", the same key GameThemeSelection writes.
			case R.id.menu_toogle_volume:
				if (continueMusic){
					// stop it! :)
					MusicManager.release();
					stopPlaying();
					item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
					continueMusic = false;
					editor = sharedPrefs.edit();
					editor.putBoolean("transition_sound", false );
				}
				else{
					MusicManager.start(this, MusicManager.MUSIC_GAME);
					item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
					continueMusic = true;
					editor = sharedPrefs.edit();
					editor.putBoolean("transition_sound", true );
				}
				editor.apply();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/*
       * Stop The game
       */
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
		MusicManager.pause();
		// Adds the time since the last start_time() to timeSwapBuff and stops the ticking.
		pause_time();
		stopPlaying();
	}

	/*!
       * Resume the timer and the music
       */
	@Override
	public void onResume(){
		super.onResume();
		// Restarts the clock from now, after each onPause. Time from earlier runs is carried in
		// timeSwapBuff by pause_time().
		start_time();
		// Re-read because the setting can change in GameThemeSelection while this screen is
		// paused.
		continueMusic = sharedPrefs.getBoolean("transition_sound", true);
		if(mMenu != null) {
			MenuItem item = mMenu.findItem(R.id.menu_toogle_volume);
			if (continueMusic) {
				item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_up_white_24dp));
			} else {
				item.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_volume_off_white_24dp));
			}
		}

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
	 * Start a new game
	 */
	private void newGame() {
		// Initialize an array with picture order
		cards = new int[3][4];

		TableRow row = findViewById(R.id.TableRow03);
		row.removeAllViews();//Start clean table
		// Replaces the layout's TableLayout with a fresh one inside TableRow03; mainTable then
		// refers to the new one.
		mainTable = new TableLayout(context);
		row.addView(mainTable);

		//Create the table
		for (int y = 0; y < 4; y++) {
			TableRow tableRow = createRow(y);
			mainTable.addView(tableRow);
		}

		firstCard = null;

		//Load the images to the table and shuffle them
		loadCards();
		turns = 0;
		text_tries.setText(triesm + turns);
		text_score.setText(scorem + gameScore);
	}

	/**
	 * Sets pictures in random order to the table
	 */
	private void loadCards() {
		try {
			ArrayList<Integer> list = new ArrayList<>();
			// 4 x 3 = 12 cards.
			int len = cards[0].length * cards.length;

			for (int i = 0; i < len; i++) {
				list.add(i);
			}

			Collections.shuffle(list);

			// list holds a permutation of 0..11, and t % 6 maps it to image indices, so each of
			// the six images lands on exactly two cards (t = 1 and t = 7 both give image 1).
			// Position i goes to column i % 3, row i / 3. Removing from the end keeps index i
			// valid.
			for (int i = len - 1; i >= 0; i--) {
				int t = list.remove(i);
				cards[i % 3][i / 3] = t % 6;
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Creates a new row of cards
	 *
	 * @param y The id of the row in int
	 * @return Returns the created row
	 */
	private TableRow createRow(int y) {
		TableRow row = new TableRow(context);
		row.setHorizontalGravity(Gravity.CENTER);

		for (int x = 0; x < 3; x++) {
			row.addView(createImageButton(x, y));
		}

		return row;
	}

	/**
	 * Create a Button
	 *
	 * @param x The x axe position of the Button
	 * @param y The y axe position of the Button
	 * @return Returns the created Button
	 */
	private View createImageButton(int x, int y) {
		Button button = new Button(context);

		TableRow.LayoutParams params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(10, 10, 10, 10);
		params.width =  width_height;
		params.height = width_height;
		button.setLayoutParams(params);
		button.setBackgroundDrawable(backImage);
		button.setPadding(5, 5, 5, 5);

		//Create an ID
		int id = x * 100 + y;
		button.setId(id);
		button.setOnClickListener(buttonListener);
		return button;
	}

	/**
	 * A class for the way the buttons actions are executed
	 */
	class ButtonListener implements View.OnClickListener {
		public void onClick(View view) {
			synchronized (lock) {
				// Clicks are ignored while two cards are face up and waiting for checkCards.
				if (firstCard == null || seconedCard == null) {
					int id = view.getId();
					int x = id / 100;
					int y = id % 100;
					turnCard((Button) view,x,y);
				}
			}
		}

		/**
		 * Turn a card on the game table when it is clicked
		 * @param button The button wanted to turn up
		 * @param x The x axes position of the button
		 * @param y The y axes position of the button
		 */
		private void turnCard(Button button, int x, int y) {
			button.setBackgroundDrawable(images.get(cards[x][y]));

			if (firstCard == null) {
				firstCard = new ZMemoryCard(button, x, y);
			} else {
				//Don't allow the same card to be clicked on
				if (firstCard.x == x && firstCard.y == y) {
					return;
				}

				seconedCard = new ZMemoryCard(button, x, y);
				turns++;
				text_tries.setText(triesm + turns);

				//Set timer to give some time to memorize the pictures
				final Timer timer = new Timer(false);
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						try {
							synchronized (lock) {
								handler.sendEmptyMessage(0);
							}
						} catch (Exception e) {
						}
						timer.cancel();
					}
				};

				// Each pair starts its own non-daemon Timer, which the task cancels once it has run.
				// The delay is the "turncard_settings" value read in onCreate.
				timer.schedule(task, time_option);
			}

		}
	}

	/**
	 * Call checkCards method from UI thread again
	 */
	class UpdateCardsHandler extends Handler {
		/**
		 * This handler is created in onCreate with no Looper argument, so messages are handled on
		 * the main thread, where views may be touched.
		 */
		public void handleMessage(Message msg) {
			synchronized (lock) {
				checkCards();
			}
		}

		/**
		 * Check the cards turned
		 */
		private void checkCards() {
			if (cards[seconedCard.x][seconedCard.y] == cards[firstCard.x][firstCard.y]) {
				if (continueMusic) {
					stopPlaying();
					mp = MediaPlayer.create(ZManagerEasy.this, R.raw.asong_correctanswerbell);
					mp.start();
				}
				// Matched cards are hidden rather than removed, so the grid keeps its shape.
				firstCard.button.setVisibility(View.INVISIBLE);
				seconedCard.button.setVisibility(View.INVISIBLE);
				correctcounter++;
				gameScore +=100;

				// Six matches means all 12 cards are gone and the game ends.
				if (correctcounter > 5){
					int timebonus = 0;

					// secs is the seconds played in all (see updateTimerThread).
					// Example: 00:12 gives (30 - 12) * 10 = 180 bonus; 30 s or more gives none.
					if(secs < 30){
						timebonus = (30-secs) * 10;
					}

					easy_score = new Intent(getApplicationContext(), ZMemoryGameResult.class);

					easy_score.putExtra("tries", turns);
					easy_score.putExtra("score", gameScore);
					easy_score.putExtra("game_time", game_time);
					easy_score.putExtra("time_bonus", timebonus);
					easy_score.putExtra("difficulty_level",1);
					easy_score.putExtra("category_id", category_id);
					easy_score.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


					// With a loaded interstitial, the result screen opens from
					// onAdDismissedFullScreenContent; otherwise it opens right away.
					if (mInterstitialAd != null) {
						mInterstitialAd.show(ZManagerEasy.this);
					} else {
						finish();
						startActivity(easy_score);
					}
				}
			}
			else {
				if (continueMusic) {
					stopPlaying();
					mp = MediaPlayer.create(ZManagerEasy.this, R.raw.asong_wronganswerfall);
					mp.start();
				}
				// Mismatched cards turn to the second back image, which differs from the back of
				// never-turned cards.
				seconedCard.button.setBackgroundDrawable(back_back_Image);
				firstCard.button.setBackgroundDrawable(back_back_Image);
				// A miss costs 10, so the score can go below zero.
				gameScore -=10;
			}

			text_score.setText(scorem + gameScore);

			// Clearing both cards lets clicks through again.
			firstCard = null;
			seconedCard = null;
		}
	}


	/**
	 * Time related
	 */

	/**
	 * Start the game timer
	 */
	private void start_time(){
		startTime = SystemClock.uptimeMillis();
		customHandler.postDelayed(updateTimerThread, 0);
	}

	/**
	 * Stop the timer
	 */
	private void pause_time(){
		timeSwapBuff += timeInMilliseconds;
		customHandler.removeCallbacks(updateTimerThread);
	}

	/**
	 * Re-posts itself with no delay, so it runs repeatedly on the main thread until pause_time()
	 * removes it.
	 */
	private final Runnable updateTimerThread = new Runnable() {

		public void run() {

			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
			long updatedTime = timeSwapBuff + timeInMilliseconds;
			int mins;
			// Example: 75000 ms in total gives secs 75 (kept whole for the bonus), mins 1, "01:15".
			secs = (int) (updatedTime / 1000);
			mins = secs / 60;

			game_time = String.format("%02d", mins) + ":" + String.format("%02d", secs % 60);

			text_time.setText(timem + game_time);
			customHandler.postDelayed(this, 0);
		}
	};

	/**
	 * Releases the previous sound before a new one is created, and nulls mp so a second call does
	 * nothing.
	 */
	private void stopPlaying() {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}

}
