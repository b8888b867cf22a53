/*
 * Robolectric tests that build ExampleActivity and read the views PandaActivity places under
 * ViewResources ids. They cover the default title, ad banner and panel; an intent title extra with
 * an empty ad unit ID; and the panel's confirm and cancel buttons reaching the activity only until
 * it is destroyed.
 */
package com.solnezo.lib.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solnezo.lib.ColorResources;
import com.solnezo.lib.ViewResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PandaActivityTest {

	/** The example with no ad unit ID. */
	public static class NoAdExampleActivity extends ExampleActivity {
		@Override
		public String getAdUnitId() {
			return "";
		}
	}

	/**
	 * Throws ClassCastException if the view under the id is not a TextView, and
	 * NullPointerException if no view has that id.
	 */
	private static String text(ExampleActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void exampleShowsTitleAdBannerAndPanel() {
		ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
		assertEquals("Example", text(activity, ViewResources.titleView));
		ViewGroup ads = activity.findViewById(ViewResources.adContainer);
		// The container holds one AdView, which holds the one placeholder child that its loadAd
		// adds.
		assertEquals(1, ads.getChildCount());
		assertEquals(1, ((AdView) ads.getChildAt(0)).getChildCount());
		ViewGroup panel = activity.findViewById(ViewResources.panelContainer);
		assertEquals(1, panel.getChildCount());
		assertEquals("Hello", ((TextView) panel.getChildAt(0)).getText().toString());
	}

	@Test
	public void titleExtraAndEmptyAdUnitIdColourTheContainer() {
		// The EXTRA_TITLE extra takes the place of the default title, "Example".
		Intent intent = new Intent().putExtra("EXTRA_TITLE", "Given");
		ExampleActivity activity = Robolectric.buildActivity(NoAdExampleActivity.class, intent).setup().get();
		assertEquals("Given", text(activity, ViewResources.titleView));
		ViewGroup ads = activity.findViewById(ViewResources.adContainer);
		// With the empty ID no AdView is added, and the container is painted with the app
		// background colour.
		assertEquals(0, ads.getChildCount());
		assertEquals(activity.getResources().getColor(ColorResources.backgroundColor),
				((ColorDrawable) ads.getBackground()).getColor());
	}

	@Test
	public void panelButtonsReachTheActivityUntilItIsDestroyed() {
		// Saved before the activity exists, so the test can check after destroy that the same
		// handler object is the default again.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		ExampleActivity activity = controller.get();
		activity.findViewById(ViewResources.confirmButton).performClick();
		assertEquals("Confirmed", ShadowToast.getTextOfLatestToast());
		activity.findViewById(ViewResources.cancelButton).performClick();
		assertTrue(activity.isFinishing());

		controller.pause().stop().destroy();
		activity.findViewById(ViewResources.confirmButton).performClick();
		// Still only the toast from the first confirm click: cancel shows none, and after destroy
		// the click no longer reaches onConfirm.
		assertEquals(1, ShadowToast.shownToastCount());
		assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
	}
}
