/*
 * Search screen. initContent creates a SearchFragment rooted at the "EXTRA_PATH" extra, registers
 * this activity as its finish listener and hides the confirm button. Cancel and back open an exit
 * dialog; confirming it only stops the search, and the activity closes when the fragment calls
 * onFinish.
 */
package com.solnezo.grep;

import android.content.Intent;
import android.os.Bundle;

import com.solnezo.grep.dialog.ExitDialog;
import com.solnezo.grep.dialog.ExitListener;
import com.solnezo.grep.ui.search.FinishListener;
import com.solnezo.grep.ui.search.SearchFragment;

public class GrepActivity extends CommonTitleActivity implements ExitListener, FinishListener {

	private SearchFragment presenter = null;
	
	public static void putPathExtra(Intent i, String path) {
		i.putExtra("EXTRA_PATH", path);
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
		presenter = new SearchFragment(this);
		presenter.setFinishListener(this);
		presenter.show();
		presenter.setRootPath(getIntent().getStringExtra("EXTRA_PATH"));
		setRightVisible(false);
	}

	@Override
	public final String getTitleText() {
		return getString(R.string.search);
	}
	
	@Override
	public final void onCancel() {
		ExitDialog exitDialog = new ExitDialog(this);
		exitDialog.setListener(this);
		exitDialog.showDialog();
	}

	@Override
	public final void onExitConfirmed() {
		if(presenter != null) {
			presenter.stop();
		}
	}

	@Override
	public final void onFinish() {
		finish();
	}
	
	@Override
	public void onBackPressed() {
		onCancel();
	}

}
