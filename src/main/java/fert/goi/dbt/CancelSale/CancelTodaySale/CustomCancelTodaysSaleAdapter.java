/*
 * Binds a list of SetDataCancelTodaysSale records to rows inflated from
 * list_raw_cancel_todays_sale, showing the invoice number, invoice time and seller or buyer name
 * of each record. The adapter keeps the list it is given, so the row count and row contents follow
 * that list. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package fert.goi.dbt.CancelSale.CancelTodaySale;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.List;

public class CustomCancelTodaysSaleAdapter extends BaseAdapter
{
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataCancelTodaysSale> items;
    private double qty_variation;
    private Config config;

    public CustomCancelTodaysSaleAdapter(Activity activity, List<SetDataCancelTodaysSale> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched lazily on the first bind, so the adapter can be built before any
        // row is drawn.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // initilize the view holder
        ViewHolder viewHolder ;

        // A recycled view already carries the holder set as its tag by an earlier call, because
        // every view this method returns is tagged before it is returned.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_raw_cancel_todays_sale, null);

            viewHolder = new ViewHolder();
        }
        else { viewHolder = (ViewHolder) convertView.getTag(); }

        // getting SetDataCancelTodaysSale data for the row
        SetDataCancelTodaysSale m = (SetDataCancelTodaysSale) getItem(position);

        // The views are looked up again on every bind, even for recycled rows, so the holder
        // always points into the current convertView.
        viewHolder.chkBox_selectInvoice  = convertView.findViewById(R.id.chkBox_selectInvoice);
        viewHolder.tv_invoiceNumber  = convertView.findViewById(R.id.tv_invoiceNumber);
        viewHolder.tv_dateTime_ofInvoice  = convertView.findViewById(R.id.tv_dateTime_ofInvoice);
        viewHolder.tv_buyerNames  = convertView.findViewById(R.id.tv_buyerNames);


        // set the row data
        viewHolder.tv_invoiceNumber.setText(m.getInvoiceNumber());
        viewHolder.tv_dateTime_ofInvoice.setText(m.getInvoiceTime());
        viewHolder.tv_buyerNames.setText(m.getSellerOrBuyerAadharName());



        // store the view holder as tag
        convertView.setTag(viewHolder);


        return convertView;
    }




}
