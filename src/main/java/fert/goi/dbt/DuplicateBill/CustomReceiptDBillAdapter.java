/*
 * Shows the line items of a SetDataDuplicateBill list as receipt rows from list_row_receipt, each
 * with product name, quantity with unit, unit price and amount. The adapter keeps the list it is
 * given. Rows are recycled through a ViewHolder kept as the view's tag, and their text views are
 * looked up again on each bind.
 */
package fert.goi.dbt.DuplicateBill;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.List;

public class CustomReceiptDBillAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataDuplicateBill> items;
    private Config config;

    public CustomReceiptDBillAdapter(Activity activity, List<SetDataDuplicateBill> items) {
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
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on the first bind and then reused.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // initilize the view holder
        ViewHolder viewHolder ;

        // A new row is inflated only when there is no recycled view; otherwise the tag set at the
        // end of an earlier call supplies the holder.
        if (convertView == null) { convertView = inflater.inflate(R.layout.list_row_receipt, null);

        viewHolder = new ViewHolder(); }

        else { viewHolder = (ViewHolder) convertView.getTag(); }

        // getting SetDataDuplicateBill data for the row
        SetDataDuplicateBill m = (SetDataDuplicateBill) getItem(position);

        viewHolder.tv_product_recpt = convertView.findViewById(R.id.tv_product_recpt);
        viewHolder.tv_quantity_recpt = convertView.findViewById(R.id.tv_quantity_recpt);
        viewHolder.tv_unit_price_recpt = convertView.findViewById(R.id.tv_unit_price_recpt);
        viewHolder.tv_amount_recpt  = convertView.findViewById(R.id.tv_amount_recpt);


        // product, quantity, unitPrice, amount
        viewHolder.tv_product_recpt.setText( m.getProductName() );
        // The quantity is shown as the single string the record returns with its unit, and nothing
        // is joined or formatted here.
        viewHolder.tv_quantity_recpt.setText( m.getSaleQtyWithUnit() );
        viewHolder.tv_unit_price_recpt.setText( m.getPrice() );
        // The amount is shown as stored and is not worked out from quantity and price.
        viewHolder.tv_amount_recpt.setText( m.getAmount() );


        // store the view holder as tag
        convertView.setTag(viewHolder);

        return convertView;
    }


}
