/*
 * Binds a list of single-order entries to rows showing plant, product and quantity. The list is
 * kept by reference, so the count and the items follow whatever the caller's list holds when the
 * view asks. On each getView call a row is inflated only when no recycled one is given. The three
 * text views are then looked up into a ViewHolder and filled from the entry, and the holder is
 * stored as the row's tag.
 */
package fert.goi.dbt.RBKmodule.OrderDispatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.List;

public class CustomSingleOrderAdapter extends BaseAdapter {

	Context activity;
	private LayoutInflater inflater;
	private List<SetDataSingleOder> items;
	private Config config;
	

	public CustomSingleOrderAdapter(Context activity, List<SetDataSingleOder> items) {
		this.activity = activity;
		this.items = items;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int location) {
		return items.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row_single_order, null);
			holder = new ViewHolder();

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getItem uses List.get, so a position outside 0 to size-1 throws
		// IndexOutOfBoundsException.
		SetDataSingleOder m = (SetDataSingleOder) getItem(position);


		holder.tv_pllant = convertView.findViewById(R.id.tv_pllant);
		holder.tv_prodduct = convertView.findViewById(R.id.tv_prodduct);
		holder.tv_qunttiy = convertView.findViewById(R.id.tv_qunttiy);


		holder.tv_pllant.setText(m.getPlantName());
		holder.tv_prodduct.setText(m.getProductName());
		holder.tv_qunttiy.setText(m.getQty());

		convertView.setTag(holder);

		return convertView;
	}

}
