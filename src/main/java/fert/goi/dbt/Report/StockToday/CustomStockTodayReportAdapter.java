/*
 * Binds a list of SetDataStockTodayReport rows to the stock report's list view. Each row inflates
 * list_row_stock_today_report and fills eight text views. The total column comes from the row's
 * getTotal and is not read from the server. The activity passes in its own list, so the adapter
 * shows whatever that list holds when the rows are drawn.
 */
package fert.goi.dbt.Report.StockToday;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;

import java.util.List;

public class CustomStockTodayReportAdapter extends BaseAdapter
{
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataStockTodayReport> items;
    private Config config;

    /**
     * The list is kept by reference and read directly by getCount and getView, so it must not be
     * null.
     */
    public CustomStockTodayReportAdapter(Activity activity, List<SetDataStockTodayReport> items)
    {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int location)
    {
        return items.get(location);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are just positions, so an id does not follow its row if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // The inflater is fetched on the first getView call and reused for every later row.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_stock_today_report, null);
            holder = new ViewHolder();
        } else {
            // A recycled row carries the holder that setTag stored at the end of an earlier call.
            holder = (ViewHolder) convertView.getTag();
        }

        SetDataStockTodayReport m = (SetDataStockTodayReport) getItem(position);

        // The views are looked up again on every call, whether the row is recycled or new, so the
        // holder always matches this row view.
        holder.tv_companyy = convertView.findViewById(R.id.tv_companyy);
        holder.tv_plantt = convertView.findViewById(R.id.tv_plantt);
        holder.tv_productt = convertView.findViewById(R.id.tv_productt);
        holder.tv_openBalacee = convertView.findViewById(R.id.tv_openBalacee);
        holder.tv_receivedQtyy = convertView.findViewById(R.id.tv_receivedQtyy);
        holder.tv_totalQtyy = convertView.findViewById(R.id.tv_totalQtyy);
        holder.tv_salee = convertView.findViewById(R.id.tv_salee);
        holder.tv_closingBalancee = convertView.findViewById(R.id.tv_closingBalancee);

        holder.tv_companyy.setText(m.getCompanyName());
        holder.tv_plantt.setText(m.getPlantName());
        holder.tv_productt.setText(m.getProductName());
        holder.tv_openBalacee.setText(m.getOb());
        holder.tv_receivedQtyy.setText(m.getRecvd());
        // The total is derived rather than stored: ob "4.5" and recvd "1.25" show "5.75", and a
        // non-numeric value in either leaves the cell blank.
        holder.tv_totalQtyy.setText(m.getTotal());
        holder.tv_salee.setText(m.getSold());
        holder.tv_closingBalancee.setText(m.getCb());

        convertView.setTag(holder);
        return convertView;
    }

}
