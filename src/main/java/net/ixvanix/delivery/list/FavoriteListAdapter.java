/*
 * Feeds a ListView from a list of Delivery objects, using one of three row layouts chosen once at
 * construction by viewType. Each row reuses a FavoriteRowHolder stored in its view tag. Every bind
 * attaches a fresh click listener that holds the row position, so a tap opens the map (types 0 and
 * 2) or a delete prompt (type 1).
 */
package net.ixvanix.delivery.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.ixvanix.delivery.R;

public class FavoriteListAdapter extends BaseAdapter {
	List items = null;
	/**
	 * Type 0 shows title and description, type 1 adds the number, and type 2 shows date and
	 * number; any other value returns convertView unbound, which may be null.
	 */
	int viewType = 0;

	private LayoutInflater inflater;

	// context
	Context context;

	/**
	 * Constructor
	 */
	public FavoriteListAdapter(Context context, List items, int viewType) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.items = items;

		this.context = context;

		this.viewType = viewType;
	}

	@Override
	public int getCount() {
		return items.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself rather than the Delivery; the listeners read items directly
		// instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		FavoriteRowHolder holder;

		switch (viewType) {
		case 0:
			// Since viewType never changes after construction, a recycled view always carries a
			// holder for this same layout.
			if (convertView == null) {

				// inflate the layout
				holder = new FavoriteRowHolder(this);
				vi = inflater.inflate(R.layout.addrow, parent, false);

				holder.nameView = vi.findViewById(R.id.name);

				holder.descView = vi.findViewById(R.id.des);

			
				vi.setTag(holder);

			} else {
				holder = (FavoriteRowHolder) convertView.getTag();
			}

			// set row position
			holder.position = position;

			// set text
			holder.nameView.setText(((Delivery) items.get(position)).title);

			holder.descView.setText(((Delivery) items.get(position)).description);

			

			// The listener is replaced on every bind, so a recycled row's listener points at its
			// new position.
			vi.setOnClickListener(new ShowMapClickListener(this, position));
			
			

			break;

		case 1:

			if (convertView == null) {

				// inflate the layout
				holder = new FavoriteRowHolder(this);
				vi = inflater.inflate(R.layout.favrow, parent, false);

				holder.nameView = vi.findViewById(R.id.name);

				holder.descView = vi.findViewById(R.id.des);

				
				holder.numView = vi.findViewById(R.id.num);
		
				vi.setTag(holder);

			} else {
				holder = (FavoriteRowHolder) convertView.getTag();
			}

			// set row position
			holder.position = position;

			// set text
			holder.nameView.setText(((Delivery) items.get(position)).title);
			holder.descView.setText(((Delivery) items.get(position)).description);
			
			holder.numView
					.setText(((Delivery) items.get(position)).number);

			
			vi.setOnClickListener(new FavoriteClickListener(this, position));
			// The long-click listener returns false, so a long press is not consumed here.
			vi.setOnLongClickListener(new FavoriteLongClickListener(this));

			
			
			break;
		case 2:

			if (convertView == null) {

				// inflate the layout
				holder = new FavoriteRowHolder(this);
				vi = inflater.inflate(R.layout.hisrow, parent, false);
				holder.numView = vi.findViewById(R.id.num);

				holder.dateView = vi.findViewById(R.id.date);
				
		
				vi.setTag(holder);

			} else {
				holder = (FavoriteRowHolder) convertView.getTag();
			}

			// set row position
			holder.position = position;
			holder.dateView.setText(((Delivery) items.get(position)).date);
			holder.numView
					.setText(((Delivery) items.get(position)).number);

			// Type 2 rows open the same map screen as type 0 rows and pass the Delivery at this
			// position.
			vi.setOnClickListener(new HistoryMapClickListener(this, position));
			

			break;

		}
		return vi;
	}
	
	@Override
	public int getViewTypeCount() {
		// Tells ListView to keep three pools of recycled views.
		return 3;
	}

	
}
