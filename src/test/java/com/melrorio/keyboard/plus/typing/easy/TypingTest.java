/*
 * Checks ImsServiceMethod's key handling through a KeyboardHost: typing, shift and delete, the
 * layout keys, the done key, the emoji popup, clipboard paste, output-text keys and click sounds.
 * Most tests pass key codes straight to onKey. Layout keys and view ids go through tap, so the
 * real KeyboardView handles the touch. The Sounds shadow takes AudioManager's place for this class
 * and records each sound effect the service plays.
 */
package com.melrorio.keyboard.plus.typing.easy;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TypingTest.Sounds.class)
public class TypingTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own host, already
	 * connected.
	 */
	final KeyboardHost host = new KeyboardHost().startInput();

	/** Records the sound effects played. */
	@Implements(AudioManager.class)
	public static class Sounds extends ShadowAudioManager {
		/**
		 * Static, so it is shared by all tests and never cleared. keysPlayTheirClicks therefore
		 * reads only the last entry.
		 */
		static final List<Integer> played = new ArrayList<>();

		@Implementation
		protected void playSoundEffect(int effectType) {
			played.add(effectType);
		}
	}

	private void press(int... codes) {
		// Calls onKey directly with null key codes, bypassing the KeyboardView.
		for (int code : codes) host.service.onKey(code, null);
	}

	@Test
	public void englishKeysTypeShiftAndDelete() {
		// These are Keyboard's codes: -1 shift, -5 delete, -4 done, and 32 space. In the next
		// press, the 'c' is deleted again, so the final text keeps only the shifted "B".
		press('a', '1', '@', -1);
		assertEquals(true, host.keyboardView().getKeyboard().isShifted());
		press('b', '2', -1, 'c', -5, 32);
		assertEquals(false, host.keyboardView().getKeyboard().isShifted());
		assertEquals("a1@B2 ", host.text());
	}

	@Test
	public void layoutKeysReachAndLeaveEveryLayout() {
		// Each pair is a key to tap and the label of the first key on the layout it must reach.
		// For example, "123" must lead to a layout starting with "1". The walk covers the English
		// and Urdu letter, number and symbol layouts.
		String[] walk = { "123", "1", "=\\<", "~", "?123", "1", "ABC", "q", "اردو", "ط", "۲", "ث", "۱", "ط",
				"۱۲۳", "۱", "=\\<", "@", "۱۲۳", "۱", "=\\<", "@", "ابپ", "ط", "۱۲۳", "۱", "ابپ", "ط", "ABC", "q",
				"123", "1", "=\\<", "~", "ABC", "q" };
		// The walk runs twice, with langswitch toggled after each pass, so the layout keys must
		// work under both switch states.
		for (int mode = 0; mode < 2; mode++) {
			for (int i = 0; i < walk.length; i += 2) {
				host.tap(walk[i]);
				// walk[i] is the assertion message, so a failure names the key that was tapped.
				assertEquals(walk[i], walk[i + 1], host.keyboardView().getKeyboard().getKeys().get(0).label);
			}
			host.tap("langswitch");
		}
	}

	@Test
	public void doneSendsTheEditorActionOnceOrOneNewLine() {
		// A one-element array lets the listener lambda change a count it captures.
		int[] count = new int[1];
		int[] actions = { EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND,
				EditorInfo.IME_ACTION_NEXT };
		for (int mode = 0; mode < 2; mode++) {
			for (int action : actions) {
				host.editor.setSingleLine(true);
				host.editor.setImeOptions(action);
				host.editor.setOnEditorActionListener((view, actionId, event) -> {
					// The editor action itself comes without a key event.
					if (actionId == action && event == null) count[0]++;
					return true;
				});
				count[0] = 0;
				// Restarting input lets the editor fill a new EditorInfo with the options just
				// set.
				host.startInput();
				press(-4);
				// The done key must fire the chosen action exactly once for every action type.
				assertEquals(1, count[0]);
			}
			host.editor.setSingleLine(false);
			host.editor.setImeOptions(EditorInfo.IME_NULL);
			host.editor.setOnEditorActionListener(null);
			host.startInput();
			press(-4);
			// With no action set, done types a newline. The text carries over between passes, so
			// the second pass ends with two.
			assertEquals(mode == 0 ? "\n" : "\n\n", host.text());
			host.tap("langswitch");
		}
	}

	@Test
	public void emojiPopupCommitsDeletesAndIsDismissed() {
		press('a');
		// emojikeyboard is a view id, not a key label, so tap clicks the view.
		host.tap("emojikeyboard");
		assertEquals(true, host.service.popup.isShowing());
		ViewGroup grid = (ViewGroup) host.service.popup.getContentView();
		grid.getChildAt(0).performClick();
		assertEquals("a😀", host.text());
		// The last grid child is backspace. It removes the whole emoji, two UTF-16 chars, leaving
		// "a".
		grid.getChildAt(grid.getChildCount() - 1).performClick();
		assertEquals("a", host.text());
		// Taking the root view out of the window must hide the popup.
		host.window.removeView(host.service.root);
		assertEquals(false, host.service.popup.isShowing());
		host.window.addView(host.service.root);
		// Key code -10 shows the popup again, and an ordinary key such as 'b' hides it.
		press(-10);
		assertEquals(true, host.service.popup.isShowing());
		press('b');
		assertEquals(false, host.service.popup.isShowing());
	}

	@Test
	public void swipeRightPastesClipboardText() {
		ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		host.service.swipeRight();
		// With an empty clipboard, the swipe inserts nothing.
		assertEquals("", host.text());
		clipboard.setPrimaryClip(ClipData.newPlainText("", "copied"));
		host.service.swipeRight();
		assertEquals("copied", host.text());
	}

	@Test
	public void outputTextKeyLeavesCursorAfterIt() {
		host.tap("123");
		// .com is a number-layout key that outputs text. The digit then lands after all four
		// characters, so the cursor moved past them.
		host.tap(".com");
		host.tap("1");
		assertEquals(".com1", host.text());
	}

	@Test
	public void keysPlayTheirClicks() {
		// codes and sounds pair up by index.
		int[] codes = { 32, -4, -5, 'a' };
		int[] sounds = { AudioManager.FX_KEYPRESS_SPACEBAR, AudioManager.FX_KEYPRESS_RETURN,
				AudioManager.FX_KEYPRESS_DELETE, AudioManager.FX_KEYPRESS_STANDARD };
		for (int i = 0; i < codes.length; i++) {
			press(codes[i]);
			assertEquals(sounds[i], (int) Sounds.played.get(Sounds.played.size() - 1));
		}
	}
}
