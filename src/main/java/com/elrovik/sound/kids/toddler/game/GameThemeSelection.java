/*
 * Settings screen for the memory game: two radio buttons choose whether game sounds play, and a
 * seek bar sets the delay before a turned pair is checked. Both settings are stored in the default
 * SharedPreferences under "transition_sound" and "turncard_settings", the keys ZManagerEasy reads
 * in onCreate. A single editor created in onCreate is shared by the seek bar listener and onClick,
 * so onCreate must run before either can fire. A banner ad is loaded only when a connection is
 * found, and the lifecycle methods pause, resume and destroy it when it is present.
 */
package com.elrovik.sound.kids.toddler.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GameThemeSelection extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once in onCreate; apply() in the seek bar listener and commit() in onClick both
     * flush its pending edits.
     */
    private SharedPreferences.Editor mPrefsEditor;
    private TextView value;
    private AdView mAdView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_theme_selection);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        value = findViewById(R.id.textview_seekbar);

        SeekBar seekBar = findViewById(R.id.seekbar);

        RadioButton theme_radioButton1 = findViewById(R.id.theme_radioButton1);
        RadioButton theme_radioButton2 = findViewById(R.id.theme_radioButton2);

        theme_radioButton1.setOnClickListener(this);
        theme_radioButton2.setOnClickListener(this);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        mPrefsEditor = sharedPrefs.edit();

        // Defaults to true, so with no stored choice the first radio button (sound on) is checked.
        boolean continueMusic = sharedPrefs.getBoolean("transition_sound", true);
        if (continueMusic){
            theme_radioButton1.setChecked(true);
        }
        else {
            theme_radioButton2.setChecked(true);
        }

        int time_option = sharedPrefs.getInt("turncard_settings", 800);
        // The stored value is progress plus 200, so the default 800 places the thumb at 600; the
        // listener adds the 200 back.
        seekBar.setProgress(time_option - 200);

        // Show the stored return time
        value.setText(  time_option +" " + getResources().getString(R.string.Returntimeoption));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the stored value, so stopping a touch without moving the thumb writes the
            // same value back.
            int progress_values = time_option;

            // When Progress value changed.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress_values = progress + 200;
                value.setText(  progress_values +" " + getResources().getString(R.string.Returntimeoption));
            }

            // When user first touches the SeekBar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // When user stops the Slider.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Saved only when the user lets go, not on every progress step; apply() writes to
                // disk in the background.
                mPrefsEditor.putInt("turncard_settings", progress_values);
                mPrefsEditor.apply();
            }

        });

        // When no connection is found, mAdView stays null, which is why onPause, onResume and
        // onDestroy check it.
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

        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar up arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.theme_radioButton1:
                mPrefsEditor.putBoolean("transition_sound", true);
                // commit() writes synchronously, unlike the apply() used for the seek bar; the
                // choice is saved on each click.
                mPrefsEditor.commit();
                break;

            case R.id.theme_radioButton2:
                mPrefsEditor.putBoolean("transition_sound", false);
                mPrefsEditor.commit();
                break;
        }
    }

}
