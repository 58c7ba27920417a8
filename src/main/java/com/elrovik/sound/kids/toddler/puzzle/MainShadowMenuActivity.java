package com.elrovik.sound.kids.toddler.puzzle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.MusicManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Menu that opens the four puzzle modes and plays background music through MusicManager while
 * visible, if the shared setting allows it.
 */
public class MainShadowMenuActivity extends AppCompatActivity {

	private SharedPreferences sharedPrefs;
	private boolean continueMusic;
	private Context context;

	//Google AdMobs
	private AdView mAdView;

	/*
	 * Image Button that Turns the music on and off based on the sharedpref
	 * state.
	 */

	private ImageButton soundImageBtn = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shadow_game);

		context = getApplicationContext();

		//Music/Sounds
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		continueMusic = sharedPrefs.getBoolean("transition_sound", true);

		/*
		 * Set up the Music Image Button for turning music on and off based on
		 * its current state
		 */

		soundImageBtn = findViewById(R.id.imageButtonSound);
		soundImageBtn.setOnClickListener(soundButtonListener);
		configureImageButton();

		ImageButton imageButton1 = findViewById(R.id.imageButton1);
		imageButton1.setOnClickListener(view -> {
			Intent intent  = new Intent(context,DragDropShadowMultiActivity.class);
			startActivity(intent);
		});

		ImageButton imageButton2 = findViewById(R.id.imageButton2);
		imageButton2.setOnClickListener(view -> {
			Intent intent  = new Intent(context,DragDropShadowSingleActivity.class);
			startActivity(intent);
		});

		ImageButton imageButton3 = findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener(view -> {
			Intent intent  = new Intent(context,DragDropNormalSingleActivity.class);
			startActivity(intent);
		});

		ImageButton imageButton4 = findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener(view -> {
			Intent intent  = new Intent(context, DragDropShadowMultiActivityNew.class);
			startActivity(intent);
		});


		/*
		 * Set up the Home Image Button for returning to the home page when the
		 * Button is pushed
		 */
		ImageButton buttonHome = findViewById(R.id.imageButtonHome);
		buttonHome.setOnClickListener(view -> onBackPressed());


		// Set up and connect to Google Adview Ad Banners.
		InternetConnectionDetector icd = new InternetConnectionDetector(getApplicationContext());
		boolean internetConnectionAvailable = icd.isConnectingToInternet();

		// Banner only when online. mAdView otherwise stays null, hence the null checks in the
		// lifecycle methods.
		if (internetConnectionAvailable) {

			MobileAds.initialize(this, initializationStatus -> {

			});

			mAdView = findViewById(R.id.adView);
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

		}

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

    /*
        Override Methods for Pausing, Resuming, and Destroying
        Activities
     */

	/**
	 * Used for pausing Google Adview banner
	 */
	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
		// Music stops whenever the menu leaves the screen and is restarted in onResume().
		MusicManager.pause();
	}

	/**
	 * Used for destroying the Google Adview banner
	 */
	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Used for resuming Google Adview Banner after it has been paused
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Assignment, not comparison: refreshes continueMusic from the shared setting and starts
		// the music only when it is on.
		if (continueMusic = sharedPrefs.getBoolean("transition_sound", true)) {
			MusicManager.start(this, MusicManager.MUSIC_MENU);
		}
		configureImageButton();
		if (mAdView != null) {
			mAdView.resume();
		}

	}


    /*
        Button Click Handling
     */

	private final View.OnClickListener soundButtonListener = new View.OnClickListener() {

		// Turning sound off releases the music player rather than pausing it. The setting is saved
		// so the game screens read the same value.
		public void onClick(View v) {
			SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
			if (continueMusic) {
				MusicManager.release();
				continueMusic = false;
				prefsEditor.putBoolean("transition_sound", false);
				prefsEditor.apply();
				soundImageBtn.setImageResource(R.drawable.ic_sounds_off);				//music off
			} else {
				MusicManager.start(getApplicationContext(), MusicManager.MUSIC_MENU);
				continueMusic = true;
				prefsEditor.putBoolean("transition_sound", true);
				prefsEditor.apply();
				soundImageBtn.setImageResource(R.drawable.ic_sounds_on);
			}
		}
	};

}
