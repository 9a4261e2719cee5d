/*
 * Caches one cancel-order row's checkbox and text views in its tag.
 */
package fert.goi.dbt.RBKmodule.CancelOrder;

import android.widget.CheckBox;
import android.widget.TextView;

final class ViewHolder {

    CheckBox chkBox_select18;
    TextView tv_Order_Number1, tv_farmer_name18,tv_date_time18;

}
