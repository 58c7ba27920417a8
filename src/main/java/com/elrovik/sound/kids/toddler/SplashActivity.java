/*
 * Forwards straight to the main menu and finishes itself, so pressing back in the menu does not
 * return here. Like the menu, its base context goes through LocaleHelper.
 */
package com.elrovik.sound.kids.toddler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.sound.kids.toddler.common.LocaleHelper;

public class SplashActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = new Intent(SplashActivity.this, MainMenuAnimalSounds.class);
    startActivity(intent);
    finish();

  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(LocaleHelper.onAttach(base));
  }

}
