/*
 * Fills each ListView row with four texts from a SetDataStockAvailability: company short name,
 * plant short name, product name and stock in MT, passed to setText as the getters return them.
 * Rows handed back by the ListView are reused, and the list is only read here, never changed.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fert.goi.dbt.R;

import java.util.List;

public class CustomListAdapterStockAvailability extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference; changes the caller makes to this list appear once the adapter is told to
     * refresh.
     */
    private List<SetDataStockAvailability> stockList;

    // constructor
    public CustomListAdapterStockAvailability(Activity activity, List<SetDataStockAvailability> stockList) {
        this.activity = activity;
        this.stockList = stockList;
    }

    @Override
    public int getCount() {
        return stockList.size();
    }

    @Override
    public Object getItem(int location) {
        return stockList.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The row id equals the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_row_stock_availability, null);

        TextView tvCompName = convertView.findViewById(R.id.tvCompName);
        TextView tvPlantName = convertView.findViewById(R.id.tvPlantName);
        TextView tvProductName = convertView.findViewById(R.id.tvProductName);
        TextView tvQuantity = convertView.findViewById(R.id.tvQuantity);


        // getting stock data for the row
        SetDataStockAvailability stock = stockList.get(position);


        tvCompName.setText(stock.getCompanyShortName());
        tvPlantName.setText(stock.getPlantShortName());
        tvProductName.setText(stock.getProductName());
        tvQuantity.setText(stock.getStockInMT());

        return convertView;
    }



}
