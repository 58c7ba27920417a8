/*
 * Holds one animal's record as eight int fields and moves it between Android components as a
 * Parcel. Values go in through the constructors or setters and come out through the getters.
 * writeToParcel and the private Parcel constructor must stay in step, because each field is
 * written and read back as an int in the same fixed order.
 */
package com.elrovik.sound.kids.toddler.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Animal implements Parcelable {

	private int mAnimal_ID;
	private int mAnimalName;
	private int mImages;
	private int mImageSize;
	private int mSounds;
	private int mFavoriteStatus;
	private int mSpeaks;
	private int mLanguageSoundAvailability;

	/**
	 * Leaves every field at zero; callers fill them in through the setters.
	 */
	public Animal() {
	}

	/**
	 * Sets every field except the ID, which stays zero until setAnimal_ID is called.
	 */
	public Animal(int animalName, int images, int imageSize, int sounds,
				  int favoriteStatus, int speaks, int languageSoundAvailability){
		this.mAnimalName=animalName;
		this.mImages=images;
		this.mImageSize=imageSize;
		this.mSounds=sounds;
		this.mFavoriteStatus=favoriteStatus;
		this.mSpeaks=speaks;
		this.mLanguageSoundAvailability=languageSoundAvailability;


	}

	/**
	 * Reads the ints in exactly the order writeToParcel wrote them; adding, removing or reordering
	 * a field in one method but not the other shifts every later value into the wrong field.
	 */
	private Animal(Parcel in) {
		this.mAnimal_ID = in.readInt();
		this.mAnimalName = in.readInt();
		this.mImages = in.readInt();
		this.mImageSize = in.readInt();
		this.mSounds = in.readInt();
		this.mFavoriteStatus = in.readInt();
		this.mSpeaks = in.readInt();
		this.mLanguageSoundAvailability = in.readInt();
	}

	public int getAnimal_ID() {
		return mAnimal_ID;
	}

	public void setAnimal_ID(int animal_ID) {
		this.mAnimal_ID = animal_ID;
	}

	public int getAnimalName() {
		return mAnimalName;
	}

	public void setAnimalName(int animalName) {
		this.mAnimalName = animalName;
	}

	public int getImages() {
		return mImages;
	}

	public void setImages(int images) {
		this.mImages = images;
	}

	public int getImageSize() {
		return mImageSize;
	}

	public void setImageSize(int imageSize) {
		this.mImageSize = imageSize;
	}

	public int getSounds() {
		return mSounds;
	}

	public void setSounds(int sounds) {
		this.mSounds = sounds;
	}

	public int getFavoriteStatus() {
		return mFavoriteStatus;
	}

	public void setFavoriteStatus(int favoriteStatus) {
		this.mFavoriteStatus = favoriteStatus;
	}

	public int getSpeaks() {
		return mSpeaks;
	}

	public void setSpeaks(int speaks) {
		this.mSpeaks = speaks;
	}

	public int getLanguageSoundAvailability() {
		return mLanguageSoundAvailability;
	}

	public void setLanguageSoundAvailability(int languageSoundAvailability) {
		this.mLanguageSoundAvailability = languageSoundAvailability;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.mAnimal_ID);
		dest.writeInt(this.mAnimalName);
		dest.writeInt(this.mImages);
		dest.writeInt(this.mImageSize);
		dest.writeInt(this.mSounds);
		dest.writeInt(this.mFavoriteStatus);
		dest.writeInt(this.mSpeaks);
		dest.writeInt(this.mLanguageSoundAvailability);
	}

	/**
	 * Lets the platform rebuild Animal objects, and arrays of them, from a Parcel through the
	 * private constructor.
	 */
	public static final Parcelable.Creator<Animal> CREATOR = new Parcelable.Creator<Animal>() {
		public Animal createFromParcel(Parcel in) {
			return new Animal(in);
		}

		public Animal[] newArray(int size) {
			return new Animal[size];
		}
	};
}
