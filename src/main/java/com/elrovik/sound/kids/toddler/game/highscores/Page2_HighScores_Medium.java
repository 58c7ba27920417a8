/*
 * Lists the level-2 high scores of the category that HighScores_Main holds, with a header row
 * first. onCreateView reads that category and wraps four parallel string lists in the adapter.
 * onResume then clears the adapter, sets it on the list and rebuilds the rows from the database,
 * and HighScores_Main calls the same onResume after clearing medium scores.
 */
package com.elrovik.sound.kids.toddler.game.highscores;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.ListFragment;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.DatabaseOpenHelper;
import com.elrovik.sound.kids.toddler.game.CustomArrayAdapter;

import java.util.ArrayList;

/**
 * A {@link ListFragment} that displays high score details (PlayerTime, Score & Number of tries).
 */

public class Page2_HighScores_Medium extends ListFragment {


    /**
     * Each list is one column of the table: row i is made of element i of all four lists, so their
     * lengths must stay equal.
     */
    private final ArrayList<String> LineNumber = new ArrayList<>();
    private final ArrayList<String> PlayerScore = new ArrayList<>();
    private final ArrayList<String> PlayerTime = new ArrayList<>();
    private final ArrayList<String> PlayerTries = new ArrayList<>();
    private CustomArrayAdapter adapter;
    private int category_id = 1;
    private String Score;
    private String Time;
    private String Tries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here rather than at construction, so the page uses the category that its
        // HighScores_Main set in onCreate.
        category_id = ((HighScores_Main) requireActivity()).category_id;
        adapter = new CustomArrayAdapter(getActivity(),
                LineNumber, PlayerScore, PlayerTime, PlayerTries);
        Time = getResources().getString(R.string.mTime);
        // The labels are read once here and reused by every later get_Scores call as the header
        // cells.
        Score = getResources().getString(R.string.mScore);
        Tries = getResources().getString(R.string.mTries);
        return inflater.inflate(R.layout.game_highscores, container,
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers an onResume that comes before onCreateView has built the adapter.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        setListAdapter(adapter);
        get_Scores();
    }

    private void get_Scores() {
        LineNumber.add("  ");
        PlayerScore.add(Score);
        PlayerTime.add(Time);
        PlayerTries.add(Tries);
        DatabaseOpenHelper dbConnector = new DatabaseOpenHelper(getActivity());
        dbConnector.openRead();

        // Level 2 matches tab position 1 and the level HighScores_Main deletes for the medium
        // entry. Rows are shown in the order the cursor returns them.
        Cursor cursor = dbConnector.getAllScores(2, category_id);
        if (cursor.moveToFirst()) {
            int count = 0;
            do {
                //create the item mapping
                int score = cursor.getInt(1);
                String time = cursor.getString(2);
                // The score, time and tries come from columns 1, 2 and 4; columns 0 and 3 are not
                // shown.
                int tries = cursor.getInt(4);

                //Add the items to the list
                LineNumber.add(++count + ") ");
                PlayerScore.add(String.valueOf(score));
                PlayerTime.add(time + " ");
                PlayerTries.add("  " + tries + "  ");
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbConnector.close();
    }
}
