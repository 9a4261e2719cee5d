package fert.goi.dbt.CancelSale.CancelTodaySale;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds the views of one row in the cancel today's sale list.
 */
final class ViewHolder {

    /**
     * The adapter refills these fields on every getView call.
     */
    CheckBox  chkBox_selectInvoice ;
    TextView  tv_invoiceNumber, tv_dateTime_ofInvoice,tv_buyerNames ;




}
