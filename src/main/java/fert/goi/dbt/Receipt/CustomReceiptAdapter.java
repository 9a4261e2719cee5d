/*
 * Binds sale entries to receipt rows of product, quantity with unit, unit price and amount. The
 * inflater is fetched from the activity on the first bind and reused after that. A recycled row
 * brings its ViewHolder in its tag, and a new row gets a fresh one. In both cases the four text
 * views are looked up again and the holder is stored back as the tag.
 */
package fert.goi.dbt.Receipt;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;

import java.util.List;

public class CustomReceiptAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<SetDataSaleEntered> items;
	private Config config;
	

	public CustomReceiptAdapter(Activity activity, List<SetDataSaleEntered> items) {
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
		// Item ids are list positions, so a row's id changes when entries are added or removed
		// before it.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row_receipt, null);
			holder = new ViewHolder();

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SetDataSaleEntered m = (SetDataSaleEntered) getItem(position);



		holder.tv_product_recpt = convertView.findViewById(R.id.tv_product_recpt);
		holder.tv_quantity_recpt = convertView.findViewById(R.id.tv_quantity_recpt);
		holder.tv_unit_price_recpt = convertView.findViewById(R.id.tv_unit_price_recpt);
		holder.tv_amount_recpt = convertView.findViewById(R.id.tv_amount_recpt);



		// The product column is filled from the entry's plant name.
		holder.tv_product_recpt.setText(m.getPlantName());
		holder.tv_quantity_recpt.setText(m.getSaleQtyWithUnit());
		holder.tv_unit_price_recpt.setText(m.getUnitPrice());
		holder.tv_amount_recpt.setText(m.getAmountRs());


		convertView.setTag(holder);

		return convertView;
	}

}
