/*
 * Binds a list of NumberEntry objects to ListView rows that show date and number, reusing a
 * HistoryRowHolder kept in each row's tag. Each bind attaches a HistoryItemClickListener for the
 * row's position, so a tap opens Result with that number.
 */
package net.ixvanix.delivery.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.ixvanix.delivery.R;

public class HistoryListAdapter extends BaseAdapter {
	List items = null;

	private LayoutInflater inflater;

	// context
	Context context;

	/**
	 * Constructor
	 */
	public HistoryListAdapter(Context context, List items) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.items = items;

		this.context = context;

		
	}

	@Override
	public int getCount() {
		return items.size();

	}

	@Override
	public Object getItem(int position) {
		// Gives back the index rather than the entry; the listeners index items themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		HistoryRowHolder holder;



			// Inflates only when no recycled view is offered; otherwise the earlier holder is read
			// back from the tag.
			if (convertView == null) {

				// inflate the layout
				holder = new HistoryRowHolder(this);
				vi = inflater.inflate(R.layout.hisrow, parent, false);
				holder.numView = vi.findViewById(R.id.num);

				holder.dateView = vi.findViewById(R.id.date);
				
		
				vi.setTag(holder);

			} else {
				holder = (HistoryRowHolder) convertView.getTag();
			}

			// set row position
			holder.position = position;
			holder.dateView.setText(((NumberEntry) items.get(position)).date);
			holder.numView
					.setText(((NumberEntry) items.get(position)).number);

			// A fresh listener on each bind keeps a recycled row tied to its current position.
			vi.setOnClickListener(new HistoryItemClickListener(this, position));
			
		
		return vi;
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	
}
