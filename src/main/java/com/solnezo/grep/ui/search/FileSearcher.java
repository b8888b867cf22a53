/*
 * Searches a list of file paths for a text, ignoring case, and tells the listener about each file
 * whose name or some line contains it. start stores the root path and launches a ResultLoader
 * thread. That thread fills files, and the listener's runSearch then calls search on the same
 * thread. cancel sets running to false, and search checks it before each file and each line.
 */
package com.solnezo.grep.ui.search;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class FileSearcher {
	String path = null;

	List files = Collections.synchronizedList(new ArrayList());

	private String pattern = null;

	SearchListener listener = null;

	private volatile boolean running = true;

	public final void setListener(SearchListener searchListener) {
		listener = searchListener;
	}

	public FileSearcher(String pattern) {
		this.pattern = pattern;
	}

	public final void start(String path) {
		this.path = path;
		(new ResultLoader(this)).start();
	}

	private boolean matchesPattern(String text) {
		if (TextUtils.isEmpty(text)) {
			return false;
		} else {
			// Quoting makes the pattern literal, and the surrounding .* lets matches() succeed on
			// a substring; for example the pattern "foo" matches the line "A Foo bar".
			String regex = "(?i).*" + Pattern.quote(pattern) + ".*";
			return text.matches(regex);
		}
	}

	private boolean checkRunning() {
		// After cancel the listener decides: if shouldContinue returns true, onFinished is sent
		// from here, and either way false is returned so search stops.
		if (!running && listener != null) {

			if (listener.shouldContinue(this))
				listener.onFinished(this);
		}
		return running;
	}

	public final void clearListener() {
		listener = null;
	}

	public final void cancel() {
		running = false;
	}

	public final void search() {
		int total = files.size();

		for (int i = 0; i < files.size(); i++) {
			if (!checkRunning())
				return;

			String filePath = (String) files.get(i);
			FileInputStream fis = null;
			BufferedReader br = null;
			try {
				File file = new File(filePath);
				// A name match reports the file and skips reading its content.
				if (matchesPattern(file.getName())) {

					if (listener != null) {
						listener.onMatch(filePath);
						continue;
					}
				}
				fis = new FileInputStream(file);
				br = new BufferedReader(new InputStreamReader(fis));

				String line;
				while ((line = br.readLine()) != null) {

					if (!checkRunning())
						return;

					if (matchesPattern(line)) {
						if (listener != null) {
							listener.onMatch(filePath);
							break;
						}
					}
				}
				if (listener != null) {
					// Share of files handled before this one, e.g. i = 3 of total 10 gives 30.
					int percent = i * 100 / total;
					listener.onProgress(percent);
				}

			} catch (Exception exception) {
				// A failure on one file is printed and the loop moves on to the next path.
				exception.printStackTrace();
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
					if (br != null) {
						br.close();
					}
				} catch (Exception closeException) {
					closeException.printStackTrace();
				}
			}
		}

		if (listener != null) {
			listener.onFinished(this);
		}
	}
}
