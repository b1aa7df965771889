/*
 * Holds one eagerly created instance that every caller shares. Its fields are the screen size and
 * density and a list of question entries. Readers and writers use the same objects, so there is no
 * copying between screens.
 */
package com.valnetix.accmiddle.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one holder of shared settings: the screen size and density, and the entries (wrong
 * questions) of the last exam, which mode 7 redoes.
 */
public class ConfigHolder {
	private static final ConfigHolder instance = new ConfigHolder();

	public int screenWidth;
	public int screenHeight;
	float screenDensity;
	/**
	 * getEntries hands out this live list, so items added through it are seen by every other
	 * caller until clearEntries empties it in place.
	 */
	List<Item> entries = new ArrayList<Item>();

	public static ConfigHolder getInstance() {
		return instance;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenDensity(float screenDensity) {
		this.screenDensity = screenDensity;
	}

	public List<Item> getEntries() {
		return entries;
	}

	public void clearEntries() {
		entries.clear();
	}
}
