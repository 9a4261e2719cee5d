/*
 * Turns an order's product list into rows showing plant, product and quantity text. It reads the
 * caller's list directly, so getCount and getView reflect whatever the list holds when the
 * ListView next asks. Rows are inflated from list_row_confirmation_of_delivery and reused through
 * a ViewHolder kept in each view's tag.
 */
package fert.goi.dbt.RBKmodule.ConfirmationOfDelivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fert.goi.dbt.R;

import java.util.List;

public class CustomConfiramtionOfDeliveryAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataConfirmationOfDelivery> items;


    /**
     * The inflater is not created here; getView fetches it from the activity on first use.
     */
    public CustomConfiramtionOfDeliveryAdapter(Activity activity, List<SetDataConfirmationOfDelivery> items) {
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
        // The position doubles as the row id, since items carry no key of their own.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder listViewHolder;
        if (convertView == null) {
            // Inflating with a null parent ignores the parent's layout params, and the
            // InflateParams suppression above covers that.
            convertView = inflater.inflate(R.layout.list_row_confirmation_of_delivery, null);
            listViewHolder = new ViewHolder();
        } else {
            listViewHolder = (ViewHolder) convertView.getTag();
        }


        SetDataConfirmationOfDelivery m = (SetDataConfirmationOfDelivery) getItem(position);

        // The views are bound on every call, so a recycled row always shows the item at this
        // position.
        listViewHolder.tv_plant91 = convertView.findViewById(R.id.tv_plant91);
        listViewHolder.tv_product91 = convertView.findViewById(R.id.tv_product91);
        listViewHolder.tv_quntity91 = convertView.findViewById(R.id.tv_quntity91);


        listViewHolder.tv_plant91.setText(m.getPlantName());
        listViewHolder.tv_product91.setText(m.getProductName());
        // The quantity text already includes its unit, such as "10(Bag)", because the activity
        // combines them when it builds each item.
        listViewHolder.tv_quntity91.setText(m.getQty());
        convertView.setTag(listViewHolder);
        return convertView;
    }

    final class ViewHolder {
        TextView tv_plant91, tv_product91, tv_quntity91;
    }


}
