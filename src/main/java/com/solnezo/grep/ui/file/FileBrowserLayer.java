/*
 * Overlay that browses folders, starting at the storage root. FileListAdapter holds the current
 * path and entries. Tapping a folder reloads the adapter, and tapping anything else goes to
 * openListener. The adapter calls back onPathChanged to update the path label.
 */
package com.solnezo.grep.ui.file;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnezo.grep.R;
import com.solnezo.grep.ui.OverlayLayer;

import java.io.File;

public final class FileBrowserLayer extends OverlayLayer implements
		AdapterView.OnItemClickListener, PathListener {
	private FileListAdapter adapter;
	private FileOpenListener openListener;
	private TextView pathText;

	public FileBrowserLayer(Activity activity) {
		super(activity);
		adapter = null;
		openListener = null;
		pathText = null;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.layout_file_list;
	}

	@Override
	protected final void bindViews(View contentView) {
		ListView listView = (ListView) contentView.findViewById(R.id.file_list);
		pathText = (TextView) contentView.findViewById(R.id.folder_path_text);
		// The adapter exists only after show has run. navigateUp dereferences it without a check,
		// so show must come first.
		adapter = new FileListAdapter(getContext());
		adapter.setPathListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Set by hand because the adapter loaded the root in its constructor before this listener
		// was attached.
		pathText.setText(adapter.getPath());
	}

	@Override
	protected final void releaseViews() {
		openListener = null;
		if (null != adapter) {
			adapter.clearListener();
		}
	}

	public final String getCurrentPath() {
		String path = null;
		if (null != adapter) {
			path = adapter.getPath();
		}
		return path;
	}

	public final boolean navigateUp() {
		// At the root it returns false, which lets the caller handle back itself.
		boolean isRoot = adapter.isRoot();
		if (isRoot) {
			return false;
		} else {
			File file = new File(adapter.getPath());
			adapter.loadDirectory(file.getParent());
			adapter.notifyDataSetChanged();
			return true;
		}
	}

	public final void setOpenListener(FileOpenListener fileOpenListener) {
		openListener = fileOpenListener;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The File was attached to the row as its tag by getView.
		File file = (File) view.getTag();
		if (file != null) {
			if (file.isDirectory()) {
				if (null != adapter) {
					adapter.loadDirectory(file.getPath());
					adapter.notifyDataSetChanged();
				}
			} else {
				// openListener must be set before a non-directory row is tapped.
				openListener.onFileOpened(file.getPath());
			}
		}
	}

	@Override
	public final void onPathChanged(String path) {
		if (null != pathText && !TextUtils.isEmpty(path)) {
			// Reads the adapter path, which loadDirectory has already set to the same value as the
			// argument.
			pathText.setText(adapter.getPath());
		}
	}
}
