/*
 * Hosts the input method service inside a Robolectric activity, for tests and for command-line
 * runs. The constructor puts an EditText into a vertical LinearLayout. startInput connects the
 * service to that editor and places the service's root view below it. tap, text and suggestions
 * then drive and read the result. TypingTest and UrduModeTest share the editor, window and service
 * through a host on which they call startInput first. After every action, idle drains the loopers
 * so that posted work has run before anything is read.
 */
package com.melrorio.keyboard.plus.typing.easy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Android is the host and Robolectric plays it. This class does the system's part: an
 * activity holds an EditText, ImsServiceMethod starts input on it, and the service's input view
 * goes into the activity's window.
 * mvn -q test -Dtest=KeyboardHost -Dkeys="langswitch s a l word1" [-Dtheme=N]
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardHost {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final LinearLayout window = new LinearLayout(activity);
	final EditText editor = new EditText(activity);
	/**
	 * Robolectric.setupService creates the service and runs its onCreate before any test code
	 * touches it.
	 */
	final ImsServiceMethod service = Robolectric.setupService(ImsServiceMethod.class);

	public KeyboardHost() {
		window.setOrientation(LinearLayout.VERTICAL);
		window.addView(editor);
		activity.setContentView(window);
	}

	/** Stores the theme in MyPref, where the service reads it when it builds its view. */
	KeyboardHost storeTheme(int theme) {
		activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("theme", theme).commit();
		// Returns this so that a call can chain into startInput.
		return this;
	}

	KeyboardView keyboardView() {
		// Searches service.root, so it finds the keyboard placed by the last startInput.
		return service.root.findViewById(R.id.keyboard);
	}

	/** Starts input on the editor as the system does and shows the service's input view. */
	KeyboardHost startInput() {
		EditorInfo info = new EditorInfo();
		// Robolectric's own routing drops key-downs an input method sends, so they go to the editor.
		InputConnectionWrapper connection = new InputConnectionWrapper(editor.onCreateInputConnection(info), false) {
			@Override
			public boolean sendKeyEvent(KeyEvent event) {
				return editor.dispatchKeyEvent(event);
			}
		};
		((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
		service.onStartInputView(info, false);
		// After an earlier startInput, index 0 is the editor and index 1 holds the previous root
		// view. Removing index 1 keeps only one keyboard in the window.
		if (window.getChildCount() > 1) window.removeViewAt(1);
		((ViewGroup) service.root.getParent()).removeView(service.root);
		window.addView(service.root);
		idle();
		return this;
	}

	/** Taps the current layout's key with this label, or else clicks the keyboard's view of this id name. */
	void tap(String label) {
		KeyboardView kv = keyboardView();
		for (Keyboard.Key key : kv.getKeyboard().getKeys()) {
			// String.valueOf turns a null label into "null", so keys without a label are never
			// matched by a real label.
			if (label.equals(String.valueOf(key.label))) {
				// Touch coordinates are relative to the KeyboardView, so padding is added to the
				// key's position to reach its centre. For example, left padding 5 with a key at
				// x=40 and width 80 gives x=85.
				int x = kv.getPaddingLeft() + key.x + key.width / 2, y = kv.getPaddingTop() + key.y + key.height / 2;
				long now = SystemClock.uptimeMillis();
				// A down and an up that share one down time and are 50 ms apart form a single
				// short tap.
				kv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				kv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
				idle();
				return;
			}
		}
		// Falls back to a view whose id has this resource name, such as "langswitch" or "word2".
		// An unknown name ends in the exception below.
		View view = service.root.findViewById(activity.getResources().getIdentifier(label, "id", activity.getPackageName()));
		if (view == null) throw new IllegalArgumentException("No key or view " + label);
		view.performClick();
		idle();
	}

	String text() {
		return editor.getText().toString();
	}

	/** The five suggestion labels. */
	String suggestions() {
		StringBuilder labels = new StringBuilder();
		for (int id : new int[] { R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5 }) {
			// Brackets keep empty slots visible, for example "[سال][سالن][][][]".
			labels.append('[').append(((TextView) service.root.findViewById(id)).getText()).append(']');
		}
		return labels.toString();
	}

	/** Lets background work run: every looper, then the main one. */
	static void idle() {
		// Background loopers are drained first, so anything they post to the main looper runs
		// within the same call.
		for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() {
		// -Dtheme is optional. A value that is not an integer makes parseInt throw, which fails
		// the run.
		String theme = System.getProperty("theme");
		if (theme != null) {
			storeTheme(Integer.parseInt(theme));
		}
		startInput();
		// Splitting an unset property, or text with doubled spaces, yields empty tokens, which are
		// skipped. Each tap prints the text and suggestions that follow it.
		for (String token : System.getProperty("keys", "").split(" ")) {
			if (token.isEmpty()) continue;
			tap(token);
			System.out.println(token + " -> text: \"" + text() + "\" suggestions: " + suggestions());
		}
	}
}
