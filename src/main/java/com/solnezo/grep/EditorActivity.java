/*
 * Editor screen for the file whose path arrives in the "EXTRA_PATH" extra. initContent builds an
 * EditorLayer for that path and fills the title panel with the file name and the exit and save
 * labels. It then shows a progress dialog while a background task loads the file. Cancel and back
 * both open an exit dialog. Confirm opens a save dialog, and confirming it saves the file and
 * finishes.
 */
package com.solnezo.grep;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.solnezo.grep.dialog.DelayedDismissTask;
import com.solnezo.grep.dialog.ExitDialog;
import com.solnezo.grep.dialog.SaveDialog;
import com.solnezo.grep.dialog.SaveListener;
import com.solnezo.grep.ui.edit.EditorLayer;
import com.solnezo.grep.ui.file.FileOpenListener;

import java.io.File;

public class EditorActivity extends CommonTitleActivity implements SaveListener, FileOpenListener {

	private EditorLayer presenter = null;
	
	/**
	 * A null intent is ignored; otherwise the path is stored under the same key that initContent
	 * reads.
	 */
	public static void putPathExtra(Intent i, String path) {
		if(i != null) {
			i.putExtra("EXTRA_PATH", path);
		}
	}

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
		String path = getIntent().getStringExtra("EXTRA_PATH");
		presenter = new EditorLayer(this, path);
		presenter.show();
		setLeftText(new File(path).getName());
		setRightVisible(true);
		setTitleText(getString(R.string.exit));
		setRightText(getString(R.string.save));
		// Once the dialog appears, the task calls loadFile on a worker thread and then dismisses
		// the dialog.
		new DelayedDismissTask(this, presenter).showProgress();
	}

	@Override
	public final String getTitleText() {
		return "";
	}
	
	@Override
	public final void onCancel() {
		new ExitDialog(this).showDialog();
	}
	
	@Override
	public final void onConfirm() {
		SaveDialog saveDialog = new SaveDialog(this);
		saveDialog.setListener(this);
		saveDialog.showDialog();
	}
	
	@Override
	public final void onFileOpened(String path) {
		Intent i = getIntent();
		i.setData(Uri.parse(path));
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	public final void onSaveConfirmed() {
		if(presenter != null) {
			presenter.saveFile();
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		onCancel();
	}

}
