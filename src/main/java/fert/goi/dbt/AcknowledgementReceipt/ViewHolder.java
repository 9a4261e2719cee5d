/*
 * Holds package-private references to several text views, one quantity input field and its text
 * watcher; it has no behaviour.
 */
package fert.goi.dbt.AcknowledgementReceipt;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

final class ViewHolder
{
    TextView txtVw_invoiceNum, tvv_invoiceNum, txtVw_quantity_mt, tvv_quntityMt, tvv_recvdQuntty,txt_plant_prodct_name, tvv_plantProduct;
    EditText edtText_received_quantity;
    TextWatcher receivedQtyWatcher;
}
