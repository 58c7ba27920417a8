/*
 * Shows each animal of category 1 as a picture in a grid and opens the gallery at the tapped
 * animal. The adapter's list is read from the database once, when the screen is created. The grid
 * position a tap reports is passed on as the gallery's start position, together with category 1,
 * so the grid and the gallery must list the animals in the same order. The locale is applied in
 * attachBaseContext, which runs before onCreate inflates the layout.
 */
package com.elrovik.sound.kids.toddler.slidingtabscolors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elrovik.sound.kids.toddler.ImageDetailActivity;
import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;

/**
 * A grid of every animal's face; a tap opens the gallery (category 1) on that animal.
 */
public class Page5_AnimalFaces extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here means every resource looked up later, including the
        // layout and strings, goes through the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animal_faces);

        GridView gridView = findViewById(R.id.gridview_faces);
        // The resource id is 0 because getView below builds its own views and never inflates one
        // from this id.
        gridView.setAdapter(new ArrayAdapter<Animal>(this, 0, new DatabaseOpenHelper(this).getAllAnimalList(1)) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled view is reused as it is. The cast holds because this adapter only
                // ever hands out ImageViews.
                ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                imageView.setAdjustViewBounds(true);
                // getImageSize supplies a drawable resource id here, which setImageResource loads.
                imageView.setImageResource(getItem(position).getImageSize());
                return imageView;
            }
        });

        // The list of category 1 is the gallery's list too, so the position carries over.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ImageDetailActivity.class);
            intent.putExtra("CategoryID", 1);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }
}
