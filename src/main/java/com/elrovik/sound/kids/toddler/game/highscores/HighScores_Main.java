package com.elrovik.sound.kids.toddler.game.highscores;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.common.InternetConnectionDetector;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Hosts the easy, medium and hard high score tabs for one game category. The options menu lets the
 * player clear the scores of one level.
 */
public class HighScores_Main extends AppCompatActivity {

    /**
     * The category of this screen; the page fragments read it from their activity in their
     * onCreateView.
     */
    int category_id;
    private SlidingTabsColorsFragmentHighScores fragment;
    private DatabaseOpenHelper dbConnector;
    private AdView mAdView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper so that resources load in the language it
        // selects.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidingtab_fragment);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setElevation(0);
        }

        /* Get the id of the game category */
        // Read from the launching intent on every create, as the intent survives recreation. With
        // no extras the category falls back to 1. If extras exist but lack CategoryID,
        // Bundle.getInt returns 0.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            category_id = 1;
        } else {
            category_id = extras.getInt("CategoryID");
        }

        if (savedInstanceState == null) {
            // The tab fragment is added only on a first start, because on recreation the fragment
            // manager restores it.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = new SlidingTabsColorsFragmentHighScores();
            transaction.replace(R.id.sample_content_fragment, fragment);
            transaction.commit();
        } else {
            fragment = (SlidingTabsColorsFragmentHighScores) getSupportFragmentManager().findFragmentById(R.id.sample_content_fragment);
        }

        // The ad view is looked up and loaded only when a connection is present. Otherwise mAdView
        // stays null, which is why the lifecycle methods below check it.
        if (new InternetConnectionDetector(getApplicationContext()).isConnectingToInternet()) {

            // ADMOB initialization
            MobileAds.initialize(this, initializationStatus -> {
            });
            mAdView = findViewById(R.id.adView);

            mAdView.setVisibility(View.VISIBLE);
            // Load banner ad
            AdRequest adRequest = new AdRequest.Builder().build();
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

    /**
     * Initialize the contents of the Activity's standard options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.highscores_main, menu);
        return true;
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.highscore_delete:
                // A new helper is created on each tap of the delete item. The popup listener opens
                // it for writing when a level is chosen.
                dbConnector = new DatabaseOpenHelper(this);
                showFilterPopup();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private void showFilterPopup() {
        View v = findViewById(R.id.highscore_delete);
        // The popup is anchored to the delete item's view in the action bar.
        PopupMenu popup = new PopupMenu(HighScores_Main.this, v);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.highscores_sub, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // Opened before the level check; each level branch closes it right after deleting.
            dbConnector.openWrite();

            // Refresh the cleared level's page if the pager has created it
            int itemId = item.getItemId();
            if (itemId == R.id.delete_easy) {
                // Levels 1, 2 and 3 match the levels the easy, medium and hard pages pass to
                // getAllScores.
                dbConnector.deleteScores(1, category_id);
                dbConnector.close();
                // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
                // this finds the level's page, on screen or beside it. Calling its onResume reloads
                // its rows from the database.
                Fragment page = fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
                if (page != null)
                    page.onResume();
                return true;

            } else if (itemId == R.id.delete_medium) {
                dbConnector.deleteScores(2, category_id);
                dbConnector.close();
                Fragment page = fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
                if (page != null)
                    page.onResume();
                return true;

            } else if (itemId == R.id.delete_hard) {
                dbConnector.deleteScores(3, category_id);
                dbConnector.close();
                Fragment page = fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
                if (page != null)
                    page.onResume();
                return true;

            } else {
                return false;
            }
        });

        popup.show();
    }

}
