/*
 * Shows entered land records as rows of sub-district/village, khasra number and total land, each
 * with a delete button. Deleting drops the entry at that row's position from the list. When the
 * JSON array is given and long enough, the same index is dropped from it too, and then the list is
 * asked to redraw. The two collections are treated as parallel by index.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import fert.goi.dbt.R;

import java.util.List;

import org.json.JSONArray;

public class CustomListAdapterLandEntered extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<SetDataLandEntered> landsEntered;

	private JSONArray buyerLandListArray;

	public CustomListAdapterLandEntered(Activity activity, List<SetDataLandEntered> landsEntered,JSONArray buyerLandListArray) {
		this.activity = activity;
		this.landsEntered = landsEntered;
		this.buyerLandListArray=buyerLandListArray;
	}

	@Override
	public int getCount() {
		return landsEntered.size();
	}

	@Override
	public Object getItem(int location) {
		return landsEntered.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.list_row_details_of_land_entered, null);



		TextView tv_subdistrict9 = convertView.findViewById(R.id.tv_subdistrict9);
		TextView tv_landId9 = convertView.findViewById(R.id.tv_landId9);
		TextView tv_land_area9 = convertView.findViewById(R.id.tv_land_area9);

		 ImageButton buttn_delete_row = convertView.findViewById(R.id.buttn_delete_row);


		SetDataLandEntered m = (SetDataLandEntered) getItem(position);
		// Sub-district and village share one view, joined by a slash.
		tv_subdistrict9.setText(m.getBuyerSubDistrictName() + "/" +m.getBuyerVillageName());
		tv_landId9.setText(m.getKhasraNum());
		tv_land_area9.setText(m.getTotalLand());

		buttn_delete_row.setTag(position);
		// The handler uses the position captured at this bind; notifyDataSetChanged rebinds rows,
		// so after deleting row 1 of 3 the former row 2 gets a listener for position 1.
		buttn_delete_row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)  {
				// A null array, or one no longer than the position, is skipped, and only the list
				// entry is removed.
				if(buyerLandListArray!=null && position < buyerLandListArray.length()){
					buyerLandListArray.remove(position);
				}
				landsEntered.remove(position);
				notifyDataSetChanged();
			} });

		return convertView;
	}

}
