/*
 * Fills the rows of the plot dialog, one per land entry passed in. Each row shows localized labels
 * for district, sub-district, village and khasra number beside the entry's values. Below them sits
 * a container rebuilt from the entry's crop list. The crops become numbered rows with their area
 * in acres, or a grey placeholder text when the list is null or empty.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;

import java.util.List;

public class DialogLandAdapter extends BaseAdapter {

	int index = 1;
	private Context context;
	private List<SetDataLandAvailability> plotEntries;

	private List<SetDataLandAvailability> allPlots;

	DialogLandAdapter(Activity context, List<SetDataLandAvailability> plotEntries,List<SetDataLandAvailability> allPlots) {
		this.context = context;
		this.allPlots=allPlots;
		this.plotEntries = plotEntries;
	}

	@Override
	public int getCount() {
		return plotEntries.size();
	}

	@Override
	public Object getItem(int position) {
		return plotEntries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Inflating against the parent without attaching gives the row the list's layout
			// params while leaving the ListView to add it.
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_show_summary2, parent, false);
		}
		TextView tv_mSubdistrict_title = convertView.findViewById(R.id.tv_Subdistrict55);
		TextView tv_mVillage_title = convertView.findViewById(R.id.tv_village55);
		TextView tv_mkhasarNo_title = convertView.findViewById(R.id.tv_KhasraNum55);
		TextView tv_mdistrict_title = convertView.findViewById(R.id.tv_district55);

		tv_mSubdistrict_title.setText(SelectedLanguageData.SubDistrict);
		tv_mVillage_title.setText(SelectedLanguageData.Village);
		tv_mkhasarNo_title.setText(SelectedLanguageData.KhasraNo);
		tv_mdistrict_title.setText(SelectedLanguageData.District);

		TextView tvshow_KhasraNum55 = convertView.findViewById(R.id.tvshow_KhasraNum55);
		TextView tvshow_district55 = convertView.findViewById(R.id.tvshow_district55);
		TextView tvshow_Subdistrict55 = convertView.findViewById(R.id.tvshow_Subdistrict55);
		TextView tvshow_village55 = convertView.findViewById(R.id.tvshow_village55);

		// This container is emptied and refilled on each bind, since a recycled row still holds
		// the crop rows of the entry it showed before.
		LinearLayout llCropContainer = convertView.findViewById(R.id.llCropContainer);


		SetDataLandAvailability m = plotEntries.get(position);
		String mPlotId = m.getPlotId();

		tvshow_KhasraNum55.setText(m.getKhasraNo());
		tvshow_district55.setText(m.getDistrictName());
		tvshow_Subdistrict55.setText(m.getSubDistrictName());
		// The village is shown by its English name.
		tvshow_village55.setText(m.getVillageNameInEnglish());



		// Clear old crop views
		llCropContainer.removeAllViews();

		// =============================
		// Show Crop List
		// =============================
		List<CropModel> cropList = m.getCropList();

		if (cropList != null && !cropList.isEmpty()) {

			// Numbering restarts at 1 for each plot row.
			int cropIndex = 1;

			for (CropModel cropModel : cropList) {

				// Inflate crop row layout
				View cropRow = LayoutInflater.from(context).inflate(R.layout.layout_crop_row, llCropContainer, false);

				TextView tvCropName = cropRow.findViewById(R.id.tvCropNameRow);
				TextView tvCropLand = cropRow.findViewById(R.id.tvCropLandRow);

				// Set text with serial number
				tvCropName.setText(cropIndex + ". " + cropModel.getCropName());
				// Land area is shown as stored with a fixed English unit appended: crops Wheat 2.5
				// and Rice 1 give "1. Wheat" with "2.5 Acres" and "2. Rice" with "1 Acres".
				tvCropLand.setText(cropModel.getLandArea() + " Acres");
				// Add row to container
				llCropContainer.addView(cropRow);

				cropIndex++;
			}

		} else {

			// If no crops found
			TextView tvEmpty = new TextView(context);
			// This text is fixed English, unlike the localized labels above.
			tvEmpty.setText("No crops found");
			tvEmpty.setTextColor(Color.GRAY);
			llCropContainer.addView(tvEmpty);
		}


		return convertView;
	}

}
