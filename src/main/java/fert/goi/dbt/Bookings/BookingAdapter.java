package fert.goi.dbt.Bookings;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import fert.goi.dbt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the bookings list. Each row is one distinct booking from displayList. allBookings
 * holds every product line, and a booking's dialog lists its products from it.
 */
public class BookingAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataBooking> displayList; // Distinct bookings to show
    private List<SetDataBooking> allBookings;  // All bookings for reference

    public BookingAdapter(Activity activity, List<SetDataBooking> displayList, List<SetDataBooking> allBookings) {
        this.activity = activity;
        this.displayList = displayList;
        this.allBookings = allBookings;
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public Object getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is created on the first getView call. showBookingDialog also uses it, so
        // that method is only ready after at least one row has been bound.
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Row views are recycled. Every text and the click listener are set again below so a
        // reused view shows this position's booking.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_row_bookings, null);

        final TextView tv_bookingId21 = convertView.findViewById(R.id.tv_bookingId21);
        // The underline marks the ID as tappable. The OR keeps the existing paint flags, and
        // setting the bit again on a recycled view has no further effect.
        tv_bookingId21.setPaintFlags(tv_bookingId21.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        final TextView tv_dateOfBooking21 = convertView.findViewById(R.id.tv_dateOfBooking21);
        final TextView tv_status21 = convertView.findViewById(R.id.tv_status21);
        if (tv_status21.getTag() == null)
            tv_status21.setTag(tv_status21.getTextColors());

        // Use displayList for distinct booking rows
        SetDataBooking m = displayList.get(position);

        // Only the 8-character suffix is shown. It stays empty when application_id was missing or
        // shorter than 8 characters.
        tv_bookingId21.setText(m.getLast8AppID());
        tv_dateOfBooking21.setText(m.getDateOfBookings());
        tv_status21.setText(m.getStatus());

        String status = m.getStatus();

        // Status is compared ignoring case. A status matching none of these five shows the layout's
        // default text color.
        tv_status21.setTextColor((ColorStateList) tv_status21.getTag());
        if (status.equalsIgnoreCase("OPEN"))
            tv_status21.setTextColor(ContextCompat.getColor(activity, R.color.text_green));

        if (status.equalsIgnoreCase("SOLD"))
            tv_status21.setTextColor(Color.BLACK);

        if (status.equalsIgnoreCase("PARTIALLY SOLD"))
            tv_status21.setTextColor(ContextCompat.getColor(activity, R.color.grey));

        if (status.equalsIgnoreCase("CANCELLED"))
            tv_status21.setTextColor(Color.RED);

        if (status.equalsIgnoreCase("Expired"))
            tv_status21.setTextColor(ContextCompat.getColor(activity, R.color.matchingbrown));

        tv_bookingId21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pass the shown (last 8 characters) application ID to list all its products
                String originalBookingId = tv_bookingId21.getText().toString();
                // This reads the texts of this bound view, which were set for this position just
                // above.
                showBookingDialog(originalBookingId, tv_dateOfBooking21.getText().toString());
            }
        });

        return convertView;
    }

    /**
     * Show dialog with all products for the given booking ID
     * @param originalApplicationId The last 8 characters of the application ID
     * @param bookingDate The booking date for display
     */
    public void showBookingDialog(String originalApplicationId, String bookingDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = inflater.inflate(R.layout.dialog_booking_list, null);

        TextView tvBookingId = dialogView.findViewById(R.id.tvBookingId);
        TextView tvBookingDate = dialogView.findViewById(R.id.tvBookingDate);
        ListView listProducts = dialogView.findViewById(R.id.listProducts);

        tvBookingId.setText("Application ID: " + originalApplicationId);
        tvBookingDate.setText("Application Date: " + bookingDate);

        // Use allBookings to get all products of this booking
        List<SetDataBooking> productsForBooking = new ArrayList<>();
        // The match is on the 8-character suffix, so every product row with that suffix is listed.
        // All rows whose ID was too short share the empty suffix.
        for (SetDataBooking item : allBookings) {
            if (item.getLast8AppID().equals(originalApplicationId)) {
                productsForBooking.add(item);
            }
        }

        ProductAdapter productAdapter = new ProductAdapter(activity, productsForBooking);
        listProducts.setAdapter(productAdapter);

        builder.setView(dialogView);
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton("OK", null);
        builder.show();
    }
}
