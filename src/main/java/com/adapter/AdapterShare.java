/*
 * Renders share options as TextView rows, whose text ArrayAdapter takes from ItemShare.toString.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AdapterShare extends ArrayAdapter<ItemShare> {
	public AdapterShare(Context context, int resource, ArrayList<ItemShare> items) {
		super(context, resource, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Every row sets its icon, which clears a recycled one; Math.max turns -1 into 0, which
		// means no drawable.
		view.setCompoundDrawablesWithIntrinsicBounds(Math.max(getItem(position).iconId, 0), 0, 0, 0);
		return view;
	}
}
