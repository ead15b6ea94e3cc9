/*
 * Checks ImsServiceMethod's Roman-Urdu mode. Before each test, langswitch is tapped once. Latin
 * letters are then typed through onKey, and the Urdu suggestions and committed text are read. The
 * tests cover the mode's indicators, up to five suggestion slots, picking a slot, and committing
 * at a space.
 */
package com.melrorio.keyboard.plus.typing.easy;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrduModeTest {
	final KeyboardHost host = new KeyboardHost().startInput();

	@Before
	public void urduMode() {
		host.tap("langswitch");
	}

	/** Types through onKey as a touch delivers it; '<' is the delete key. */
	private void type(String keys) {
		for (char key : keys.toCharArray()) {
			host.service.onKey(key == '<' ? -5 : key, null);
			// Idles after every key, so the work that key posts finishes before the next key.
			KeyboardHost.idle();
		}
	}

	@Test
	public void switchEntersUrduModeAndSurvivesRebuild() {
		assertEquals(true, host.service.urduMode);
		assertEquals(View.VISIBLE, host.service.tveasyurdu.getVisibility());
		assertEquals(View.GONE, host.service.tvenglish.getVisibility());
		// Calling startInput again rebuilds the input view. The mode, the switch and the labels
		// must carry over.
		host.startInput();
		assertEquals(true, host.service.langswitch.isChecked());
		assertEquals(View.VISIBLE, host.service.tveasyurdu.getVisibility());
		assertEquals(View.GONE, host.service.tvenglish.getVisibility());
		host.tap("langswitch");
		assertEquals(false, host.service.urduMode);
		assertEquals(View.VISIBLE, host.service.tvenglish.getVisibility());
		assertEquals(View.GONE, host.service.tveasyurdu.getVisibility());
	}

	@Test
	public void typingShowsUpToFiveSuggestions() {
		type("salam");
		assertEquals("[سلام][سلم][سلامت][سلامتی][سلامی]", host.suggestions());
		assertEquals(View.VISIBLE, host.service.Rlayoutlist.getVisibility());
		assertEquals(View.GONE, host.service.switchlayout.getVisibility());
		// After a space, "x" matches no word, so all five slots are emptied.
		type(" x");
		assertEquals("[][][][][]", host.suggestions());
		// '<' deletes the x. "sal" then fills only three slots.
		type("<sal");
		assertEquals("[سال][سالن][سالوں][][]", host.suggestions());
	}

	@Test
	public void pickReplacesTypedLettersAndStartsNewWord() {
		// The space commits "ab" as "اب ". After salx<, "sal" remains typed, and word2 replaces
		// those three letters with سالن.
		type("ab salx<");
		host.tap("word2");
		assertEquals("اب سالن", host.text());
		type("ab");
		assertEquals("[اب][آب][][][]", host.suggestions());
		// word5 is empty here, because "ab" has only two suggestions. Picking it inserts nothing,
		// and the letters stay Latin.
		host.tap("word5");
		assertEquals("اب سالنab", host.text());
	}

	@Test
	public void spaceCommitsFirstSuggestionOrKeepsLetters() {
		// "xq" has no suggestion and stays as typed at the space. "sal" becomes its first
		// suggestion, سال.
		type("xq sal ");
		assertEquals("xq سال ", host.text());
	}
}
