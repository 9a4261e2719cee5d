/*
 * Lists land entries as rows of a serial label with the plot id and a View button. There is one
 * row per entry, so a plot id found in several entries shows in several rows. Clicking View
 * gathers every entry in the list that has the clicked plot id. It then opens an alert dialog
 * whose list uses DialogLandAdapter over those entries, with a close button that dismisses it.
 * Button and label texts come from SelectedLanguageData at bind time.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.util.ArrayList;
import java.util.List;

public class CustomListAdapterLandAvailability extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<SetDataLandAvailability> plots;
	private List<SetDataLandAvailability> mDuplicatePlotList;

	public CustomListAdapterLandAvailability(Activity activity,List<SetDataLandAvailability> mDuplicatePlotList, List<SetDataLandAvailability> plots) {
		this.activity = activity;
		this.plots = plots;
		this.mDuplicatePlotList = mDuplicatePlotList;
	}

	@Override
	public int getCount() {
		return plots.size();
	}

	@Override
	public Object getItem(int location) {
		return plots.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (inflater == null)
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Rows are recycled, so the view lookups, texts and click listener below are all redone on
		// each bind to match the current position.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.list_row_land_available, null);

		TextView  tv_plot_or_survey_Num = convertView.findViewById(R.id.tv_plot_or_survey_Num);
		Button buttn_view_individual_land_data = convertView.findViewById(R.id.buttn_view_individual_land_data);

		buttn_view_individual_land_data.setText(SelectedLanguageData.View);

		SetDataLandAvailability m = (SetDataLandAvailability) getItem(position);
		tv_plot_or_survey_Num.setText(SelectedLanguageData.Sno+" : "+m.getPlotId());

		buttn_view_individual_land_data.setTag(position);
		// The listener captures this bind's entry and replaces any listener left on the button
		// from the row's earlier position.
		buttn_view_individual_land_data.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				onViewButtonClick(m, arg0);
			}

			});


		return convertView;
	}

	/**
	 * Matching uses equals on the plot id and keeps list order: for ids A, B, A, a click on either
	 * A row yields both A entries, first then third.
	 */
	void onViewButtonClick(SetDataLandAvailability mClickedPlot, View v) {

		String mClickedPlotId = mClickedPlot.getPlotId();

		// Get All Crops for Same Plot
		ArrayList<SetDataLandAvailability> mCropListForSamePlot = new ArrayList<>();

		for (SetDataLandAvailability plot : plots) {
			if (mClickedPlotId.equals(plot.getPlotId())) {
				mCropListForSamePlot.add(plot);
			}
		}

		showLandDialog(mClickedPlotId, mCropListForSamePlot);

	}


	private void showLandDialog(String mSelectedPlotId, List<SetDataLandAvailability> mCropsForSelectedPlot) {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

		LayoutInflater inflater = LayoutInflater.from(activity);
		View dialogView = inflater.inflate(R.layout.dialog_land_custom, null);

			TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
			ListView lvLand = dialogView.findViewById(R.id.lv_dialog_listview);
			TextView btnClose = dialogView.findViewById(R.id.btnClose);
		btnClose.setText(SelectedLanguageData.Close);

		tvTitle.setText(SelectedLanguageData.Sno+" : "+mSelectedPlotId);

		// Passes the filtered entries as the dialog rows and the full list as the second list.
		DialogLandAdapter dialogLandAdapter = new DialogLandAdapter(activity, mCropsForSelectedPlot, plots);

		lvLand.setAdapter(dialogLandAdapter);

		// Close dialog
		btnClose.setOnClickListener(v -> alertDialog.dismiss());

		alertDialog.setView(dialogView);

		SafeUi.show(alertDialog);
	}

	}
