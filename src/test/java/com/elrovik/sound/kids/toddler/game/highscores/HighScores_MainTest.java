/*
 * Checks the high scores screen reached from the fourth category: each difficulty tab lists only
 * that category's scores for its level, highest first. The delete menu removes one level's scores
 * for that category and leaves the rest. The screen keeps its category when it is recreated, even
 * after another category's scores screen is started. Scores are written straight into the database
 * beforehand, and counts are read back from it to check deletion.
 */
package com.elrovik.sound.kids.toddler.game.highscores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.Screens;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HighScores_MainTest {

  private final DatabaseOpenHelper db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());

  @Test
  public void listsScoresByLevelAndDeletesOneLevel() {
    // The third argument is the level and the fifth the category, as the count checks below read
    // them; three level-1 scores go into category 4 in mixed order.
    db.insertScore(300, "0:40", 1, 9, 4);
    db.insertScore(900, "0:20", 1, 6, 4);
    db.insertScore(500, "0:30", 1, 7, 4);
    db.insertScore(700, "0:50", 2, 10, 4);
    db.insertScore(800, "1:10", 3, 16, 4);
    // The highest score is in category 1, so the category-4 list must leave it out.
    db.insertScore(999, "0:10", 1, 6, 1);
    Activity menu = Screens.launch();
    menu.findViewById(R.id.imageButton4).performClick();
    Activity category = Screens.next(menu);
    category.findViewById(R.id.button_high_scores).performClick();
    HighScores_Main scores = Screens.next(category);
    SlidingTabsColorsFragmentHighScores tabs = (SlidingTabsColorsFragmentHighScores)
        scores.getSupportFragmentManager().findFragmentById(R.id.sample_content_fragment);
    // Page 0 shows level 1, highest first: 900, 500, 300, with no 999 from category 1.
    assertEquals(Arrays.asList("900", "500", "300"), shown(tabs, 0));

    // The sliding tabs layout's first child is the strip holding one view per tab in page order,
    // so its child 1 is the second tab.
    ViewGroup strip = (ViewGroup) ((ViewGroup) tabs.getView().findViewById(R.id.sliding_tabs)).getChildAt(0);
    strip.getChildAt(1).performClick();
    assertEquals(1, tabs.mViewPager.getCurrentItem());
    assertEquals(Arrays.asList("700"), shown(tabs, 1));

    // On the medium tab, delete the easy scores, then go back to the easy tab.
    scores.findViewById(R.id.highscore_delete).performClick();
    // Picks the menu item from the popup the delete button just opened, as a tap would.
    ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete_easy, 0);
    // Only level 1 of category 4 is emptied; the other levels and category 1's level-1 score
    // remain.
    assertEquals(0, count(1, 4));
    assertEquals(1, count(2, 4));
    assertEquals(1, count(3, 4));
    assertEquals(1, count(1, 1));
    strip.getChildAt(0).performClick();
    // Returning to page 0 shows an empty list, so that page does not keep the deleted rows.
    assertEquals(new ArrayList<String>(), shown(tabs, 0));
  }

  /** Recreated, and with another category's scores opened after it, the screen lists and deletes its own category's. */
  @Test
  public void recreatedScreenKeepsItsCategory() {
    db.insertScore(300, "0:40", 1, 9, 4);
    db.insertScore(999, "0:10", 1, 6, 1);
    // Builds the screen from the intent the fourth category's screen would start, takes it through
    // setup, then recreates it.
    ActivityController<HighScores_Main> controller =
        Robolectric.buildActivity(HighScores_Main.class, scoresIntent(R.id.imageButton4)).setup().recreate();
    // A category-1 scores screen started afterwards must not change the category the recreated
    // screen uses.
    Screens.start(scoresIntent(R.id.imageButton1));
    HighScores_Main scores = controller.get();
    assertEquals(Arrays.asList("300"), shown((SlidingTabsColorsFragmentHighScores)
        scores.getSupportFragmentManager().findFragmentById(R.id.sample_content_fragment), 0));
    scores.findViewById(R.id.highscore_delete).performClick();
    ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.delete_easy, 0);
    assertEquals(0, count(1, 4));
    assertEquals(1, count(1, 1));
  }

  /** The intent the category screen behind the main menu button starts for its high scores. */
  private static Intent scoresIntent(int categoryButton) {
    Activity menu = Screens.launch();
    menu.findViewById(categoryButton).performClick();
    Activity category = Screens.next(menu);
    category.findViewById(R.id.button_high_scores).performClick();
    // The intent is only recorded, not launched, so the caller can build the activity itself.
    return shadowOf(category).getNextStartedActivity();
  }

  /** The scores listed on the page at the position, below the header row. */
  private static List<String> shown(SlidingTabsColorsFragmentHighScores tabs, int position) {
    // A FragmentPagerAdapter tags each page fragment as "android:switcher:" plus the pager id and
    // the position.
    ListFragment page = (ListFragment) tabs.getChildFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    ListView list = page.getListView();
    ListAdapter adapter = list.getAdapter();
    List<String> scores = new ArrayList<>();
    // Starts at 1 because row 0 is the header.
    for (int i = 1; i < adapter.getCount(); i++) {
      scores.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.txtScore)).getText().toString());
    }
    return scores;
  }

  private int count(int level, int category) {
    // The helper is opened for reading before the query and closed once the count is taken.
    db.openRead();
    Cursor cursor = db.getAllScores(level, category);
    int count = cursor.getCount();
    cursor.close();
    db.close();
    return count;
  }
}
