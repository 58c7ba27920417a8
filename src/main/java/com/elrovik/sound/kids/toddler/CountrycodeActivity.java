/*
 * Lists the app's languages and returns the tapped entry's code to the caller. On creation it
 * reads the saved second-language preference, which defaults to the device locale's language. It
 * then builds one Country per code and checks the one that matches. A tap puts that code in the
 * result under RESULT_CONTRYCODE with RESULT_OK and finishes the activity.
 */
package com.elrovik.sound.kids.toddler;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrycodeActivity extends ListActivity {

  public static final String RESULT_CONTRYCODE = "countrycode";
  private List<Country> countryList;
  private String selectedLanguage;
  private TypedArray imgs;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

      selectedLanguage = PreferenceManager.getDefaultSharedPreferences(this).getString(
              getResources().getString(R.string.custom_second_language_key), Locale.getDefault().getLanguage()
      );

    populateCountryList();

    setListAdapter(new CountryListArrayAdapter(this, countryList));

    getListView().setOnItemClickListener((parent, view, position, id) -> {
      Country country = countryList.get(position);

      Intent data = new Intent();

      data.putExtra(RESULT_CONTRYCODE, country.getLanguageValue());

      setResult(Activity.RESULT_OK, data);

          finish();
    });
  }

  private void populateCountryList() {

    countryList = new ArrayList<>();
   String[] languages;
   String[] languagesValues;
    languages = getResources().getStringArray(R.array.languages);
    languagesValues = getResources().getStringArray(R.array.languagesValues);
    imgs = getResources().obtainTypedArray(R.array.country_flags);

      // The loop runs over the code array, so the names array and the flag array are read at the
      // same index and need at least as many entries. A shorter one would throw an index error.
      for (int i =0; i<languagesValues.length ; i++){
          boolean check_selected_language = false;
          // This is an exact string match, so a preference such as "en" checks only an entry whose
          // code is exactly "en".
          if (selectedLanguage.equals(languagesValues[i])) {
              check_selected_language = true;
          }
          countryList.add(new Country(languages[i], languagesValues[i], imgs.getDrawable(i), check_selected_language));
      }
      // The drawables taken from the flag array stay in the list once it is recycled.
      imgs.recycle();
  }
}
