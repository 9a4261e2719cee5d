/*
 * Groups five receipt-row TextView references into one reusable holder.
 */
package fert.goi.dbt.DuplicateBill;

import android.widget.TextView;

final class ViewHolder {
        TextView tv_unit_price_recpt, tv_quantity_recpt, tv_amount_recpt;
        TextView tv_product_recpt, tv_company_recpt;
    }
