package alf.util;

/**
 * Pixel widths of the glyphs of Minecraft's default chat font, without the one-pixel gap after each
 * glyph; a character that no group lists is 5 pixels wide.
 */
public enum DefaultFontInfo {

	WIDTH_1("!',.:;i|", 1),
	WIDTH_2("`l", 2),
	WIDTH_3("\"I[]t", 3),
	SPACE(" ", 3),
	WIDTH_4("()*<>fk{}", 4),
	WIDTH_6("@~", 6),
	DEFAULT("", 5);

	private final String characters;
	private final int length;

	DefaultFontInfo(String characters, int length) {
		this.characters = characters;
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Bold glyphs are one pixel wider, except the space.
	 */
	public int getBoldLength() {
		return this == SPACE ? length : length + 1;
	}

	public static DefaultFontInfo getDefaultFontInfo(char c) {
		// The first group listing c wins. DEFAULT lists nothing, so it is returned only by the
		// fallback below, never by this loop.
		for (DefaultFontInfo info : values()) {
			if (info.characters.indexOf(c) > -1) {
				return info;
			}
		}
		return DEFAULT;
	}
}
