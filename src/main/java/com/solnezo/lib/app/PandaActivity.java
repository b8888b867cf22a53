/*
 * Base activity that builds a fixed screen: it sets the library layout, puts an ad banner in the
 * ad container, and attaches a titled button panel whose confirm and cancel clicks come back to
 * this activity. It then attaches whatever panel the subclass supplies. onDestroy detaches the
 * title panel and destroys the banner.
 */
package com.solnezo.lib.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.solnezo.lib.LayoutResources;
import com.solnezo.lib.ViewResources;
import com.solnezo.lib.ads.AdBanner;
import com.solnezo.lib.title.PanelController;
import com.solnezo.lib.title.PanelListener;
import com.solnezo.lib.title.TitledPanel;

public abstract class PandaActivity extends Activity implements PanelListener {
	
	private TitledPanel titlePanel = null;
	
	private AdBanner adBanner = null;
	
	private PanelController panelController = null;
	
	public abstract String getDefaultTitle();

	public abstract String getAdUnitId();
	
	public abstract PanelController createPanel();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutResources.activityLayout);
		
		// The ad container must exist in the layout set just above, because findViewById searches
		// that content view.
		adBanner = new AdBanner( (ViewGroup) findViewById(ViewResources.adContainer), getAdUnitId() );
		adBanner.loadAd();
		
		// A non-null "EXTRA_TITLE" string in the launching intent wins; otherwise the subclass's
		// default title is used.
		String title = getIntent().getStringExtra("EXTRA_TITLE");
		if ( title != null ) {
			titlePanel = new TitledPanel(this, title);
		} else {
			titlePanel = new TitledPanel(this, getDefaultTitle());
		}
		titlePanel.attach();
		titlePanel.setListener(this);
		
		panelController = createPanel();
		// The subclass's panel is attached into its container here.
		if ( panelController != null )
			panelController.attach();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if ( titlePanel != null )
			titlePanel.detach();
		
		if ( adBanner != null )
			adBanner.destroy();
		
	}
	
	
	
}
