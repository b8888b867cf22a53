/*
 * Checks under Robolectric how the helper holds back lifecycle calls made before its delegate
 * exists. The Helper subclass keeps the receiver that the helper hands out, and deliver later
 * passes it a recording delegate, so each test decides when the delegate arrives. Each delegate
 * method appends a word to calls, and the tests compare that list with the expected order.
 * queueAll makes the five early calls from inflate to resume; the tests then save, trim the queue
 * or deliver. The last two tests build the view with no delegate and inspect the Play services
 * fallback inside the frame.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleHelperTest {

	/**
	 * Robolectric gives a real activity, so views, the package manager shadow and started intents
	 * all work; JUnit builds a fresh instance per test, so calls starts empty each time.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final List<String> calls = new ArrayList<>();
	/**
	 * One fixed view lets the test check by identity that the frame ends up holding the delegate's
	 * own view.
	 */
	private final View delegateView = new View(activity);

	/** The caller's part: keeps the receiver and hands it the delegate when the test says so. */
	private final class Helper extends a {
		/**
		 * Set only when the helper passes its receiver to the hook; deliver needs it set first.
		 */
		f receiver;

		@Override
		protected void a(f receiver) {
			this.receiver = receiver;
		}

		/**
		 * Inflate and create also record a value from their saved bundle, which shows which bundle
		 * each replayed call received.
		 */
		void deliver() {
			receiver.a(new LifecycleDelegate() {
				public void onInflate(Activity activity, Bundle attrs, Bundle saved) { calls.add("inflate " + saved.getString("one")); }
				public void onCreate(Bundle saved) { calls.add("create " + saved.getString("two")); }
				public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) { calls.add("createView"); return delegateView; }
				public void onStart() { calls.add("start"); }
				public void onResume() { calls.add("resume"); }
				public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
				public void onPause() { calls.add("pause"); }
				public void onStop() { calls.add("stop"); }
				public void onDestroyView() { calls.add("destroyView"); }
				public void onDestroy() { calls.add("destroy"); }
				public void onLowMemory() { calls.add("lowMemory"); }
			});
		}
	}

	private static Bundle bundle(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	/**
	 * Each call gets its own bundle: inflate one=1, create two=2 and createView one=3, so later
	 * checks can tell which bundle reached which call and how a save merges them.
	 */
	private FrameLayout queueAll(Helper helper) {
		helper.a(activity, new Bundle(), bundle("one", "1"));
		helper.a(bundle("two", "2"));
		FrameLayout frame = (FrameLayout) helper.a(LayoutInflater.from(activity), null, bundle("one", "3"));
		helper.b();
		helper.c();
		return frame;
	}

	@Test
	public void callsBeforeTheDelegateAreQueuedMergedAndReplayed() {
		Helper helper = new Helper();
		FrameLayout frame = queueAll(helper);
		// Saving before delivery merges the queued bundles: one=3 from createView replaces one=1
		// from inflate, and two=2 from create is kept.
		Bundle out = new Bundle();
		helper.b(out);
		assertEquals("3", out.getString("one"));
		assertEquals("2", out.getString("two"));
		// Nothing has reached a delegate yet, not even through the save.
		assertEquals(List.of(), calls);

		// Delivery replays the queue in the order of the calls; inflate 1 and create 2 show each
		// call got its own bundle, not the merged one.
		helper.deliver();
		assertEquals(List.of("inflate 1", "create 2", "createView", "start", "resume"), calls);
		// The fallback is gone and the delegate's view is the only child of the frame.
		assertEquals(delegateView, frame.getChildAt(0));
		assertEquals(1, frame.getChildCount());

		// After delivery calls pass straight through, so the four new entries follow the five
		// replayed ones, hence subList(5, 9).
		helper.d();
		helper.b(out);
		helper.h();
		helper.c();
		assertEquals(List.of("pause", "save", "lowMemory", "resume"), calls.subList(5, 9));
	}

	@Test
	public void pauseStopDestroyViewAndDestroyTrimTheQueue() {
		Helper helper = new Helper();
		queueAll(helper);
		// queueAll left five actions; h leaves the count unchanged.
		helper.h();
		assertEquals(5, helper.queue.size());
		// Each of the next four calls drops one action, 5 to 4 to 3 to 2 to 1.
		helper.d();
		assertEquals(4, helper.queue.size());
		helper.e();
		assertEquals(3, helper.queue.size());
		helper.f();
		assertEquals(2, helper.queue.size());
		helper.g();
		assertEquals(1, helper.queue.size());
		// Only the inflate action is left, so delivery replays just that.
		helper.deliver();
		assertEquals(List.of("inflate 1"), calls);
	}

	@Test
	public void withoutADelegateTheViewShowsThePlayServicesMessageAndAction() {
		// With no delegate and null saved state, the frame holds a column with the Play services
		// message and, when the code has a resolution, a button.
		FrameLayout frame = (FrameLayout) new Helper().a(LayoutInflater.from(activity), null, null);
		LinearLayout column = (LinearLayout) frame.getChildAt(0);
		// The expected texts come from the same utility for whatever code this environment
		// reports, so the test does not fix the code.
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
		assertEquals(GooglePlayServicesUtil.a(activity, code), ((TextView) column.getChildAt(0)).getText().toString());
		Button action = (Button) column.getChildAt(1);
		assertEquals(GooglePlayServicesUtil.b(activity, code), action.getText().toString());

		// The click starts a VIEW intent for the Play services market page in this environment.
		action.performClick();
		Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.google.android.gms"), started.getData());
	}

	@Test
	public void withPlayServicesThereTheFallbackHasNoButton() {
		// Installing a package under the Play services name changes the reported code; for that
		// code the utility gives no button label, so the column keeps only its message.
		PackageInfo services = new PackageInfo();
		services.packageName = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
		shadowOf(activity.getPackageManager()).installPackage(services);
		FrameLayout frame = (FrameLayout) new Helper().a(LayoutInflater.from(activity), null, null);
		LinearLayout column = (LinearLayout) frame.getChildAt(0);
		assertEquals(1, column.getChildCount());
		assertNull(GooglePlayServicesUtil.b(activity, GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity)));
	}
}
