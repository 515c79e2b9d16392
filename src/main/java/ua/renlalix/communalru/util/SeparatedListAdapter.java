/*
 * Flattens titled sections into one list in the order they were added: each section takes one
 * header row plus its adapter's rows. getItem, getItemViewType and getView walk the sections the
 * same way, subtracting each section's size until the position falls inside one. Header views come
 * from a separate ArrayAdapter of titles, indexed by section number.
 */
package ua.renlalix.communalru.util;

import java.util.LinkedHashMap;
import java.util.Map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import ua.renlalix.communalru.R;

/**
 * A list made of titled sections: each section is a header row (list_header) followed by the
 * rows of its own adapter. Header rows can not be clicked.
 */
public class SeparatedListAdapter extends BaseAdapter {

	/**
	 * Header rows use type 0; the rows of each section use types from 1 up.
	 */
	private static final int TYPE_HEADER = 0;

	private final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	private final ArrayAdapter<String> headers;

	public SeparatedListAdapter(Context context) {
		headers = new ArrayAdapter<String>(context, R.layout.list_header);
	}

	public void addSection(String section, Adapter adapter) {
		headers.add(section);
		sections.put(section, adapter);
	}

	@Override
	public Object getItem(int position) {
		// For example, with section A of 2 rows and B of 3, position 4 passes A (size 3), becomes
		// 1 and returns B's row 0, while position 3 returns the title "B". A position past the end
		// returns null.
		for (Map.Entry<String, Adapter> e : sections.entrySet()) {
			int size = e.getValue().getCount() + 1;
			if (position == 0)
				return e.getKey();
			if (position < size)
				return e.getValue().getItem(position - 1);
			position -= size;
		}
		return null;
	}

	@Override
	public int getCount() {
		int total = 0;
		for (Adapter adapter : sections.values())
			total += adapter.getCount() + 1;
		return total;
	}

	@Override
	public int getViewTypeCount() {
		// One type for headers plus every type of every section.
		int total = 1;
		for (Adapter adapter : sections.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		int type = 1;
		for (Adapter adapter : sections.values()) {
			int size = adapter.getCount() + 1;
			if (position == 0)
				return TYPE_HEADER;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);
			position -= size;
			type += adapter.getViewTypeCount();
		}
		// A position past the end gives -1.
		return -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows are disabled and all other rows are enabled.
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (Adapter adapter : sections.values()) {
			int size = adapter.getCount() + 1;
			if (position == 0)
				return headers.getView(sectionnum, convertView, parent);
			if (position < size)
				return adapter.getView(position - 1, convertView, parent);
			position -= size;
			sectionnum++;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
