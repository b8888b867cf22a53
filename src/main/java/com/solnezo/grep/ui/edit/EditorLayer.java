/*
 * Overlay that edits a single text file. loadFile reads the file into content on the calling
 * thread and then messages UpdateHandler, which posts WidthUpdater to the editor to size it and
 * fill in the text. saveFile writes the editor back to the path. The two search buttons and the
 * IME search action select the previous or next case-insensitive match relative to the current
 * selection.
 */
package com.solnezo.grep.ui.edit;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnezo.grep.R;
import com.solnezo.grep.ui.OverlayLayer;
import com.solnezo.lib.util.InputUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public final class EditorLayer extends OverlayLayer implements
		View.OnClickListener, TextView.OnEditorActionListener {
	/**
	 * Package-visible because UpdateHandler and WidthUpdater read it directly.
	 */
	EditText editor;
	private EditText searchInput;
	private String filePath;
	/**
	 * Filled by loadFile and later copied into the editor by WidthUpdater. It is appended to and
	 * never cleared.
	 */
	StringBuilder content;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this layer, so
	 * construct it on the UI thread.
	 */
	private Handler updateHandler;
	/**
	 * Set once the whole file has been read; a file that failed to load is not saved over.
	 */
	private boolean loaded = false;

	public EditorLayer(Activity activity, String filePath) {
		super(activity);
		editor = null;
		searchInput = null;
		content = new StringBuilder();
		// Messages go to the handler from whichever thread calls loadFile.
		updateHandler = new UpdateHandler(this);

		this.filePath = filePath;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.layout_editor;
	}

	@Override
	protected final void bindViews(View contentView) {
		LinearLayout editorLayout = (LinearLayout) contentView.findViewById(R.id.main_edit_layer);
		editorLayout.setWillNotDraw(true);

		editor = (EditText) contentView.findViewById(R.id.editor_main_edit);
		searchInput = (EditText) contentView.findViewById(R.id.search_input_edit);
		searchInput.setOnEditorActionListener(this);
		View prevButton = contentView.findViewById(R.id.search_backward_button);
		prevButton.setOnClickListener(this);
		View nextButton = contentView.findViewById(R.id.search_forward_button);
		nextButton.setOnClickListener(this);
	}

	@Override
	protected final void releaseViews() {

	}

	/**
	 * Each line is stored with a trailing "\n", so CRLF endings become LF and a final newline is
	 * always present. Returns the number of characters read. On an exception it returns whatever
	 * was read up to that point, and loaded stays false.
	 */
	public final int loadFile() {
		try {
			String line;
			File file = new File(filePath);
			FileInputStream fis = new FileInputStream(file);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			long max = file.length();
			for (long read = 0L;; read += line.length()) {
				line = br.readLine();
				if (line == null) {
					break;
				}
				content.append(line).append("\n");
			}
			fis.close();
			br.close();
			loaded = true;
			// 读取完成后通知界面刷新
			updateHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return content.length();
	}

	/**
	 * Writes the editor's text, not content, in the platform default charset; errors are only
	 * logged. An existing file that failed to load is left untouched.
	 */
	public final void saveFile() {
		FileOutputStream fos = null;
		try {
			// The keyboard is hidden before anything else, even when the save is skipped.
			InputUtils.hideSoftInput(editor);
			File file = new File(filePath);
			// The editor holds none of an existing file that failed to load, so it stays as it is.
			if (!loaded && file.exists())
				return;
			// The old file is deleted and a new one is created, so the written text fully replaces
			// it.
			if (file.exists())
				file.delete();
			fos = new FileOutputStream(file);
			String contentString = editor.getText().toString();
			fos.write(contentString.getBytes());
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_backward_button:
			try {
				InputUtils.hideSoftInput(searchInput);
				// The query and the text are both lowercased, which makes the match
				// case-insensitive.
				String query = searchInput.getText().toString().toLowerCase();
				int selectionStart = editor.getSelectionStart();
				// The search starts one character before the selection start so the current match
				// is not found again. For example, with "ab" selected at 10, the search begins at
				// 9. At 0 the start index is -1 and nothing is found.
				int index = editor.getText().toString().toLowerCase()
						.lastIndexOf(query, selectionStart - 1);
				if (index != -1) {
					editor.setSelection(index, index + query.length());
					editor.requestFocus();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.search_forward_button:
			findNext();
			break;
		}
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled;
		// Only the search action is consumed. Any other action returns false so the default
		// handling still runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			findNext();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	private void findNext() {
		try {
			InputUtils.hideSoftInput(searchInput);
			String query = searchInput.getText().toString().toLowerCase();
			// The search starts at the selection end, which skips the current match. For example,
			// a match at 5..7 leaves the end at 7, so the next match found starts at 7 or later.
			int selectionEnd = editor.getSelectionEnd();
			int index = editor.getText().toString().toLowerCase()
					.indexOf(query, selectionEnd);
			if (index != -1) {
				editor.setSelection(index, index + query.length());
				editor.requestFocus();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
