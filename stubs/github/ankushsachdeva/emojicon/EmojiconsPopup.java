// Stand-in for the emojicon library's EmojiconsPopup, which no registry here serves: a grid of a
// few emoji as plain text and a backspace button, shown over the bottom of the keyboard.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
	private static final String[] EMOJI = { "😀", "😂", "😍", "😢", "👍", "🙏", "❤️", "🌙" };
	private final View rootView;
	private EmojiconGridView.OnEmojiconClickedListener onEmojiconClicked;
	private OnEmojiconBackspaceClickedListener onBackspaceClicked;
	private OnSoftKeyboardOpenCloseListener onOpenClose;

	public interface OnEmojiconBackspaceClickedListener {
		void onEmojiconBackspaceClicked(View v);
	}

	public interface OnSoftKeyboardOpenCloseListener {
		void onKeyboardOpen(int keyBoardHeight);

		void onKeyboardClose();
	}

	public EmojiconsPopup(View rootView, Context context) {
		super(context);
		this.rootView = rootView;
		GridLayout grid = new GridLayout(context);
		grid.setColumnCount(5);
		grid.setBackgroundColor(0xFFECEFF1);
		for (String emoji : EMOJI) {
			TextView item = new TextView(context);
			item.setText(emoji);
			item.setTextSize(28);
			item.setOnClickListener(v -> {
				if (onEmojiconClicked != null) onEmojiconClicked.onEmojiconClicked(new Emojicon(emoji));
			});
			grid.addView(item);
		}
		Button backspace = new Button(context);
		backspace.setText("⌫");
		backspace.setOnClickListener(v -> {
			if (onBackspaceClicked != null) onBackspaceClicked.onEmojiconBackspaceClicked(v);
		});
		grid.addView(backspace);
		setContentView(grid);
		rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				// This stub reports closing only when rootView leaves its window and never calls
				// onKeyboardOpen. The library instead detects the soft keyboard from rootView's
				// visible height.
				if (onOpenClose != null) onOpenClose.onKeyboardClose();
			}
		});
	}

	/** Sizes the popup to cover rootView, following its layout. */
	public void setSizeForSoftKeyboard() {
		// This stub copies rootView's size on every layout. The library sizes the popup to the
		// measured soft-keyboard height.
		rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			setWidth(right - left);
			setHeight(bottom - top);
		});
	}

	public void showAtBottom() {
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
		onEmojiconClicked = listener;
	}

	public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
		onBackspaceClicked = listener;
	}

	public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
		onOpenClose = listener;
	}
}
