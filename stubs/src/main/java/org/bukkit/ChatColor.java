// Stand-in for the Bukkit 1.12 API, not the real one (see README.md): only what AdvancedLogFiles calls.
package org.bukkit;

/**
 * No colour constants, unlike Bukkit's ChatColor.
 */
public enum ChatColor {
	;

	/**
	 * Turns altColorChar followed by a code 0-9, a-f, k-o or r, in either case, into § and that code
	 * in lower case.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
