/*
 * ArrayAdapter shows toString as the row text; AdapterShare reads iconId.
 */
package com.adapter;

/**
 * A share option: its name and its icon, -1 for none.
 */
public class ItemShare {
	final String name;
	final int iconId;

	public ItemShare(String name, int iconId) {
		this.name = name;
		this.iconId = iconId;
	}

	@Override
	public String toString() {
		return name;
	}
}
