/*
 * Holds one received-today row's four text views, kept on the row's tag.
 */
package fert.goi.dbt.Report.ReceivedToday;

import android.widget.TextView;

final class ViewHolder {
    TextView  tv_companyy, tv_plantt, tv_productt, tv_receivedQuantity;
}
