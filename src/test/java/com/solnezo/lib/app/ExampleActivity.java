package com.solnezo.lib.app;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solnezo.lib.title.PanelController;

/**
 * The README's example of the library: a PandaActivity subclass gives the title, the ad unit ID
 * and its panel, and handles the title panel's buttons.
 */
public class ExampleActivity extends PandaActivity {

	@Override
	public String getDefaultTitle() {
		return "Example";
	}

	@Override
	public String getAdUnitId() {
		return "ca-app-pub-0000000000000000/0000000000";
	}

	@Override
	public PanelController createPanel() {
		return new NotePanel(this);
	}

	@Override
	public void onConfirm() {
		Toast.makeText(this, "Confirmed", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
		finish();
	}

	/** A panel in the activity's panel container that shows one line of text. */
	static final class NotePanel extends PanelController {

		NotePanel(Activity activity) {
			super(activity);
		}

		@Override
		protected int getLayoutId() {
			return android.R.layout.simple_list_item_1;
		}

		@Override
		protected void bindViews(View panelView) {
			((TextView) panelView).setText("Hello");
		}

		@Override
		protected void onDetach() {
		}
	}
}
