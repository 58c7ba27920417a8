/*
 * Walks from the main menu's second button through the category screen's gallery button into the
 * gallery. It checks that the first animal's sound plays and its picture loads. A tap on the
 * picture must end that sound and play the animal's spoken name, and turning to the next page must
 * play the second animal's sound. Every MediaPlayer the app creates is recorded in creation order,
 * so the newest one is always the clip under test.
 */
package com.elrovik.sound.kids.toddler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elrovik.sound.kids.toddler.common.Animal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailActivityTest {

  /**
   * Filled by the create listener in creation order; last() reads the newest entry.
   */
  private final List<MediaPlayer> players = new ArrayList<>();

  @Test
  public void galleryShowsThePicturePlaysTheSoundAndTheNameOnTap() throws InterruptedException {
    // Clips long enough to be still playing after the page's pulse animation has run the clock on.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    Activity menu = Screens.launch();
    menu.findViewById(R.id.imageButton2).performClick();
    Activity category = Screens.next(menu);
    category.findViewById(R.id.button_gallery).performClick();
    ImageDetailActivity gallery = Screens.next(category);
    // The gallery reached from the second button holds 36 animals, the count
    // DatabaseOpenHelperTest expects for category 2.
    assertEquals(36, gallery.animalList.size());
    Animal first = gallery.animalList.get(0);
    assertPlaying(first.getSounds());

    ImageView picture = shownPicture(gallery);
    // The picture loads asynchronously. The loop sleeps and drains the main looper until a
    // drawable appears or 10 s pass. A picture still missing after that fails at getBitmap below.
    long deadline = System.currentTimeMillis() + 10_000;
    while (picture.getDrawable() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    BitmapDrawable drawable = (BitmapDrawable) picture.getDrawable();
    assertEquals(first.getImages(), shadowOf(drawable.getBitmap()).getCreatedFromResId());

    // Taken before the tap, because the tap creates a new player for the name and last() then
    // moves on to it.
    MediaPlayer sound = last();
    picture.performClick();
    // END means the sound's player was released, not only paused.
    assertEquals(State.END, shadowOf(sound).getState());
    assertPlaying(first.getSpeaks());

    ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(1);
    // Changing the page creates a player for the new page's animal, so last() is that player.
    assertPlaying(gallery.animalList.get(1).getSounds());
  }

  /** The page's fragment is the only one resumed (the pager resumes only the current page). */
  private static ImageView shownPicture(ImageDetailActivity gallery) {
    for (Fragment page : gallery.getSupportFragmentManager().getFragments()) {
      if (page.isResumed()) {
        return (ImageView) page.getView();
      }
    }
    throw new AssertionError("no page shown");
  }

  private MediaPlayer last() {
    // Throws when no player has been created yet.
    return players.get(players.size() - 1);
  }

  private void assertPlaying(int clip) {
    assertEquals(clip, shadowOf(last()).getSourceResId());
    assertTrue(last().isPlaying());
  }
}
