/*
 * Holds one language entry in the picker: the display name, the code handed back as the result, a
 * flag drawable, and whether it is the current choice. CountrycodeActivity builds these objects
 * and CountryListArrayAdapter turns them into rows.
 */
package com.elrovik.sound.kids.toddler;

import android.graphics.drawable.Drawable;

class Country {
    private Drawable languageFlag;
    private boolean isChecked;

    /**
     * This code is compared with the stored language preference to set isChecked, and it is the
     * value returned when the entry is tapped.
     */
    private String languageValue;

    public String getLanguageValue() {
        return languageValue;
    }

    public void setLanguageValue(String languageValue) {
        this.languageValue = languageValue;
    }
    private String languageName;

    public Country(String languageName, String languageValue, Drawable languageFlag, boolean isChecked) {
        this.languageName = languageName;
        this.languageFlag = languageFlag;
        this.languageValue = languageValue;
        this.isChecked = isChecked;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public Drawable getLanguageFlag() {
        return languageFlag;
    }

    public void setLanguageFlag(Drawable languageFlag) {
        this.languageFlag = languageFlag;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
