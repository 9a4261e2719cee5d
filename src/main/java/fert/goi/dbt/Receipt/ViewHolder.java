/*
 * Caches a receipt row's text views, set and read by CustomReceiptAdapter.
 */
package fert.goi.dbt.Receipt;

import android.widget.TextView;

final class ViewHolder {
		TextView tv_quantity_recpt,tv_product_recpt,tv_unit_price_recpt,tv_company_recpt,tv_amount_recpt;
}
