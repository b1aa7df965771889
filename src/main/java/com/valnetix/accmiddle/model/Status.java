/*
 * A single int flag with one setter and one getter.
 */
package com.valnetix.accmiddle.model;

/**
 * The first-run flag: 0 until the guide has been shown.
 */
public class Status {
	int value;

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
