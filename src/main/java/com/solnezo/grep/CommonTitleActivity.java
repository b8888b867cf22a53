/*
 * Base screen for the app's activities. onCreate sets the shared content layout, loads the banner
 * ad, then builds and attaches a title panel that reports its buttons back to this activity. Only
 * after that does it call the subclass's initContent, so subclasses can use the title setters
 * there. onDestroy detaches the panel and destroys the ad manager. By default cancel finishes the
 * activity and confirm does nothing.
 */
package com.solnezo.grep;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.solnezo.ads.AdManager;
import com.solnezo.lib.title.PanelListener;
import com.solnezo.lib.title.TitledPanel;

public abstract class CommonTitleActivity extends Activity implements PanelListener {

	private TitledPanel titleBar = null;
	private AdManager adManager = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_content);
		
		adManager = new AdManager((AdView) findViewById(R.id.ADMobAD));
		adManager.load();
		
		// An "EXTRA_TITLE" string in the launching intent takes priority, and getTitleText is used
		// only when that extra is absent.
		String titleText = getIntent().getStringExtra("EXTRA_TITLE");
		if(titleText != null) {
			titleBar = new TitledPanel(this, titleText);
		} else {
			titleBar = new TitledPanel(this, getTitleText());
		}
		titleBar.attach();
		titleBar.setListener(this);
		
		initContent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(titleBar != null) {
			titleBar.detach();
		}
		if(adManager != null) {
			adManager.destroy();
		}
	}

	@Override
	public void onCancel() {
		finish();
	}

	@Override
	public void onConfirm() {
		
	}
	
	public abstract void initContent();
	public abstract String getTitleText();
	
	/**
	 * Each setter does nothing while titleBar is still null, that is, before onCreate has built
	 * it.
	 */
	protected final void setRightVisible(boolean visible) {
		if(titleBar != null) {
			titleBar.setConfirmVisible(visible);
		}
	}
	
	protected final void setTitleText(String text) {
		if(titleBar != null) {
			titleBar.setTitleText(text);
		}
	}
	
	protected final void setLeftText(String text) {
		if(titleBar != null) {
			titleBar.setCancelText(text);
		}
	}
	
	protected final void setRightText(String text) {
		if(titleBar != null) {
			titleBar.setConfirmText(text);
		}
	}
	
	
}
