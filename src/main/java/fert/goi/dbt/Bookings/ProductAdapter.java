/*
 * Feeds a list widget with booking product rows. getView reuses or inflates item_product_row and
 * fills three text views from row(), which ProductQRAdapter overrides for QR booking items. The
 * list is typed List<?> so that one adapter serves both item classes. Because row() casts its
 * item, a list of the wrong class fails with ClassCastException when a row is drawn.
 */
package fert.goi.dbt.Bookings;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fert.goi.dbt.R;

import java.util.List;

/**
 * Adapter for the products of one booking: product name, quantity and unit in each row.
 */
public class ProductAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<?> productItems;

    public ProductAdapter(Activity activity, List<?> productItems) {
        this.activity = activity;
        this.productItems = productItems;
    }

    @Override
    public int getCount() {
        return productItems.size();
    }

    @Override
    public Object getItem(int position) {
        return productItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched on first use and then kept for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_product_row, null);

        TextView tvProduct = convertView.findViewById(R.id.tvProduct);
        TextView tvQty = convertView.findViewById(R.id.tvQty);
        TextView tvUnit = convertView.findViewById(R.id.tvUnit);

        // row() always returns product name, quantity and unit in that order, which matches the
        // three views filled below.
        String[] row = row(productItems.get(position));
        tvProduct.setText(row[0]);
        tvQty.setText(row[1]);
        tvUnit.setText(row[2]);

        return convertView;
    }

    /** The product name, quantity and unit of one product of the booking. */
    protected String[] row(Object item) {
        SetDataBooking m = (SetDataBooking) item;
        return new String[]{m.getProductName(), m.getQuantity(), m.getUnitName()};
    }
}
