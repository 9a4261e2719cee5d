/*
 * Feeds a list of cancel-order items to an Android list view, turning each SetDataCancelOrder into
 * one row with a masked order number, buyer name, date and a checkbox. Ticking a row's box writes
 * "Y" or "N" back into that same item, so the list held by the caller records which orders were
 * picked.
 */
package fert.goi.dbt.RBKmodule.CancelOrder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.List;

public class CustomCancelOrderAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataCancelOrder> items;
    private Config config;
    private double qty_variation;

    /**
     * Keeps the given list itself, not a copy, so selection changes made through the rows show up
     * in the caller's list.
     */
    public CustomCancelOrderAdapter(Activity activity, List<SetDataCancelOrder> items) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched on the first getView call and reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        if (convertView == null) {

            // A row is inflated only when there is no recycled view. Otherwise the holder comes
            // from the recycled view's tag, which is set on every view this method returns.
            convertView = inflater.inflate(R.layout.list_raw_cancel_order, null);
            holder = new ViewHolder();

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SetDataCancelOrder m = (SetDataCancelOrder) getItem(position);

        // Views are looked up again on every call, even for a reused holder.
        holder.chkBox_select18 = convertView.findViewById(R.id.chkBox_select18);
        holder.tv_Order_Number1 = convertView.findViewById(R.id.tv_Order_Number1);
        holder.tv_farmer_name18 = convertView.findViewById(R.id.tv_farmer_name18);
        holder.tv_date_time18 = convertView.findViewById(R.id.tv_date_time18);

        // Only the last three digits of the order number are shown
        holder.tv_Order_Number1.setText("**********"+ Config.getLastThreeDigits(m.getOrderId()));
        holder.tv_farmer_name18.setText(m.getBuyerName());
        holder.tv_date_time18.setText(m.getOrderDate());
        // The checkbox shows the order's select flag ("Y" when chosen) and keeps it up to date, so
        // a reused row shows its own order's choice.
        holder.chkBox_select18.setOnCheckedChangeListener(null);
        holder.chkBox_select18.setChecked("Y".equalsIgnoreCase(m.getIsSelect()));
        holder.chkBox_select18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the item itself, so the choice survives scrolling and is shown again
                // when the row is rebound.
                m.setIsSelect(isChecked ? "Y" : "N");
            }
        });


        convertView.setTag(holder);
        return convertView;
    }
}
