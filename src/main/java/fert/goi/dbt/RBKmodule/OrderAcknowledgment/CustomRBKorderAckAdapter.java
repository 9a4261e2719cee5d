/*
 * Feeds a list view with order rows, each showing buyer, village, dates and a masked order number
 * beside a checkbox labelled with the full order id. Rows are inflated once and then recycled
 * through a ViewHolder kept as the view tag. The checked state lives in a set of order ids rather
 * than in the views, so ticks survive scrolling and recycling.
 */
package fert.goi.dbt.RBKmodule.OrderAcknowledgment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomRBKorderAckAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<SetDataRBKorderAck> items;
	/**
	 * Selection is keyed by order id, not by position, so rows sharing an id share one tick; it is
	 * read and changed only in getView and its listener.
	 */
	private final Set<String> checkedOrderIds = new HashSet<String>();

	public CustomRBKorderAckAdapter(Activity activity,
			List<SetDataRBKorderAck> items) {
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
		// Position doubles as the id, so ids shift if the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The inflater is fetched on the first bind and reused afterwards.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.list_row_rbk_order_dispatch, null);
			holder = new ViewHolder();
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SetDataRBKorderAck m = (SetDataRBKorderAck) getItem(position);

		// Views are looked up on every bind, even for recycled rows, so the holder saves only the
		// allocation of a new holder.
		holder.chkBox_selectOrderId = convertView.findViewById(R.id.chkBox_selectOrderId);

		holder.tv_farmer_name17 = convertView.findViewById(R.id.tv_farmer_name17);

		holder.tv_Village17 = convertView.findViewById(R.id.tv_Village17);

		holder.tv_OrderDateTime17 = convertView.findViewById(R.id.tv_OrderDateTime17);

		holder.tv_OrderByRBK17 = convertView.findViewById(R.id.tv_OrderByRBK17);
		holder.tv_orderId17 = convertView.findViewById(R.id.tv_orderId17);




		holder. chkBox_selectOrderId.setText(m.getOrderId());
		final String orderId = m.getOrderId();
		// Detaching the listener first stops setChecked on a recycled row from firing the previous
		// row's listener and adding or removing the old order id.
		holder.chkBox_selectOrderId.setOnCheckedChangeListener(null);
		holder.chkBox_selectOrderId.setChecked(checkedOrderIds.contains(orderId));
		holder.chkBox_selectOrderId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					checkedOrderIds.add(orderId);
				else
					checkedOrderIds.remove(orderId);
			}
		});
		holder.  tv_farmer_name17.setText(m.getBuyerName());
		holder.	tv_Village17.setText(m.getVillageName());
		holder. tv_OrderDateTime17.setText(m.getOrderDate());
		holder.tv_OrderByRBK17.setText(m.getDispatchTimeStamp());
		// Shows a fixed run of asterisks followed by the Config helper's result for the order id.
		holder.	tv_orderId17.setText("********"+ Config.getLastThreeDigits(m.getOrderId()));

		// Set on each bind; for a freshly inflated view this is what lets the next recycle find
		// the holder.
		convertView.setTag(holder);
		return convertView;
	}

	final class ViewHolder {
		CheckBox chkBox_selectOrderId;
		TextView  tv_farmer_name17;
		TextView tv_Village17;
		TextView  tv_OrderDateTime17;
		TextView   tv_OrderByRBK17;
		TextView	tv_orderId17;

	}

}
