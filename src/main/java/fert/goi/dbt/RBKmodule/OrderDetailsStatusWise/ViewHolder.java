/*
 * Groups the nine TextViews that the status-wise adapter fills for each row.
 */
package fert.goi.dbt.RBKmodule.OrderDetailsStatusWise;

import android.widget.TextView;

final class ViewHolder {

    TextView tv_hidden_orderId,tv_sNo46,tv_rbkName46,tv_village46,tv_orderId46,tv_buyerName46,tv_orderDate46,tv_status46,tv_date46;
}
