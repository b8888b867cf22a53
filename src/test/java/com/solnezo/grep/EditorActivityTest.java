/*
 * Drives EditorActivity under Robolectric on a real file in external storage. Each test puts the
 * file's path in the intent, starts the activity and waits for the load dialog to close before
 * touching the text. Loading fills the editor with the cursor at the start, the search buttons and
 * the keyboard search action move the selection between matches regardless of case, and confirm
 * and cancel each ask through a dialog before saving or discarding.
 */
package com.solnezo.grep;

import static com.solnezo.grep.AppTestSupport.answerDialog;
import static com.solnezo.grep.AppTestSupport.start;
import static com.solnezo.grep.AppTestSupport.waitUntil;
import static com.solnezo.grep.AppTestSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solnezo.lib.ViewResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

	/**
	 * Beta spans offsets 6 to 10 and beta 17 to 21: "alpha " takes 0 to 5, and "\n" at 10 plus
	 * "gamma\n" at 11 to 16 bring the second match to 17.
	 */
	private static final String TEXT = "alpha Beta\ngamma\nbeta delta\n";

	private File file;
	private EditorActivity activity;
	private EditText editor;

	@Before
	public void openEditor() throws Exception {
		// write creates the notes folder before writing the text.
		file = write(new File(Environment.getExternalStorageDirectory(), "notes/todo.txt"), TEXT);
		Intent intent = new Intent();
		EditorActivity.putPathExtra(intent, file.getPath());
		activity = start(EditorActivity.class, intent);
		editor = activity.findViewById(R.id.editor_main_edit);
	}

	private void waitForLoad() throws Exception {
		// The latest dialog is the load's ProgressDialog; the load counts as done once it hides,
		// and waitUntil keeps running the main looper meanwhile.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loadShowsTheFileBehindAProgressDialogWithTheCursorAtTheStart() throws Exception {
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		waitForLoad();
		assertEquals(TEXT, editor.getText().toString());
		assertEquals(0, editor.getSelectionStart());
		assertEquals(0, editor.getSelectionEnd());
	}

	@Test
	public void findSelectsNextAndPreviousMatchIgnoringCase() throws Exception {
		waitForLoad();
		EditText query = activity.findViewById(R.id.search_input_edit);
		query.setText("BETA");

		// Searching forward from the start finds Beta at 6 to 10 even though the query is upper
		// case.
		activity.findViewById(R.id.search_forward_button).performClick();
		assertEquals(6, editor.getSelectionStart());
		assertEquals(10, editor.getSelectionEnd());
		// The keyboard search action also searches forward, from the current match to the next one
		// at 17.
		query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(17, editor.getSelectionStart());
		assertEquals(21, editor.getSelectionEnd());
		// No match comes later, so the selection stays on the last match and does not wrap.
		activity.findViewById(R.id.search_forward_button).performClick();
		assertEquals(17, editor.getSelectionStart());

		// Backward from 17 reaches 6; a second backward press stays at 6 because no match comes
		// earlier.
		activity.findViewById(R.id.search_backward_button).performClick();
		assertEquals(6, editor.getSelectionStart());
		assertEquals(10, editor.getSelectionEnd());
		activity.findViewById(R.id.search_backward_button).performClick();
		assertEquals(6, editor.getSelectionStart());
	}

	@Test
	public void saveWritesTheEditedTextAndCloses() throws Exception {
		waitForLoad();
		editor.setText("edited\ntext");
		// Confirm asks first; the positive answer writes the edited text and finishes the
		// activity.
		activity.findViewById(ViewResources.confirmButton).performClick();
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("edited\ntext", new String(Files.readAllBytes(file.toPath())));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOrCancelAsksBeforeClosing() throws Exception {
		waitForLoad();
		// Back asks before closing; the negative answer keeps the screen and leaves the text
		// untouched.
		activity.onBackPressed();
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertEquals(TEXT, editor.getText().toString());

		// Cancel asks as well; the positive answer closes without writing, so the file still holds
		// the original text.
		activity.findViewById(ViewResources.cancelButton).performClick();
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals(TEXT, new String(Files.readAllBytes(file.toPath())));
	}
}
