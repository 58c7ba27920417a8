/*
 * Holds a puzzle ID and two int image values with plain getters and setters; because no
 * constructor is defined, every field starts at zero until its setter runs.
 */
package com.elrovik.sound.kids.toddler.common;

public class PuzzleObject{

    private int mPuzzle_ID;
    private int mImageNormal;
    private int mImageShadow;

    public int getmPuzzle_ID() {
        return mPuzzle_ID;
    }

    public void setmPuzzle_ID(int mPuzzle_ID) {
        this.mPuzzle_ID = mPuzzle_ID;
    }

    public int getmImageNormal() {
        return mImageNormal;
    }

    public void setmImageNormal(int mImageNormal) {
        this.mImageNormal = mImageNormal;
    }

    public int getmImageShadow() {
        return mImageShadow;
    }

    public void setmImageShadow(int mImageShadow) {
        this.mImageShadow = mImageShadow;
    }

    public void setmPuzzleName(int puzzleAnimal) {

    }
}
