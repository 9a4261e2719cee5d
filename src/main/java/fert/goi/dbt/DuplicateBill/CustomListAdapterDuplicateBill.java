/*
 * Lists duplicate-bill records in rows from list_row_duplicate_bill, each row showing the time,
 * invoice number, buyer name and amount next to a radio button. Only one row is selected at a
 * time. selectedPosition remembers which row is chosen, so a recycled view gets the right checked
 * state when it is bound again. selected holds the button that is checked now, so a click can
 * uncheck it without redrawing the list.
 */
package fert.goi.dbt.DuplicateBill;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import fert.goi.dbt.R;

import java.util.List;

public class CustomListAdapterDuplicateBill extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataDuplicateBill> items;
    /**
     * This is overwritten on every bind with that row's invoice number, so it holds the invoice of
     * the row drawn last, not the selected one.
     */
    private String invoiceNum = "";
    /**
     * The radio button showing the selected row, as last clicked or bound; null until the first click.
     */
    private RadioButton selected = null;
    /**
     * Position of the selected row; -1 until the first click.
     */
    private int selectedPosition = -1;


    public CustomListAdapterDuplicateBill(Activity activity, List<SetDataDuplicateBill> items) {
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
        // The id is just the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // initilize the view holder
        final  ViewHolder viewHolder ;

        // A recycled view reuses the holder that was stored as its tag further down in an earlier
        // call.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.list_row_duplicate_bill, null);
        }
        else { viewHolder = (ViewHolder) convertView.getTag(); }




        viewHolder.tv_date_time_d_bill = convertView.findViewById(R.id.tv_date_time_d_bill);
        viewHolder.radioBtnDbill = convertView.findViewById(R.id.radioBtnDbillll);
        viewHolder.tv_invoice_num_d_bill = convertView.findViewById(R.id.tv_invoice_num_d_bill);
        viewHolder.tv_buyer_name_d_bill = convertView.findViewById(R.id.tv_buyer_name_d_bill);
        viewHolder.tv_amount_d_bill = convertView.findViewById(R.id.tv_amount_d_bill);

        // getting SetDataDuplicateBill data for the row
        SetDataDuplicateBill m = items.get(position);

        // dateTime, invoice_num,buyer_name, amount
        viewHolder.tv_date_time_d_bill.setText(m.getInvoiceTime());
        viewHolder.tv_invoice_num_d_bill.setText(m.getInvoiceNumber());
        viewHolder.tv_buyer_name_d_bill.setText(m.getBuyerName());
        viewHolder.tv_amount_d_bill.setText(m.getAmount());

        invoiceNum = m.getInvoiceNumber();


        // store the view holder as tag
        convertView.setTag(viewHolder);

        // the checked state follows the row, not the recycled view
        final int rowPosition = position;
        // The checked state must be set on every bind, because a recycled view may still show
        // another row's check. For example, if row 2 is selected and its view is reused for row 9,
        // then 9 != 2, so the button is unchecked.
        viewHolder.radioBtnDbill.setChecked(position == selectedPosition);
        // selected is pointed at whichever view now shows the selected row, so the next click
        // unchecks that view and not one that has been reused for another row.
        if (position == selectedPosition)
            selected = viewHolder.radioBtnDbill;

        // A new listener replaces the old one on each bind, capturing this row's holder and
        // rowPosition, so a click on a recycled view updates the current row.
        viewHolder.radioBtnDbill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // keep only one radio button checked across rows
                if (selected != null)
                    selected.setChecked(false);

                viewHolder.radioBtnDbill.setChecked(true);
                selected = viewHolder.radioBtnDbill;
                // Storing the position lets later binds restore the check after scrolling; no
                // other rows are redrawn, so the single check relies on unchecking selected first.
                selectedPosition = rowPosition;



            }
        });

        return convertView;
    }

    public static class ViewHolder {
        RadioButton radioBtnDbill;
        TextView tv_date_time_d_bill, tv_invoice_num_d_bill
                ,tv_buyer_name_d_bill, tv_amount_d_bill  ;
    }



}
