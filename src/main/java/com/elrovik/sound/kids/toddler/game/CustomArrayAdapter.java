/*
 * Feeds a ListView with one row per entry of four parallel string lists, showing line number,
 * score, time and tries side by side. The first list sets the row count through the ArrayAdapter
 * base. getView inflates the row layout only when there is no view to recycle, and caches its four
 * TextViews in a ViewHolder kept as the view's tag.
 */
package com.elrovik.sound.kids.toddler.game;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrovik.sound.kids.toddler.R;

import java.util.ArrayList;

public class CustomArrayAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final ArrayList<String> LineNumber;
	private final ArrayList<String> PlayerScore;
	private final ArrayList<String> PlayerTime;
	private final ArrayList<String> PlayerTries;

	static class ViewHolder {
		private TextView txtLineNumber;
		private TextView txtScore;
		private TextView txtTime;
		private TextView txtTries;
	}

	public CustomArrayAdapter(Activity context, ArrayList<String> LineNumber, ArrayList<String> PlayerScore,
					   ArrayList<String> PlayerTime, ArrayList<String> PlayerTries ) {
		// Only LineNumber backs the base adapter, so its size is the row count; the other three
		// lists must be at least as long, or get(position) throws IndexOutOfBoundsException.
		super(context, R.layout.game_listview_inside_layout, LineNumber);
		this.context = context;
		this.LineNumber = LineNumber;
		this.PlayerScore = PlayerScore;
		this.PlayerTime = PlayerTime;
		this.PlayerTries = PlayerTries;
	}
	
	@NonNull
	@Override
	public View getView(int position, View view, @NonNull ViewGroup parent) {
		// reuse views
		ViewHolder viewHolder;
		// A null view means there is nothing to recycle; otherwise the holder stored by setTag is
		// reused, which skips inflation and the findViewById lookups.
		if (view == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.game_listview_inside_layout, parent, false);
			// configure view holder
			viewHolder.txtLineNumber = view.findViewById(R.id.txtLineNumber);
			viewHolder.txtScore = view.findViewById(R.id.txtScore);
			viewHolder.txtTime = view.findViewById(R.id.txtTime);
			viewHolder.txtTries = view.findViewById(R.id.txtTries);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// fill data
		viewHolder.txtLineNumber.setText(LineNumber.get(position));
		viewHolder.txtScore.setText(PlayerScore.get(position));
		viewHolder.txtTime.setText(PlayerTime.get(position));
		viewHolder.txtTries.setText(PlayerTries.get(position));

		return view;
	}

}
