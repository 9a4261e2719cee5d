/*
 * Caches the nine text views of one recommendation row, three per fertilizer slot, for both
 * adapters to reuse.
 */
package fert.goi.dbt.SoilHealthRecommendation;

import android.widget.TextView;

final class ViewHolder
{
    TextView tv_fert_namee1;
    TextView tv_dose_kg1;
    TextView tv_unit_your_reqrment1;

    TextView tv_fert_namee2;
    TextView tv_dose_kg2;
    TextView tv_unit_your_reqrment2;

    TextView tv_fert_namee3;
    TextView tv_dose_kg3;
    TextView tv_unit_your_reqrment3;
}
