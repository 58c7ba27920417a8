/*
 * Checks DatabaseOpenHelper's public queries on a freshly seeded database: the category lists and
 * their counts, the per-language lists with their sound flag, the favourite flag, scores by level
 * and category, and rebuilding on a version change. Each test builds its own helper on the test
 * application. assertFavourites and scores compare query results against the expected ids or
 * values, and ids reduces a list of animals to a sorted id set.
 */
package com.elrovik.sound.kids.toddler.common;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The public calls on a freshly seeded database, as the screens and other callers make them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenHelperTest {

  /**
   * The expected sizes of categories 1 to 4, indexed by category minus 1. Category 1, with 90,
   * holds every animal.
   */
  private static final int[] CATEGORY_SIZES = {90, 36, 16, 16};

  private final DatabaseOpenHelper db = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());

  @Test
  public void categoryListsAgreeWithTheirCounts() {
    for (int category = 1; category <= 4; category++) {
      int size = CATEGORY_SIZES[category - 1];
      List<Animal> animals = db.getAllAnimalList(category);
      assertEquals(size, animals.size());
      // The id set being the same size as the list proves that no animal appears twice.
      assertEquals(size, ids(animals).size());
      assertEquals(size, db.listrowcount(category));
    }
  }

  @Test
  public void languageListsCarryTheSeededSoundAvailability() {
    // Category 1 holds every animal, so this reads all 900 language rows.
    Set<Integer> animals = ids(db.getAllAnimalList(1));
    for (int language = 1; language <= 10; language++) {
      // The third argument 0 returns the whole category. assertFavourites passes 1, and that
      // returns only the favourites.
      List<Animal> list = db.getAllAnimalListNew(1, language, 0);
      assertEquals(90, list.size());
      assertEquals(90, db.listRowCountNew(1, language, 0));
      assertEquals(animals, ids(list));
      for (Animal animal : list) {
        // en (1) and tr (2) have the sounds.
        assertEquals(language <= 2 ? 1 : 0, animal.getLanguageSoundAvailability());
      }
    }
  }

  @Test
  public void favouritesFollowTheFlagInEveryCategoryOfTheAnimal() {
    db.updateFavorites_Status(25, 1); // in categories 1 to 4
    db.updateFavorites_Status(4, 1); // in categories 1 and 4
    // The flag is read per category, so animal 4 shows only in categories 1 and 4.
    assertFavourites(1, 4, 25);
    assertFavourites(2, 25);
    assertFavourites(3, 25);
    assertFavourites(4, 4, 25);

    // Clearing animal 25 removes it from every category at once, which leaves category 2 empty.
    db.updateFavorites_Status(25, 0);
    assertFavourites(1, 4);
    assertFavourites(2);
    assertFavourites(4, 4);
  }

  @Test
  public void scoresComeHighestFirstForTheirLevelAndCategory() {
    // Three scores for level 1 in category 2 are inserted out of order. Two decoys differ only in
    // level or in category.
    db.insertScore(50, "00:30", 1, 9, 2);
    db.insertScore(90, "00:12", 1, 6, 2);
    db.insertScore(70, "00:20", 1, 7, 2);
    db.insertScore(99, "00:10", 2, 6, 2);
    db.insertScore(95, "00:11", 1, 6, 3);
    // The scores come back highest first: 90, 70, 50.
    assertEquals(List.of(90, 70, 50), scores(1, 2));

    // Only level 1 in category 2 is cleared; the decoys remain.
    db.deleteScores(1, 2);
    assertEquals(List.of(), scores(1, 2));
    assertEquals(List.of(99), scores(2, 2));
    assertEquals(List.of(95), scores(1, 3));
  }

  @Test
  public void aNewVersionRebuildsAndReseedsEveryTable() {
    // The stored version is set to 3 and the helper closed, so the next helper opens on a
    // differing version and must come up with full, reseeded tables.
    db.getWritableDatabase().setVersion(3);
    db.close();
    DatabaseOpenHelper upgraded = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());
    assertEquals(90, upgraded.listRowCountNew(1, 1, 0));
    assertEquals(CATEGORY_SIZES[1], upgraded.listrowcount(2));
  }

  private void assertFavourites(int category, Integer... animals) {
    Set<Integer> expected = new TreeSet<>(List.of(animals));
    assertEquals(expected, ids(db.getFavoriAnimalList(1, category)));
    // Language 2 with the flag 1 must return the same favourites as getFavoriAnimalList.
    assertEquals(expected, ids(db.getAllAnimalListNew(category, 2, 1)));
    assertEquals(expected.size(), db.listRowCountNew(category, 2, 1));
  }

  private List<Integer> scores(int level, int category) {
    List<Integer> scores = new ArrayList<>();
    // openRead comes before getAllScores, and the cursor is closed before the helper.
    db.openRead();
    Cursor cursor = db.getAllScores(level, category);
    while (cursor.moveToNext()) {
      // Column 1 holds the score value.
      scores.add(cursor.getInt(1));
    }
    cursor.close();
    db.close();
    return scores;
  }

  private static Set<Integer> ids(List<Animal> animals) {
    Set<Integer> ids = new TreeSet<>();
    for (Animal animal : animals) {
      ids.add(animal.getAnimal_ID());
    }
    return ids;
  }
}
