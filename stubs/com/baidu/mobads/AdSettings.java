/*
 * Only stores the array it is given.
 */
package com.baidu.mobads;

/**
 * Stand-in for the Baidu ads SDK's settings, which can't be had here: it keeps the keywords and
 * serves no ads. Not part of the app's own code.
 */
public class AdSettings {

	static String[] keys = new String[0];

	public static void setKey(String[] keys) {
		AdSettings.keys = keys;
	}
}
