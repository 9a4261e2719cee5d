/*
 * Uses the same row layout and ViewHolder as CustomSHRecommendationAdapter, but each row shows the
 * second combination's three fertilizer names and doses from a SetDataSHR record. getView reuses a
 * passed-in row or inflates list_row_shr and looks up the nine text views into the holder. It
 * fills them from the record at that position and tags the row with the holder.
 */
package fert.goi.dbt.SoilHealthRecommendation;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSHR;

import java.util.List;

public class CustomSHRecommendationAdapter2  extends BaseAdapter
{
    private Config config;
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataSHR> recommendations;
    /**
     * The list is held by reference, not copied, so getCount and getItem read whatever that list
     * holds at call time.
     */
    public CustomSHRecommendationAdapter2(Activity activity, List<SetDataSHR> recommendations) {
        this.activity = activity;
        this.recommendations = recommendations;
    }

    @Override
    public int getCount() {
        return recommendations.size();
    }

    @Override
    public Object getItem(int location) {
        return recommendations.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id names a slot, not a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewHolder holder;
        // Without a recycled row, a fresh layout and holder are built. With one, the holder is
        // taken from its tag, which the setTag call below put there.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_row_shr, null);
            holder = new ViewHolder();
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        SetDataSHR m = recommendations.get(position);

        holder.tv_fert_namee1 = convertView.findViewById(R.id.tv_fert_namee1);
        holder.tv_dose_kg1 = convertView.findViewById(R.id.tv_dose_kg1);
        holder.tv_unit_your_reqrment1 = convertView.findViewById(R.id.tv_unit_your_reqrment1);

        holder.tv_fert_namee2 = convertView.findViewById(R.id.tv_fert_namee2);
        holder.tv_dose_kg2 = convertView.findViewById(R.id.tv_dose_kg2);
        holder.tv_unit_your_reqrment2 = convertView.findViewById(R.id.tv_unit_your_reqrment2);

        holder.tv_fert_namee3 = convertView.findViewById(R.id.tv_fert_namee3);
        holder.tv_dose_kg3 = convertView.findViewById(R.id.tv_dose_kg3);
        holder.tv_unit_your_reqrment3= convertView.findViewById(R.id.tv_unit_your_reqrment3);

        // Names and doses come from the Comb2 getters, so this list shows the second combination
        // while CustomSHRecommendationAdapter shows Comb1.
        holder.tv_fert_namee1.setText(m.getComb2_Fert1_name());
        holder.tv_dose_kg1.setText(m.getComb2_Fert1_Mod_dose());

        holder.tv_fert_namee2.setText(m.getComb2_Fert2_name());
        holder.tv_dose_kg2.setText(m.getComb2_Fert2_Mod_dose());

        holder.tv_fert_namee3.setText(m.getComb2_Fert3_name());
        holder.tv_dose_kg3.setText(m.getComb2_Fert3_Mod_dose());

        convertView.setTag(holder);
        return  convertView;
    }

}
