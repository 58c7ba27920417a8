package com.elrovik.sound.kids.toddler.common;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language stored under "language_settings" (the key the quizzes read) to a context.
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "language_settings";

    /**
     * Returns a context whose resources use the stored language, or the device language when none
     * is stored.
     */
    public static Context onAttach(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
        return updateResources(context, language);
    }

    /**
     * Stores the language code and returns a context that uses it.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
