package com.solnezo.grep.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnezo.grep.R;
import com.solnezo.grep.ui.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter listing the paths of files found by a search <br>
 *
 * @see CommonAdapter
 */
public class GrepAdapter extends CommonAdapter {

	/**
	 * Constructor
	 * @param context the context used to inflate the list items
	 */
	public GrepAdapter(Context context) {
		super(context);
	}

	/**paths of files to list*/
	private List paths = Collections.synchronizedList(new ArrayList());

	/**
	 * Add path to list
	 * @param path a file path to add
	 */
	public final void addPath(String path) {
		this.paths.add(path);
	}

	/**number of files in list*/
	private int count = 0;

	/**
	 * Clear the list
	 */
	public final void clear() {
		count = 0;
		paths.clear();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// The listener receives the item count, not a position, and uses it to show or hide the
		// empty text.
		if (getListener() != null) {
			getListener().onPositionSelected(count);
		}
		return count;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(R.layout.item_search);
		}

		TextView nameText = (TextView) convertView.findViewById(R.id.file_name_text);
		TextView pathText = (TextView) convertView.findViewById(R.id.file_path_text);

		File file = new File((String) paths.get(position));
		nameText.setText(file.getName());
		pathText.setText(file.getPath());
		// The tag holds the full path that the click handlers in SearchFragment read back.
		convertView.setTag(file.getPath());
		return convertView;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#notifyDataSetChanged()
	 */
	@Override
	public void notifyDataSetChanged() {
		// count follows paths only here, so rows added by addPath stay hidden until this runs and
		// the list view never sees a size it was not told about.
		count = paths.size();
		super.notifyDataSetChanged();
	}
}
