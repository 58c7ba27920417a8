package com.elrovik.sound.kids.toddler;

import com.elrovik.sound.kids.toddler.common.MusicManager;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Sound set-up shared by the tests: Robolectric's MediaPlayer plays a clip only when it knows its length. */
public final class TestMedia {

  private TestMedia() {
  }

  /** Every clip lasts one second and is ready at once. */
  public static void registerClips() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
  }

  /** MusicManager keeps static players; each test starts without them. */
  public static void releaseMusic() {
    MusicManager.release();
  }
}
