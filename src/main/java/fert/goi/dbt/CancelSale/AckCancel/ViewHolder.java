/*
 * Holds the four text views of one reverse-list row.
 */
package fert.goi.dbt.CancelSale.AckCancel;

import android.widget.TextView;

final class ViewHolder {
    TextView  TVplantProduct,TVinvoiceNum,TVquantityMT,TVreceivedQuntty;
}
