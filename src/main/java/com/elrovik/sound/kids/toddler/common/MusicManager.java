/*
 * Plays one looping background track at a time from a shared, static set of MediaPlayer objects,
 * one per music type, each created on first use and reused after that. start begins a track only
 * when nothing is playing, so switching tracks needs a pause first. pause and release record the
 * stopped track in previousMusic. release stops and frees every player and empties the map, so
 * later starts create fresh players.
 */
package com.elrovik.sound.kids.toddler.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.elrovik.sound.kids.toddler.R;

import java.util.Collection;
import java.util.HashMap;

public class MusicManager {

  private static final String TAG = "MusicManager";

  public static final int MUSIC_MENU = 0;
  public static final int MUSIC_GAME = 1;
  public static final int MUSIC_QUIZ = 2;
  private static final int MUSIC_PREVIOUS = -1;

  /**
   * Keyed by the MUSIC_ constants and shared by all callers, because every member is static.
   */
  private static final HashMap<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();

  private static int currentMusic = -1;
  private static int previousMusic = -1;

  public static void start(Context context, int musicType) {

    start(context, musicType, false);
  }

  private static void start(Context context, int musicType, boolean isOpening) {
    // The public start always passes false, so any current track blocks the call: with MUSIC_MENU
    // playing, start(ctx, MUSIC_GAME) does nothing until pause() sets currentMusic back to -1.
    if(!isOpening && (currentMusic > -1)) {
      return;
    }

    if(musicType == MUSIC_PREVIOUS) {
      musicType = previousMusic;
    }

    if(currentMusic == musicType) {
      return;
    }

    if(currentMusic != -1) {
      previousMusic = currentMusic;
      pause();
    }
    currentMusic = musicType;

    MediaPlayer player = players.get(musicType);
    if(player != null) {
      if(!player.isPlaying()) {
        player.start();
      }
    } else {
      switch(musicType) {
        case MUSIC_MENU:
          player = MediaPlayer.create(context, R.raw.song_main_menu);
          player.setVolume(0.3f, 0.3f);
          break;
        case MUSIC_GAME:
          player = MediaPlayer.create(context, R.raw.asong_spring);
          player.setVolume(1.0f, 1.0f);
          break;
        case MUSIC_QUIZ:
          player = MediaPlayer.create(context, R.raw.asong_summer);
          player.setVolume(0.6f, 0.6f);
          break;
        default:
          // Unknown type: the player is created but neither stored nor started
          player = MediaPlayer.create(context, R.raw.song_main_menu);
          player.setVolume(1.0f, 1.0f);
          return;
      }

      players.put(musicType, player);

      try {
        player.setLooping(true);
        player.start();
      } catch(Exception ex) {
        Log.e(TAG, ex.getMessage(), ex);
      }
    }
  }

  public static void pause() {
    for(MediaPlayer player : players.values()) {
      if(player.isPlaying()) {
        player.pause();
      }
    }

    if(currentMusic != -1) {
      previousMusic = currentMusic;
    }

    currentMusic = -1;
  }

  public static void release() {
    // The local name shadows the field, but values() is a live view, so clearing it below removes
    // every mapping from the map itself.
    Collection<MediaPlayer> players = MusicManager.players.values();
    for(MediaPlayer player : players) {
      try {
        if(player != null) {
          if(player.isPlaying()) {
            player.stop();
          }
          player.release();
        }
      } catch(Exception ignored) {
      }
    }
    players.clear();

    if(currentMusic != -1) {
      previousMusic = currentMusic;
    }
    currentMusic = -1;
  }

}
