/*
 * Folder picker screen that shows a FileBrowserLayer and labels the confirm button "search".
 * Confirm starts GrepActivity with the browser's current path. A file reported as opened is
 * returned to the caller as result data with RESULT_OK, and the activity finishes.
 */
package com.solnezo.grep;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.solnezo.grep.dialog.ExitDialog;
import com.solnezo.grep.ui.file.FileBrowserLayer;
import com.solnezo.grep.ui.file.FileOpenListener;

public class FolderSelectActivity extends CommonTitleActivity implements FileOpenListener {

	private FileBrowserLayer presenter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(presenter != null) {
			presenter.destroy();
		}
	}
	
	@Override
	public final void initContent() {
		presenter = new FileBrowserLayer(this);
		presenter.show();
		presenter.setOpenListener(this);
		setRightVisible(true);
		setRightText(getString(R.string.search));
		setTitleText(getString(R.string.exit));
	}

	@Override
	public final String getTitleText() {
		return getString(R.string.select_folder);
	}
	
	@Override
	public final void onCancel() {
		new ExitDialog(this).showDialog();
	}
	
	@Override
	public final void onConfirm() {
		Intent i = new Intent(this, GrepActivity.class);
		GrepActivity.putPathExtra(i, presenter.getCurrentPath());
		startActivity(i);
	}
	
	@Override
	public final void onFileOpened(String path) {
		Intent i = getIntent();
		i.setData(Uri.parse(path));
		setResult(RESULT_OK, i);
		finish();
	}
	
	/**
	 * Back first asks the browser to go up one level. The exit dialog appears only when there is
	 * no browser or navigateUp returns false.
	 */
	@Override
	public void onBackPressed() {
		if(presenter == null || !presenter.navigateUp()) {
			onCancel();
		}
	}

}
