/*
 * Holds one sale-report row's four TextViews, stored as the row view's tag.
 */
package fert.goi.dbt.Report.SaleToday;

import android.widget.TextView;

final class ViewHolder {
    TextView tv_companyy, tv_plantt, tv_productt, tv_sold;
}
