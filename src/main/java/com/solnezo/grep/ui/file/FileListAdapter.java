/*
 * Adapter for the folder browser. loadDirectory fills a synchronized list with the child
 * directories of a path, sorted by path, and puts a parent entry first unless the path is the
 * storage root. It then notifies pathListener. Callers must call notifyDataSetChanged afterwards.
 * getView builds each row and stores its File as the tag, which the click handler reads back.
 */
package com.solnezo.grep.ui.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnezo.grep.R;
import com.solnezo.grep.ui.CommonAdapter;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileListAdapter extends CommonAdapter {
	private String currentPath = null;
	/**
	 * Rows are rebuilt from this list. Each loadDirectory clears it and refills it.
	 */
	private List files = Collections.synchronizedList(new ArrayList());
	private PathListener pathListener = null;

	public FileListAdapter(Context context) {
		super(context);
		// Runs before any PathListener is attached, so the first load raises no callback.
		loadDirectory(getRootPath());
	}

	/**
	 * The loop keeps the last nonzero whole quotient. 1536 gives 1536 and then 1 with index 1, so
	 * the result is "1KB" because the fraction is dropped. 0 gives "0Byte". Sizes of 1024 GB or
	 * more need index 4, which is past the unit array; the exception is caught and null is
	 * returned.
	 */
	private static String formatSize(long size) {
		String sizeStr = null;
		try {
			String[] units = { "Byte", "KB", "MB", "GB" };
			double divider = 1024.0D;
			int factor = 0;
			int unitIndex = 0;
			double fileSize;
			for (fileSize = 0.0D; size / divider > 0.0; ++factor) {
				fileSize = size;
				size = (long) (size / divider);
				unitIndex = factor;
			}

			NumberFormat nf = NumberFormat.getInstance();
			String fileSizeStr = nf.format(fileSize);
			sizeStr = (new StringBuilder(fileSizeStr))
					.append(units[unitIndex]).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sizeStr;
	}

	private static String getRootPath() {
		// Falls back to a fixed mount path when the storage directory path is empty.
		String rootPath = Environment.getExternalStorageDirectory().getPath();
		if (TextUtils.isEmpty(rootPath)) {
			rootPath = "/mnt/sdcard";
		}
		return rootPath;
	}

	public final void setPathListener(PathListener pathListener) {
		this.pathListener = pathListener;
	}

	public final void loadDirectory(String path) {
		currentPath = path;
		files.clear();
		File file = new File(currentPath);
		// Only directories are listed. A null result, as for an unreadable path, leaves only the
		// parent entry.
		File[] sub = file.listFiles(new DirectoryFilter(this));
		List dirs = new ArrayList();
		if (!isRoot()) {
			// The parent entry is kept out of the sort so that it stays at index 0.
			dirs.add(new File(file.getParent()));
		}
		if (null != sub) {
			List subList = Arrays.asList(sub);
			if (subList != null) {
				// Arrays.asList is backed by the array, so this sorts sub in place.
				Collections.sort(subList, new FileComparator());
				dirs.addAll(subList);
			}
		}
		files.addAll(dirs);
		if (null != pathListener) {
			pathListener.onPathChanged(currentPath);
		}
	}

	@Override
	public final void clearListener() {
		super.clearListener();
		pathListener = null;
	}

	public final String getPath() {
		return currentPath;
	}

	public final boolean isRoot() {
		// An exact string match against the storage root, so another spelling of the same folder
		// does not count as the root.
		return getRootPath().equals(currentPath);
	}

	@Override
	public int getCount() {
		return files == null ? 0 : files.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Reuses a recycled row and inflates a new one only when none is given.
		if (view == null) {
			view = inflate(R.layout.item_file);
		}
		File f = (File) files.get(position);
		ImageView fileIconImage = (ImageView) view
				.findViewById(R.id.file_icon_image);
		TextView fileNameText = (TextView) view.findViewById(R.id.file_name_text);
		TextView fileSize = (TextView) view.findViewById(R.id.file_size_text);
		if (f.isDirectory()) {
			fileIconImage.setBackgroundResource(R.drawable.btn_folder);
			fileSize.setVisibility(View.GONE);
		} else {
			fileIconImage.setBackgroundResource(R.drawable.btn_file);
			fileSize.setVisibility(View.VISIBLE);
			fileSize.setText(formatSize(f.length()));
		}
		// Index 0 is the parent entry exactly when this is not the root, so it is labelled "..".
		if (position == 0 && !isRoot()) {
			fileNameText.setText("..");
		} else {
			fileNameText.setText(f.getName());
		}
		// onItemClick reads this tag back to decide between navigating and opening.
		view.setTag(f);
		return view;
	}

}
