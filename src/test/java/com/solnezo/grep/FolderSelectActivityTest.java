package com.solnezo.grep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FolderSelectActivityTest {

	private File root;

	@Before
	public void makeFolders() {
		root = Environment.getExternalStorageDirectory();
		new File(root, "docs/notes").mkdirs();
		new File(root, "music").mkdirs();
	}

	/** Starts the activity that the manifest names as launcher, as the home screen would. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, main).setup().get();
	}

	static String rowText(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.file_name_text)).getText().toString();
	}

	static void tapRow(ListView list, int position) {
		shadowOf(list).performItemClick(position);
	}

	static void answerDialog(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsStorageRootFolders() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof FolderSelectActivity);

		ListView list = activity.findViewById(R.id.file_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("docs", rowText(list, 0));
		assertEquals("music", rowText(list, 1));
		assertEquals(root.getPath(), ((TextView) activity.findViewById(R.id.folder_path_text)).getText().toString());
		assertNotNull(activity.findViewById(com.solnezo.lib.ViewResources.titleView));
		assertEquals("Search", ((TextView) activity.findViewById(com.solnezo.lib.ViewResources.confirmButton)).getText().toString());
		AdView ad = activity.findViewById(R.id.ADMobAD);
		assertEquals(1, ad.getChildCount());
	}
}
