/*
 * Shows sale rows from a caller-owned list in a ListView, each with a plant name, a quantity with
 * unit and an amount, plus a delete button that removes that row from the list and refreshes the
 * view.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;

import java.util.List;

public class CustomListAdapterSaleEntered extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Stored by reference, so deletions made here also change the caller's list.
     */
    private List<SetDataSaleEntered> salesEntered;

    // constructor
    public CustomListAdapterSaleEntered(Activity activity, List<SetDataSaleEntered> salesEntered) {
        this.activity = activity;
        this.salesEntered = salesEntered;
    }

    @Override
    public int getCount() {
        return salesEntered.size();
    }

    @Override
    public Object getItem(int location) {
        return salesEntered.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // The inflater is fetched once from the activity and reused for every row.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows handed back by the ListView are reused; only fresh rows are inflated.
        if (convertView == null)

            convertView = inflater.inflate(R.layout.list_row_details_of_sale_entered, null);

        TextView tv_plantName = convertView.findViewById(R.id.tv_plantName);
        TextView tv_Sale_Qty = convertView.findViewById(R.id.tv_Sale_Qty);
        TextView tv_Amount_Rs = convertView.findViewById(R.id.tv_Amount_Rs);

        final Button buttn_delete_row = convertView.findViewById(R.id.buttn_delete_row);

        buttn_delete_row.setText(SelectedLanguageData.Delete);
        // getting sale data for the row
        SetDataSaleEntered saleEntered = salesEntered.get(position);


        tv_plantName.setText(saleEntered.getPlantName());
        tv_Sale_Qty.setText(saleEntered.getSaleQtyWithUnit());
        tv_Amount_Rs.setText(saleEntered.getAmountRs());

        // The tag holds the position at bind time; after notifyDataSetChanged every visible row is
        // rebound, so tags follow the current indices: deleting row 1 of 3 rebinds the other two
        // as 0 and 1.
        buttn_delete_row.setTag(position);

        buttn_delete_row.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // intValue makes this call List.remove(int) and remove by index; passing the
                // Integer itself would call remove(Object) and search for an equal element
                // instead.
                salesEntered.remove(((Integer) v.getTag()).intValue());

                notifyDataSetChanged();

            }
        });


        return convertView;
    }

}
