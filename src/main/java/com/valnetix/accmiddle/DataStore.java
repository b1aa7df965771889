/*
 * Gives callers a static way to reach the shared config without holding a reference to it.
 */
package com.valnetix.accmiddle;

import com.valnetix.accmiddle.model.ConfigHolder;

/**
 * Gives the screens the app's one ConfigHolder.
 */
public class DataStore {
	public static ConfigHolder getConfig() {
		return ConfigHolder.getInstance();
	}
}
