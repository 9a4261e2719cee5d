/*
 * Feeds an AdapterView from a list of SetDataSHR records, one row per record, showing the first
 * combination's three fertilizer names and doses. getView reuses a passed-in row or inflates
 * list_row_shr and fills a ViewHolder with the row's nine text views. It then writes names and
 * doses from the record at that position and saves the holder as the row's tag for reuse.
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

public class CustomSHRecommendationAdapter  extends BaseAdapter
{
    private Config config;
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataSHR> recommendations;
    /**
     * Holds the caller's list by reference, so the count and rows follow that list.
     */
    public CustomSHRecommendationAdapter(Activity activity, List<SetDataSHR> recommendations) {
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
        // The row id is just the position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row and holder are made.
        // Otherwise the holder saved by setTag on an earlier call is reused.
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

        holder.tv_fert_namee1.setText(m.getComb1_Fert1_name());
        holder.tv_dose_kg1.setText(m.getComb1_Fert1_Mod_dose());

        holder.tv_fert_namee2.setText(m.getComb1_Fert2_name());
        holder.tv_dose_kg2.setText(m.getComb1_Fert2_Mod_dose());

        holder.tv_fert_namee3.setText(m.getComb1_Fert3_name());
        holder.tv_dose_kg3.setText(m.getComb1_Fert3_Mod_dose());

        // Storing the holder here lets a later call with this row as convertView get it back
        // through getTag.
        convertView.setTag(holder);
        return  convertView;
    }

}
