// Stand-in for the Leonids particle library (com.plattysoft.leonids), written for this project: no physics.
// It shows its particle image once, centred on the emit point, over the activity's content for the time to live.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.ScaleModifier;

public class ParticleSystem {

    private final ViewGroup mParentView;
    private final ImageView mImage;
    private final long mTimeToLive;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        mParentView = activity.findViewById(android.R.id.content);
        mImage = new ImageView(activity);
        mImage.setImageResource(drawableResId);
        mTimeToLive = timeToLive;
    }

    // The settings are taken for chaining and ignored.
    public ParticleSystem setScaleRange(float minScale, float maxScale) { return this; }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) { return this; }

    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) { return this; }

    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) { return this; }

    public ParticleSystem setRotationSpeed(float rotationSpeed) { return this; }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) { return this; }

    public ParticleSystem setAcceleration(float acceleration, int angle) { return this; }

    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) { return this; }

    public ParticleSystem setFadeOut(long duration) { return this; }

    public ParticleSystem addModifier(ScaleModifier modifier) { return this; }

    /** Shows the image at the centre of the emitter view. */
    public void oneShot(View emitter, int numParticles) {
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        emit(location[0] + emitter.getWidth() / 2, location[1] + emitter.getHeight() / 2, numParticles);
    }

    /** Shows the image at the point given in window coordinates. */
    public void emit(int emitterX, int emitterY, int particlesPerSecond) {
        if (mImage.getParent() == null) {
            mParentView.addView(mImage, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        updateEmitPoint(emitterX, emitterY);
        mParentView.postDelayed(this::stopEmitting, mTimeToLive);
    }

    public void updateEmitPoint(int emitterX, int emitterY) {
        int[] parentLocation = new int[2];
        mParentView.getLocationInWindow(parentLocation);
        mImage.setX(emitterX - parentLocation[0] - mImage.getDrawable().getIntrinsicWidth() / 2f);
        mImage.setY(emitterY - parentLocation[1] - mImage.getDrawable().getIntrinsicHeight() / 2f);
    }

    public void stopEmitting() {
        mParentView.removeView(mImage);
    }
}
