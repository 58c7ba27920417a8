/*
 * Runs the home menu. Four buttons open AnimalQuizMain with CategoryID 1 to 4. Others open the
 * animal faces page, the shadow puzzle menu, the store search and the language picker. The
 * picker's result is applied through LocaleHelper and the activity then recreates itself. When a
 * connection is detected it also loads a banner ad and may ask for an in-app review, falling back
 * to RateThisApp's dialog. Back opens a quit dialog that closes by itself after seven seconds.
 */
package com.elrovik.sound.kids.toddler;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
import com.elrovik.sound.kids.toddler.puzzle.MainShadowMenuActivity;
import com.elrovik.sound.kids.toddler.slidingtabscolors.AnimalQuizMain;
import com.elrovik.sound.kids.toddler.slidingtabscolors.Page5_AnimalFaces;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.Timer;
import java.util.TimerTask;

public class MainMenuAnimalSounds extends Activity {

	private Context context;
	private Dialog dialog;
	private AdView mAdView;


	@Override
	protected void attachBaseContext(Context newBase) {
		// The base context goes through LocaleHelper before attaching, so resources come from the
		// context it returns.
		super.attachBaseContext(LocaleHelper.onAttach(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animalsounds_main);

		context = getApplicationContext();


		ImageButton imageButton = findViewById(R.id.imageButton1);
		imageButton.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context,
					AnimalQuizMain.class);
			// The four quiz buttons differ only in this CategoryID extra, from 1 to 4.
			appInfo.putExtra("CategoryID", 1);
			startActivity(appInfo);
		});

		ImageButton imageButton2 = findViewById(R.id.imageButton2);
		imageButton2.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context,
					AnimalQuizMain.class);
			appInfo.putExtra("CategoryID", 2);
			startActivity(appInfo);
		});

		ImageButton imageButton3 = findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context,
					AnimalQuizMain.class);
			appInfo.putExtra("CategoryID", 3);
			startActivity(appInfo);
		});

		ImageButton imageButton4 = findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context,
					AnimalQuizMain.class);
			appInfo.putExtra("CategoryID", 4);
			startActivity(appInfo);
		});


		ImageButton imageButtonmenu1 = findViewById(R.id.imageButtonmenu1);
		imageButtonmenu1.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context, Page5_AnimalFaces.class);
			startActivity(appInfo);
		});


		ImageButton imageButtonmenu2 = findViewById(R.id.imageButtonmenu2);
		imageButtonmenu2.setOnClickListener(arg0 -> {

			moreApps();

		});


		ImageButton imageButtonmenu3 = findViewById(R.id.imageButtonmenu3);
		imageButtonmenu3.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context, CountrycodeActivity.class);
			// Request code 1 is never checked in onActivityResult, so any RESULT_OK result is
			// treated as a language pick.
			startActivityForResult(appInfo, 1);
		});


		ImageButton imageButtonmenu4 = findViewById(R.id.imageButtonmenu4);
		imageButtonmenu4.setOnClickListener(arg0 -> {

			/*----------Listening to Menu Buttons------------*/
			Intent appInfo = new Intent(context, MainShadowMenuActivity.class);
			startActivity(appInfo);
		});


		// Ads and the review prompt are set up only when a connection is detected at creation.
		// Otherwise mAdView stays null, and the pause, resume and destroy handlers skip it.
		if (new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {
			//ADVERTISING
			MobileAds.initialize(this, initializationStatus -> {
			});

			mAdView = findViewById(R.id.adView);
			mAdView.setVisibility(View.VISIBLE);

			AdRequest adRequest = new AdRequest.Builder().build();

			mAdView.loadAd(adRequest);

			//RATE-THIS-APP


			final ReviewManager manager = ReviewManagerFactory.create(this);

			RateThisApp.onCreate(this);
			// The review flow is requested only when RateThisApp says it is time. Its completion
			// listener then decides between the Play review flow and the fallback dialog.
			if (RateThisApp.shouldShowRateDialog()) {
				Task<ReviewInfo> request = manager.requestReviewFlow();
				request.addOnCompleteListener(task -> {
					if (task.isSuccessful()) {
						// We can get the ReviewInfo object
						ReviewInfo reviewInfo = task.getResult();
						Task<Void> flow = manager.launchReviewFlow(MainMenuAnimalSounds.this, reviewInfo);
						flow.addOnCompleteListener(task2 -> {
							// The flow has finished; nothing else to do here.
						});
					} else {
						// Review flow unavailable: fall back to the rate dialog.
						RateThisApp.showRateDialog(MainMenuAnimalSounds.this);

					}
				});


			}

		}


	}

	/**
	 * The language picked in CountrycodeActivity is stored and applied, and the menu is rebuilt in
	 * it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The extra is read only on RESULT_OK, and CountrycodeActivity always puts the code in
			// its data when it sends that result. recreate() runs attachBaseContext again, so the
			// menu is rebuilt with the new locale.
			LocaleHelper.setLocale(this, data.getStringExtra(CountrycodeActivity.RESULT_CONTRYCODE));
			recreate();
		}
	}

	/**
	 * Tries the market: scheme first. If no app handles it, it tries the web store search. The
	 * toast appears only when both attempts fail.
	 */
	private void moreApps() {
		Intent appInfo = new Intent(Intent.ACTION_VIEW);
		String devString = "market://search?q=pub:Example+Developer";
		appInfo.setData(Uri.parse(devString));
		if (StartMyActivity(appInfo)) {
			devString = "https://play.google.com/store/search?q=pub:Example+Developer";
			appInfo.setData(Uri.parse(devString));
			if (StartMyActivity(appInfo)) {
				Toast.makeText(getApplicationContext(),
						"Could not open Android market, please install the market app.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Returns true when no activity could handle the intent, which raises
	 * ActivityNotFoundException. Returns false when an activity started. Callers therefore fall
	 * back when the result is true.
	 */
	private boolean StartMyActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return false;
		} catch (ActivityNotFoundException e) {
			return true;
		}
	}


	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();

		// The quit dialog, if one was opened, is dismissed so it does not stay up across a pause.
		if (dialog != null)
			dialog.dismiss();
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
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		openQuitDialog();
	}


	/**
	 * Builds a new non-cancelable dialog on each back press and stores it in the dialog field so
	 * onPause can dismiss it. Leaving the app needs the Yes button.
	 */
	private void openQuitDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));

		dialog.setCancelable(false);
		dialog.setContentView(R.layout.adialog_exit);

		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		// The timer dismisses the dialog after 7000 ms unless a button cancels it first. Each of
		// the three buttons cancels it, so the task cannot fire after a choice.
		final Timer timer = new Timer();

		Button buttonNo = dialog.getWindow().findViewById(R.id.btnNo);
		buttonNo.setOnClickListener(v -> {
			dialog.dismiss();
			timer.cancel();
		});

		Button buttonMoreApps = dialog.getWindow().findViewById(R.id.btnMoreApps);
		buttonMoreApps.setOnClickListener(v -> {
			moreApps();
			dialog.dismiss();
			timer.cancel();
		});

		Button buttonYes = dialog.getWindow().findViewById(R.id.btnYes);
		buttonYes.setOnClickListener(v -> {
			// Calls the superclass back handling directly, skipping this override, so the activity
			// finishes instead of reopening the dialog.
			MainMenuAnimalSounds.super.onBackPressed();
			timer.cancel();
		});
		//Show the dialog while closing App
		dialog.show();
		//Close dialog after some time
		// Create a one shot timer
		timer.schedule(new TimerTask() {
			// Runs on the Timer's own thread after 7000 ms. Cancelling afterwards ends that
			// thread.
			public void run() {
				dialog.dismiss();
				timer.cancel();
			}
		}, 7000);
	}
}
