/*
 * Shows one animal picture and makes it pulse. The list index travels through the fragment
 * arguments from newInstance to onCreate. onCreateView looks up that Animal in the host
 * ImageDetailActivity's animalList and wires up the image view. onActivityCreated then asks the
 * activity to load the bitmap and starts the pulse. Tapping the picture replays the pulse and
 * calls the activity's stopSong and speak_play. onDestroy cancels pending loading work for the
 * view and clears its drawable.
 */
package com.elrovik.sound.kids.toddler;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elrovik.sound.kids.toddler.common.Animal;

public class ImageDetailFragment extends Fragment {
    private static final String IMAGE_DATA_EXTRA = "resId";
    private int mImageNum;
    private ImageView mImageView;
    private Activity activity;
    private Animal currentAnimal;
    private View v;
    private AnimatorSet animatorSet;


    public static ImageDetailFragment newInstance(int imageResId) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putInt(IMAGE_DATA_EXTRA, imageResId);
        f.setArguments(args);

        return f;
    }

    public ImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // -1 marks a fragment created without arguments, meaning newInstance was not used.
        mImageNum = getArguments() != null ? getArguments().getInt(IMAGE_DATA_EXTRA) : -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.image_detail_fragment, container, false);




        // The cast and lookup need the host to be an ImageDetailActivity whose list already holds
        // this index when the view is created.
        currentAnimal = ((ImageDetailActivity) activity).animalList.get(mImageNum);

        configureImageView();

        // This one set is passed to every pulse, both the first one and each replay after a tap.
        animatorSet = new AnimatorSet();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activity instanceof ImageDetailActivity) {
            // currentAnimal was set in onCreateView, which runs before this callback.
            int imgName = currentAnimal.getImages();

            ((ImageDetailActivity) requireActivity()).loadBitmap(imgName, mImageView);
            onRepeatAnimation(animatorSet);

        }
    }

    private void configureImageView() {
        mImageView = v.findViewById(R.id.imageView);
        mImageView.setOnClickListener(view -> {
            onRepeatAnimation(animatorSet);
            ((ImageDetailActivity) activity).stopSong();
            ((ImageDetailActivity) activity).speak_play();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // mImageView is null if onCreateView never ran, so the cleanup is skipped in that case.
        if (mImageView != null) {
            ImageDetailActivity.cancelWork(mImageView);
            mImageView.setImageDrawable(null);
        }

    }

    /**
     * Scales the image from 1.0 to 1.2 on both axes over 3000 ms. One REVERSE repeat brings it
     * back to 1.0 over another 3000 ms, so with the 500 ms delay a pulse takes 6.5 s.
     */
    private void onRepeatAnimation(AnimatorSet animatorSet) {
        ObjectAnimator animationY = ObjectAnimator.ofFloat(mImageView, "scaleY", 1.0f, 1.2f);
        animationY.setDuration(3000);
        animationY.setRepeatCount(1);
        animationY.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator animationX = ObjectAnimator.ofFloat(mImageView, "scaleX", 1.0f, 1.2f);
        animationX.setDuration(3000);
        animationX.setRepeatCount(1);
        animationX.setRepeatMode(ValueAnimator.REVERSE);

        animatorSet.playTogether(animationX, animationY);
        animatorSet.setStartDelay(500);
        animatorSet.start();
    }

}
