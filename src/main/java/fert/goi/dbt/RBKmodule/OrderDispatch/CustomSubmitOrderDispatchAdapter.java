package fert.goi.dbt.RBKmodule.OrderDispatch;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;

import java.util.List;

/**
 * Order detail rows. The column header strip is filled in when a row's order id differs from the
 * row just before it in the list.
 */
public class CustomSubmitOrderDispatchAdapter extends BaseAdapter {
	/**
	 * Set in getView to the order id of the row before the one being bound, by list position,
	 * and compared with that row's order id.
	 */
	String previousOrderId = "";
	private Activity activity;
	private LayoutInflater inflater;
	private List<SetDataRBKorderDetails> items;

	public CustomSubmitOrderDispatchAdapter(Activity activity, List<SetDataRBKorderDetails> items) {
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
			convertView = inflater.inflate(R.layout.list_row_rbk_order_details, null);
			holder = new ViewHolder();
			// Views are looked up only when a row is inflated. They are kept in the holder, which
			// is stored as the row's tag below.
			holder.txt_order_id33 = convertView.findViewById(R.id.txt_order_id33);
			holder.tv_plant33 = convertView.findViewById(R.id.tv_plant33);
			holder.tv_product33 = convertView.findViewById(R.id.tv_product33);
			holder.tv_quntity33 = convertView.findViewById(R.id.tv_quntity33);

			holder.tv_plants = convertView.findViewById(R.id.tv_plants);
			holder.tv_products = convertView.findViewById(R.id.tv_products);
			holder.tv_quantitys = convertView.findViewById(R.id.tv_quantitys);

			holder.ll_oneTimeShowOnly=convertView.findViewById(R.id.ll_oneTimeShowOnly);


			convertView.setTag(holder);


		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SetDataRBKorderDetails m = (SetDataRBKorderDetails) getItem(position);

		holder.tv_plant33.setText(m.getPlantName());
		holder.tv_product33.setText(m.getProductName());
		holder.tv_quntity33.setText(m.getQty());

		// Only the last three digits of the order id are shown, after a fixed mask.
		holder.txt_order_id33.setText(SelectedLanguageData.OrderID+" : *************"+Config.getLastThreeDigits(m.getOrderId()));

		// Show the column headers only on the first row of each order
		previousOrderId = position > 0 ? ((SetDataRBKorderDetails) getItem(position - 1)).getOrderId() : "";
		if(!previousOrderId.equalsIgnoreCase(m.getOrderId())){
			holder.ll_oneTimeShowOnly.setVisibility(View.VISIBLE);
			holder.tv_plants.setText(SelectedLanguageData.Plant);
			holder.tv_products.setText(SelectedLanguageData.Product);
			holder.tv_quantitys.setText(SelectedLanguageData.QuantityUnit);
		} else {
			holder.ll_oneTimeShowOnly.setVisibility(View.GONE);
		}

		return convertView;
	}



	  /**
	   * This nested class shadows the package-level ViewHolder inside this adapter, so the two
	   * never mix here.
	   */
	  final class ViewHolder {
			TextView txt_order_id33, tv_plants,tv_products,tv_quantitys,tv_plant33,tv_product33,tv_quntity33;
			LinearLayout ll_oneTimeShowOnly;
		}



}
