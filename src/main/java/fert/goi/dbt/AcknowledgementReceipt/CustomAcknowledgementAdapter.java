/*
 * Binds acknowledgement rows to a list: each row shows an item's product name, balance quantity
 * and invoice number, labels taken from SelectedLanguageData, and an input for the received
 * quantity. getView keeps the typed quantity on the item itself through a text watcher, so rows
 * stay correct when the list recycles views. When that input loses focus, the typed value is
 * compared with the item's balance quantity and a toast warns if it is larger. The list given to
 * the constructor is held by reference, so changes to it show after the list is redrawn.
 */
package fert.goi.dbt.AcknowledgementReceipt;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;

import java.util.List;

public class CustomAcknowledgementAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataAcknowledgement> items;
    /**
     * Difference from the latest focus check; one field is shared by all rows and is overwritten
     * on each check.
     */
    private double qty_variation;
    private Config config;

    /**
     * The inflater is not set here; getView fetches it from this activity on its first call.
     */
    public CustomAcknowledgementAdapter(Activity activity, List<SetDataAcknowledgement> items) {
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
        // The position doubles as the id, so ids follow list order and change if items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // inflating list layout if null, otherwise reusing its holder
        ViewHolder viewHolder;
        // A new row gets a fresh holder, while a recycled row reuses the holder that setTag stored
        // on it during an earlier call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_data_acknowledgement, null);
            viewHolder = new ViewHolder();
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getting acknowledgement data for the row
        final SetDataAcknowledgement p = (SetDataAcknowledgement) getItem(position);
        // Views are looked up on every call, recycled or not, so the holder fields always point at
        // this row's own views.
        viewHolder.txt_plant_prodct_name = convertView.findViewById(R.id.txt_plant_prodct_name);
        viewHolder.txtVw_quantity_mt = convertView.findViewById(R.id.txtVw_quantity_mt);
        viewHolder.txtVw_invoiceNum = convertView.findViewById(R.id.txtVw_invoiceNum);
        viewHolder.edtText_received_quantity = convertView.findViewById(R.id.edtText_received_quantity);
        viewHolder.tvv_plantProduct = convertView.findViewById(R.id.tvv_plantProduct);
        viewHolder.tvv_quntityMt = convertView.findViewById(R.id.tvv_quntityMt);
        viewHolder.tvv_invoiceNum = convertView.findViewById(R.id.tvv_invoiceNum);
        viewHolder.tvv_recvdQuntty = convertView.findViewById(R.id.tvv_recvdQuntty);

        // Setting all values in listview
        viewHolder.txt_plant_prodct_name.setText(p.getProductName());
        viewHolder.txtVw_quantity_mt.setText(p.getBalanceQty());
        viewHolder.txtVw_invoiceNum.setText(p.getInvoiceNumber());
        viewHolder.tvv_plantProduct.setText(SelectedLanguageData.PlantProduct);
        viewHolder.tvv_quntityMt.setText(SelectedLanguageData.QuantityMT);
        viewHolder.tvv_invoiceNum.setText(SelectedLanguageData.InvoiceNumber);
        viewHolder.tvv_recvdQuntty.setText(SelectedLanguageData.ReceivedQuantityMT);
        viewHolder.edtText_received_quantity.setHint(SelectedLanguageData.EnterQuantity);
        // The typed quantity is kept on the item: a recycled row drops the watcher of the item it
        // showed before, shows this item's quantity and stores what is typed into this item.
        viewHolder.edtText_received_quantity.removeTextChangedListener(viewHolder.receivedQtyWatcher);
        // Because the old watcher is removed first, this setText cannot copy the new item's
        // quantity into the item the row showed before.
        viewHolder.edtText_received_quantity.setText(p.getReceivedQty());
        viewHolder.receivedQtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, is stored as text on the item that was
                // bound when the watcher was made.
                p.setReceivedQty(s.toString());
            }
        };
        viewHolder.edtText_received_quantity.addTextChangedListener(viewHolder.receivedQtyWatcher);
        convertView.setTag(viewHolder);
        // The row view is captured so that the focus listener reads the input of this row.
        final View rowView = convertView;
        // warns when the entered quantity exceeds the balance quantity
        viewHolder.edtText_received_quantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    EditText receivedQty_et = rowView.findViewById(R.id.edtText_received_quantity);
                    String qty, qty_Balance;
                    // The check runs only when focus leaves the field, not while typing.
                    if (hasFocus == false) {
                        if(receivedQty_et != null){
                            qty_Balance = p.getBalanceQty();
                            qty = receivedQty_et.getText().toString();

                            // An empty input is skipped without any warning.
                            if(qty.equalsIgnoreCase("")){
                            }else{
                                try {
                                    // For example, "12.5" typed against a balance of "10" gives
                                    // 2.5, which is above 0 and warns; "8" gives -2 and an equal
                                    // value gives 0, so neither warns.
                                    qty_variation = Double.parseDouble(qty) - Double.parseDouble(qty_Balance);
                                } catch (NumberFormatException e) {
                                    // If either value is not a number, the check ends silently
                                    // without a toast.
                                    return;
                                }
                                if (qty_variation > 0) {
                                    Toast.makeText(activity,SelectedLanguageData.AcknowledgementquantityshouldnotbegreaterthanReceivedQuantity,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            });
        return convertView;
    }
}
