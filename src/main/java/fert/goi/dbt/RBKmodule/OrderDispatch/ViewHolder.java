/*
 * Caches a single-order row's plant, product and quantity text views.
 */
package fert.goi.dbt.RBKmodule.OrderDispatch;

import android.widget.TextView;

final class ViewHolder {
		TextView tv_pllant,tv_prodduct,tv_qunttiy;
}
