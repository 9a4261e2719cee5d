/*
 * Turns the shared list of SetDataAckReverse rows into list_data_ack_reverse views for the
 * reverse-details list, one view per row, with each row's position as its id.
 */
package fert.goi.dbt.CancelSale.AckCancel;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.List;

public class CustomAckReverseAdapter extends BaseAdapter {
    private Config config;
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataAckReverse> items;
    private double qty_variation;

    /**
     * Keeps the caller's list object itself rather than a copy of it, so getCount and getView read
     * whatever that list holds.
     */
    public CustomAckReverseAdapter(Activity activity, List<SetDataAckReverse> items) {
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
        // The inflater is fetched from the activity on first use.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // A new view gets a fresh holder, while a recycled view reuses the holder stored in its
        // tag, which is set at the end of every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_data_ack_reverse, null);
            holder = new ViewHolder();
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SetDataAckReverse item = (SetDataAckReverse) getItem(position);
        // The text views are looked up again on every call, whether the view is new or recycled.
        holder.TVplantProduct = convertView.findViewById(R.id.TVplantProduct);
        holder.TVquantityMT = convertView.findViewById(R.id.TVquantityMT);
        holder.TVinvoiceNum = convertView.findViewById(R.id.TVinvoiceNum);
        holder.TVreceivedQuntty = convertView.findViewById(R.id.TVreceivedQuntty);

        holder.TVplantProduct.setText(item.getplantShortNamePLUSproductName());
        // Both the quantity column and the received-quantity column show the row's quantity value.
        holder.TVquantityMT.setText(item.getQuantity());
        holder.TVinvoiceNum.setText(item.getInvoiceNumber());
        holder.TVreceivedQuntty.setText(item.getQuantity());

        convertView.setTag(holder);
        return convertView;
    }

}
