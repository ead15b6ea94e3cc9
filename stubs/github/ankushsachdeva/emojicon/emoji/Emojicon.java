// Stand-in for the emojicon library's Emojicon, which no registry here serves: one emoji's text.
package github.ankushsachdeva.emojicon.emoji;

public class Emojicon {
	private final String emoji;

	public Emojicon(String emoji) {
		this.emoji = emoji;
	}

	public String getEmoji() {
		return emoji;
	}
}
