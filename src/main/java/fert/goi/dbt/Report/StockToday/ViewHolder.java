/*
 * Caches the eight text views of one stock report row; the adapter stores it as the row view's
 * tag.
 */
package fert.goi.dbt.Report.StockToday;

import android.widget.TextView;

final class ViewHolder {
    TextView tv_companyy;
    TextView tv_plantt;
    TextView tv_productt;
    TextView tv_openBalacee;
    TextView tv_receivedQtyy;
    TextView tv_totalQtyy;
    TextView tv_salee;
    TextView tv_closingBalancee;
}
