/*
 * Runs the search screen: the user types a pattern, and startSearch creates a FileSearcher on
 * rootPath whose worker thread calls back into this fragment as its SearchListener. Matches and
 * progress arrive off the UI thread and are passed as messages 100 and 200 to SearchHandler, which
 * updates the adapter and progress bar. Message 300 hides the progress layer when a search ends.
 * The searcher field is non-null only while a search runs, and stop uses the active flag so the
 * FinishListener is told once the worker winds down.
 */
package com.solnezo.grep.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnezo.grep.EditorActivity;
import com.solnezo.grep.R;
import com.solnezo.grep.ui.OverlayLayer;
import com.solnezo.grep.ui.PositionListener;
import com.solnezo.lib.log.PandaLog;
import com.solnezo.lib.util.HandlerUtils;
import com.solnezo.lib.util.InputUtils;

import java.io.File;

/**
 * Manages search operation, results and other user interactions
 * 
 * <br>
 */
public final class SearchFragment extends OverlayLayer implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, TextView.OnEditorActionListener,
		PositionListener, SearchListener {

	private EditText searchInput = null;

	private String rootPath = null;

	/**
	 * Written from the worker thread in onFinished and shouldContinue and read on the UI thread,
	 * hence volatile; null means no search is running.
	 */
	private volatile FileSearcher searcher = null;

	/**
	 * Package-visible so SearchHandler can add matches to it.
	 */
	GrepAdapter adapter = null;

	/**
	 * Cleared by stop; the worker reads it through shouldContinue to decide whether to tear down.
	 */
	private volatile boolean active = true;

	private FinishListener finishListener = null;

	/*
	 * constructor
	 */
	public SearchFragment(Activity parent) {
		super(parent);
	}

	/*
	 * utility
	 */

	void setProgressVisible(boolean visible) {
		View inputLayer = getContentView().findViewById(
				R.id.search_input_layer);
		View progressLayer = getContentView().findViewById(
				R.id.search_progress_layer);
		// If either layer is missing, visibility is left unchanged.
		if (inputLayer == null || progressLayer == null) {
			return;
		}

		if (visible) {
			progressLayer.setVisibility(View.VISIBLE);
			inputLayer.setVisibility(View.GONE);

			// Resets the bar to empty and labels it with the current search text.
			setProgress(0);

			TextView tv = (TextView) getContentView().findViewById(
					R.id.search_progress_text);
			tv.setText(getContext().getString(R.string.text_search,
					searchInput.getText().toString()));

		} else {
			progressLayer.setVisibility(View.GONE);
			inputLayer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Show progress on progress bar
	 * 
	 * @param progress progress in percent
	 */
	void setProgress(int progress) {
		View bg = getContentView().findViewById(R.id.search_progress_bg);
		View src = getContentView().findViewById(R.id.search_progress_src);

		int width = bg.getMeasuredWidth();
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) src.getLayoutParams();
		// Bar width scales with the background's measured width, e.g. 30 percent of 400 px gives
		// 120 px.
		lp.width = progress * width / 100;

		src.setLayoutParams(lp);
	}

	private void startSearch() {
		String pattern = searchInput.getText().toString();
		InputUtils.hideSoftInput(searchInput);

		// While a search is running this does nothing, so repeated taps never start a second
		// searcher.
		if (searcher == null) {

			setProgressVisible(true);
			adapter.clear();
			// notifyDataSetChanged copies the now-empty path list size into the adapter's count.
			adapter.notifyDataSetChanged();

			searcher = new FileSearcher(pattern);
			searcher.setListener(this);

			// Listing and searching both happen on the loader thread started here.
			searcher.start(rootPath);
		}
	}

	/*
	 * api
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.layout_search_list;
	}

	@Override
	protected void bindViews(View contentView) {
		ListView listView = (ListView) contentView
				.findViewById(R.id.search_result_list);
		adapter = new GrepAdapter(getContext());
		// The adapter reports its count back through onPositionSelected to toggle the empty text.
		adapter.setListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		searchInput = (EditText) contentView
				.findViewById(R.id.search_input_edit);
		searchInput.setOnEditorActionListener(this);

		contentView.findViewById(R.id.search_start_button).setOnClickListener(
				this);
		contentView.findViewById(R.id.search_cancel_button).setOnClickListener(
				this);

		// Starts with the input layer shown and the progress layer hidden.
		setProgressVisible(false);
	}

	@Override
	protected void releaseViews() {
		if (adapter != null) {
			// Detaching the adapter listener stops getCount from calling onPositionSelected after
			// the views are released.
			adapter.clearListener();
		}
		finishListener = null;
	}

	public void setFinishListener(FinishListener finishListener) {
		this.finishListener = finishListener;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
		TextView pathText = (TextView) getContentView().findViewById(
				R.id.search_path_text);
		pathText.setText(this.rootPath);
	}

	public void stop() {
		// With active false, the worker's next check calls shouldContinue, which notifies
		// finishListener; when no search is running, it is notified here at once.
		active = false;
		// Read once, since the loader thread may clear the field at any moment.
		FileSearcher running = searcher;
		if (running != null) {
			running.cancel();
		} else if (finishListener != null) {
			finishListener.onFinish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_start_button:
			startSearch();
			break;

		case R.id.search_cancel_button:
			// Only cancels; because active stays true, the worker clears searcher and hides
			// progress through onFinished.
			FileSearcher running = searcher;
			if (running != null)
				running.cancel();
			break;

		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			startSearch();
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		String path = (String) view.getTag();
		if (path != null) {
			File file = new File(path);
			// Files over 1 GiB (1024 * 1024 * 1024 bytes) get a toast instead of being opened in
			// the editor.
			if (file.length() > (1024 * 1024 * 1024)) {
				Toast.makeText(getContext(), R.string.error_file_open,
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(getContext(), EditorActivity.class);
				EditorActivity.putPathExtra(intent, path);
				getContext().startActivity(intent);
			}

		}
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		String path = (String) view.getTag();
		boolean result = false;
		if (path != null) {
			try {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				File file = new File(path);
				MimeTypeMap mime = MimeTypeMap.getSingleton();
				String ext = null;
				String name = file.getName();
				if (name != null) {
					String[] names = name.split("\\.");
					if (names != null) {
						// Extension is the last dot-separated part when the name splits into at
						// least two parts: "notes.txt" gives "txt", "README" gives null.
						ext = (names.length < 2 ? null
								: (names[names.length - 1]));
					}
				}
				String type = mime.getMimeTypeFromExtension(ext);
				PandaLog.logError("mime : " + type);
				i.setDataAndType(Uri.fromFile(file), type);
				getContext().startActivity(i);
				result = true;

			} catch (Exception ex) {
				// Any failure, such as no activity handling the view intent, shows a toast and
				// leaves the result false.
				ex.printStackTrace();
				Toast.makeText(getContext(), R.string.error_file_view,
						Toast.LENGTH_SHORT).show();
			}
		}
		return result;
	}

	@Override
	public void onPositionSelected(int count) {
		View empty = getContentView().findViewById(R.id.search_empty_text);
		if (empty != null) {
			// Called from the adapter's getCount, so the empty text follows the list size.
			if (count == 0) {
				empty.setVisibility(View.VISIBLE);
			} else {
				empty.setVisibility(View.GONE);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.solnezo.grep.ui.search.SearchListener#runSearch(com.solnezo.grep.ui.search.FileSearcher)
	 */
	@Override
	public void runSearch(FileSearcher fileSearcher) {
		// Invoked by ResultLoader on its own thread, so the search runs off the UI thread.
		fileSearcher.search();
	}

	/*
	 * (non-Javadoc)
	 * @see com.solnezo.grep.ui.search.SearchListener#onMatch(java.lang.String)
	 */
	@Override
	public void onMatch(String path) {
		// Called from the worker thread; posting the path lets the adapter change on the handler's
		// thread.
		HandlerUtils.sendMessage(handler, 100, path);
	}

	/*
	 * (non-Javadoc)
	 * @see com.solnezo.grep.ui.search.SearchListener#onProgress(int)
	 */
	@Override
	public void onProgress(int percent) {
		// Progress is posted for the same reason, to move the bar on the handler's thread.
		HandlerUtils.sendMessage(handler, 200, Integer.valueOf(percent));
	}

	/*
	 * (non-Javadoc)
	 * @see com.solnezo.grep.ui.search.SearchListener#onFinished(com.solnezo.grep.ui.search.FileSearcher)
	 */
	@Override
	public void onFinished(FileSearcher fileSearcher) {
		if (fileSearcher != null) {
			// Dropping the listener stops any further callbacks from this searcher.
			fileSearcher.clearListener();
		}
		// Clearing searcher lets startSearch begin a new search.
		searcher = null;
		if (handler != null)
			handler.sendEmptyMessage(300);

		// If stop was called, the finish listener is told the work is over.
		if (!active && finishListener != null) {
			finishListener.onFinish();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.solnezo.grep.ui.search.SearchListener#shouldContinue(com.solnezo.grep.ui.search.FileSearcher)
	 */
	@Override
	public boolean shouldContinue(FileSearcher searcher) {
		// Reached only after cancel; when stop caused it, the searcher is detached and
		// finishListener notified here, and returning false keeps checkRunning from also sending
		// onFinished.
		if (!active) {
			this.searcher = null;
			if (searcher != null) {
				searcher.clearListener();
			}
			if (finishListener != null) {
				finishListener.onFinish();
			}
		}
		return active;
	}

	/**
	 * The default Handler constructor binds to the looper of the thread that creates this
	 * fragment, and that is where the posted messages are handled.
	 */
	private Handler handler = new SearchHandler(this);

}
