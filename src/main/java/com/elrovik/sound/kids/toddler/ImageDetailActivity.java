package com.elrovik.sound.kids.toddler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrovik.sound.kids.toddler.common.Animal;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.common.LocaleHelper;

import java.util.List;

/**
 * Animal gallery: one ImageDetailFragment page an animal of the category in extra "CategoryID",
 * opening at extra "position". Showing a page plays the animal's sound.
 */
public class ImageDetailActivity extends AppCompatActivity {

    /**
     * Read by ImageDetailFragment by page position.
     */
    public List<Animal> animalList;
    private ViewPager mPager;
    private MediaPlayer mp;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        // Without extras this is category 1 (all animals) from the first animal.
        Bundle extras = getIntent().getExtras();
        int category_id = extras == null ? 1 : extras.getInt("CategoryID");
        int position = extras == null ? 0 : extras.getInt("position");

        animalList = new DatabaseOpenHelper(this).getAllAnimalList(category_id);

        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return ImageDetailFragment.newInstance(i);
            }

            @Override
            public int getCount() {
                return animalList.size();
            }
        });
        mPager.setCurrentItem(position);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                play(animalList.get(i).getSounds());
            }
        });
        play(animalList.get(mPager.getCurrentItem()).getSounds());
    }

    private void play(int resId) {
        stopSong();
        mp = MediaPlayer.create(this, resId);
        mp.start();
    }

    /**
     * Stops and releases the clip playing, if any.
     */
    public void stopSong() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    /**
     * Plays the spoken name of the animal shown.
     */
    public void speak_play() {
        play(animalList.get(mPager.getCurrentItem()).getSpeaks());
    }

    /**
     * Decodes the picture off the main thread and sets it on the view. A load still pending for the
     * same view is cancelled first.
     */
    public void loadBitmap(int resId, ImageView imageView) {
        cancelWork(imageView);
        BitmapTask task = new BitmapTask(imageView);
        imageView.setTag(task);
        task.execute(resId);
    }

    /**
     * Cancels the load still pending for this view, if any.
     */
    public static void cancelWork(ImageView imageView) {
        if (imageView.getTag() instanceof BitmapTask) {
            ((BitmapTask) imageView.getTag()).cancel(true);
            imageView.setTag(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopSong();
    }

    @Override
    protected void onDestroy() {
        stopSong();
        super.onDestroy();
    }

    /**
     * The view's tag holds its pending task, so a result is set only by the latest load.
     */
    private class BitmapTask extends AsyncTask<Integer, Void, Bitmap> {
        private final ImageView imageView;

        BitmapTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(Integer... resId) {
            return BitmapFactory.decodeResource(getResources(), resId[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (imageView.getTag() == this) {
                imageView.setTag(null);
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
