/*
 * Adapts a list of SetDataStockTodayReport records to rows of a ListView, showing each record's
 * company, plant, product and sold quantity. getView inflates a row when no recycled view is
 * given, looks up the four TextViews into a ViewHolder, fills them from the item at that position
 * and stores the holder as the row's tag.
 */
package fert.goi.dbt.Report.SaleToday;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;

import java.util.List;

public class CustomSaleTodayReportAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<SetDataStockTodayReport> items;
	private Config config;

	/**
	 * The list reference is kept rather than copied, so getCount and getItem read whatever the
	 * caller's list holds when the ListView asks.
	 */
	public CustomSaleTodayReportAdapter(Activity activity, List<SetDataStockTodayReport> items) {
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
		// The row id is simply the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The inflater is fetched lazily from the activity on the first getView call and reused
		// for every later row.
		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row_received_today_report, null);
			holder = new ViewHolder();

		} else {
			// A recycled row carries its ViewHolder as its tag, set at the end of getView, so
			// every row handed back here already has one.
			holder = (ViewHolder) convertView.getTag();
		}

		// getting report data for the row
		SetDataStockTodayReport m = (SetDataStockTodayReport) getItem(position);

		holder.tv_companyy = convertView.findViewById(R.id.tv_companyy6);

		holder.tv_plantt = convertView.findViewById(R.id.tv_plantt6);

		holder.tv_productt = convertView.findViewById(R.id.tv_productt6);

		holder.tv_sold = convertView.findViewById(R.id.tv_receivedQuantity6);

		holder.tv_companyy.setText(m.getCompanyName());
		holder.tv_plantt.setText(m.getPlantName());
		holder.tv_productt.setText(m.getProductName());
		// Only the sold value goes in the quantity column; the record's received, opening and
		// closing balances are not shown here.
		holder.tv_sold.setText(m.getSold());

		convertView.setTag(holder);

		return convertView;
	}

}
