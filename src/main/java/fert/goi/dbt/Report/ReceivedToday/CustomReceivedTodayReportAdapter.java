/*
 * Binds a list of SetDataStockTodayReport rows to list rows, showing company, plant, product and
 * received quantity for each. A ViewHolder is created for a freshly inflated row and stored on
 * that row's tag, so a recycled row gets it back from the tag.
 */
package fert.goi.dbt.Report.ReceivedToday;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;

import java.util.List;

public class CustomReceivedTodayReportAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the rows shown are whatever the caller's list holds when
     * the list view asks for them.
     */
    private List<SetDataStockTodayReport> items;
    private Config config;

    public CustomReceivedTodayReportAdapter(Activity activity, List<SetDataStockTodayReport> items) {
        this.activity = activity;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a row only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView,  ViewGroup parent) {

        // The inflater is fetched lazily on the first getView call and then reused for every later
        // row.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        if (convertView == null) {

            // With a null parent the row is inflated without layout params from the list view.
            convertView = inflater.inflate(R.layout.list_row_received_today_report, null);

            holder = new ViewHolder();

        } else {

            holder = (ViewHolder) convertView.getTag();
        }


        SetDataStockTodayReport m = (SetDataStockTodayReport) getItem(position);

        // The views are looked up again on every call, recycled rows included, so the holder
        // mainly carries them to the tag.
        holder.tv_companyy = convertView.findViewById(R.id.tv_companyy6);
        holder.tv_plantt = convertView.findViewById(R.id.tv_plantt6);
        holder.tv_productt = convertView.findViewById(R.id.tv_productt6);
        holder.tv_receivedQuantity = convertView.findViewById(R.id.tv_receivedQuantity6);


        holder.tv_companyy.setText(m.getCompanyName());
        holder.tv_plantt.setText(m.getPlantName());
        holder.tv_productt.setText(m.getProductName());
        holder.tv_receivedQuantity.setText(m.getRecvd());

       // The tag is set after binding on every call, so a new row has its holder attached before
       // it can be recycled.
       convertView.setTag(holder);


        return convertView;
    }
}
