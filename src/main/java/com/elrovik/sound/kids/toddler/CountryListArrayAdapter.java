/*
 * Shows Country items as rows with a name, a flag and a radio button. The same spinner_layout is
 * used for the collapsed view and for the drop-down, since both entry points go to one builder.
 * That builder inflates a row only when no recycled view is passed in. It keeps the row's child
 * views in a holder stored as the view's tag, so a reused row skips the findViewById lookups.
 */
package com.elrovik.sound.kids.toddler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

class CountryListArrayAdapter extends ArrayAdapter<Country> {
    private final Context context;

    CountryListArrayAdapter(Context context, List<Country> countryList) {
        super(context, R.layout.spinner_layout, countryList);
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView);
    }

    /**
     * Every field is set again on each call, including the radio state, because a recycled row
     * still shows the last item it held.
     */
    private View getCustomView(int position, View convertView) {
        Country country = getItem(position);
        ViewHolder holder;
        // The inflater is looked up on every call, even when a recycled view makes it unnecessary.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_layout, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.languageName);

            holder.flag = convertView.findViewById(R.id.languageImage);

            holder.radioButton = convertView.findViewById(R.id.languageRadio);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the item is null, the row is returned unchanged and still shows whatever it displayed
        // before.
        if (country != null) {
            holder.name.setText(country.getLanguageName());
            holder.flag.setImageDrawable(country.getLanguageFlag());
            holder.radioButton.setChecked(country.isChecked());
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView name;
        private ImageView flag;
        private RadioButton radioButton;

    }
}
