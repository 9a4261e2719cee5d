/*
 * Shows a retailer's bookings for a chosen date range and status. onCreate sets up the window,
 * title bar and progress dialog, then init reads the retailer settings, wires the date fields and
 * status spinner, sets the range to two days ago through today and starts the first fetch.
 * makeRequestFetchBookings posts a JSON body built from the shared fields from_date, to_date and
 * statusToShow, so a change made in the picker or spinner only takes effect on the next request.
 * handleBookingsResponse turns the reply into mDataList, one SetDataBooking per product line.
 * setDataInListView then shows one row per booking id through BookingAdapter, which also gets the
 * full list so it can show each booking's products.
 */
package fert.goi.dbt.Bookings;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Spinner labels. onItemSelected maps each label to the status code that is sent, so a new
     * label here also needs its own branch there.
     */
    private ArrayList<String> arrList_Status = new ArrayList<>(Arrays.asList("All", "Open", "Sold", "Partially Sold", "Cancelled"));
    private EditText edtTxt_from_date, edtTxt_to_date;
    private ExpandableHeightListView lstVw_bookings21;
    private List<SetDataBooking> mDataList = new ArrayList<>();
    private BookingAdapter adapter;
    private Spinner spnr_select_status55;
    /**
     * Holds the spinner's last chosen label. Only its mapped code in statusToShow reaches the
     * request.
     */
    private String str_selected_Status = "";
    /**
     * Both dates are dd/MM/yyyy strings and are sent unchanged as fromDate and toDate.
     */
    private String from_date = "";
    private String to_date = "";
    private DatePickerDialog picker;
    private String key_RetailerId = "";
    private String key_bookingUrl = "";
    private ProgressDialog pDialog;
    private Config config;
    /**
     * Status code put in the request body. "0" stands for "All", the spinner's first label, so the
     * first fetch asks for every status.
     */
    private String statusToShow = "0";
    private RequestQueue rQueue;
    private TextView txt_from_dates55,
            txt_too_dat55,
            text_bookingID33,
            text_AppIdDate33,
            text_Status33;
    private Button btn_submit_dates55;
    private String key_webServiceURL = "";
    private String api_fetchBooking;
    private RequestQueue requestQueue;
    /**
     * Tells the shared date picker which field to fill: 1 for the from date, 2 for the to date.
     * Each field's click listener sets it just before calling setDate.
     */
    private int focus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this screen and hides its content from the recent-apps
        // preview.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_bookings);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // A custom TextView becomes the title. DISPLAY_SHOW_CUSTOM shows that view in place of the
        // default title.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView mTitleTextView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mTitleTextView.setLayoutParams(lp);
            mTitleTextView.setText(SelectedLanguageData.DBTINFertilizer);
            mTitleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            mTitleTextView.setGravity(Gravity.LEFT);
            mTitleTextView.setTextColor(getResources().getColor(R.color.white));
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(mTitleTextView);
        }
        // The Up arrow goes to onSupportNavigateUp, which acts the same as Back.
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext(), BookingsActivity.this);
        // One progress dialog is shared by every fetch. It is shown before each request and closed
        // by both the response handler and the error handler.
        pDialog = new ProgressDialog(BookingsActivity.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        init();
    }

    private void init() {
        // If the retailer id was never saved, the fallback string "no_key_RetailerId" is what gets
        // sent as retailerId and in the header.
        SharedPreferences prefRetailerDetails = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prefRetailerDetails.getString("key_RetailerId", "no_key_RetailerId");
        key_bookingUrl = prefRetailerDetails.getString("key_bookingUrl", "no_URL");
        key_webServiceURL = prefRetailerDetails.getString("key_webServiceURL", "NA");

        edtTxt_from_date = findViewById(R.id.edtTxt_from_date55);
        edtTxt_to_date = findViewById(R.id.edtTxt_to_date55);
        edtTxt_from_date.setHint(SelectedLanguageData.FromDate);
        edtTxt_to_date.setHint(SelectedLanguageData.ToDate);
        lstVw_bookings21 = findViewById(R.id.lstVw_bookings21);
        spnr_select_status55 = findViewById(R.id.spnr_select_status55);
        lstVw_bookings21.setExpanded(true);

        txt_from_dates55 = findViewById(R.id.txt_from_dates55);
        txt_from_dates55.setText(SelectedLanguageData.FromDate);

        txt_too_dat55 = findViewById(R.id.txt_too_dat55);
        txt_too_dat55.setText(SelectedLanguageData.ToDate);

        text_bookingID33 = findViewById(R.id.text_bookingID33);
        text_bookingID33.setText(SelectedLanguageData.ApplicationId);

        text_AppIdDate33 = findViewById(R.id.text_AppIdDate33);
        text_AppIdDate33.setText(SelectedLanguageData.ApplicationDate);

        text_Status33 = findViewById(R.id.text_Status33);
        text_Status33.setText(SelectedLanguageData.Status);

        mCustomSpinnerStatus();

        api_fetchBooking = APIall.api_fetchBooking;

        // The default range ends today and starts two days earlier. Calendar.add handles month and
        // year boundaries, so the 1st of a month gives a from date two days into the previous
        // month.
        Calendar calender = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        to_date = formatter.format(calender.getTime());
        calender.add(Calendar.DATE, -2);
        from_date = formatter.format(calender.getTime());

        edtTxt_from_date.setText(from_date);
        edtTxt_to_date.setText(to_date);

        // Both date fields open the same picker. The focus value set here decides which field and
        // which date string the chosen date updates.
        edtTxt_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focus = 1;
                setDate();
            }
        });
        edtTxt_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focus = 2;
                setDate();
            }
        });

        // The first fetch starts as soon as the screen opens, using the default range and status
        // "0".
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestFetchBookings();
    }

    private void makeRequestFetchBookings() {
        // The list stays hidden until a response yields at least one booking. If the result is
        // empty, the reply can't be parsed or the request fails, it remains hidden.
        lstVw_bookings21.setVisibility(View.GONE);
        // The queue is created once and reused by later fetches, then stopped in onDestroy.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(BookingsActivity.this);

        StringRequest postRequest = new StringRequest(
                Request.Method.POST, api_fetchBooking,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleBookingsResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleBookingsError(error);
                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // The body is built from the current field values, for example
                // {"retailerId":…,"fromDate":"dd/MM/yyyy","toDate":"dd/MM/yyyy","status":"0"}. If
                // building it throws, null is returned, which Volley treats as no body.
                try {
                    JSONObject jsonBody = new JSONObject();
                    jsonBody.put("retailerId", key_RetailerId);
                    jsonBody.put("fromDate", from_date);
                    jsonBody.put("toDate", to_date);
                    jsonBody.put("status", statusToShow);
                    return jsonBody.toString().getBytes("utf-8");
                } catch (Exception e) {
                    return null;
                }
            }

            // The retailer id is sent twice: in the body and also in a retailerID header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("retailerID", key_RetailerId);
                return headers;
            }
        };

        // Each attempt may take up to 30 seconds, with Volley's default retry count and backoff.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(postRequest);
        Log.d("", "");
    }

    void handleBookingsResponse(String response) {
        if (pDialog != null && pDialog.isShowing())
            SafeUi.dismiss(pDialog);
        try {
            // The reply must be a top-level JSON array in which each element is one product line
            // of a booking. Several elements can share the same application_id.
            JSONArray jsonArray = new JSONArray(response);

            // mDataList is replaced with a new list, not cleared. An adapter made earlier keeps
            // pointing at the old list until setDataInListView creates a new one.
            mDataList = new ArrayList<>();
            int count = 0;

            while (count < jsonArray.length()) {
                JSONObject jsonObject = jsonArray.getJSONObject(count);
                SetDataBooking setDataBooking = new SetDataBooking();

                // A key that is missing leaves that field as the "" default from SetDataBooking's
                // constructor.
                if (jsonObject.has("application_id")) {
                    setDataBooking.setBookingId(jsonObject.getString("application_id"));

                    // extract last 8 characters of application ID
                    String appId = jsonObject.getString("application_id");
                    // Only the last eight characters are kept for display and for the adapter's
                    // product lookup. For example, "ABCD12345678" gives "12345678". An id shorter
                    // than eight characters leaves last8AppID empty.
                    if (appId != null && appId.length() >= 8) {
                        String last8 = appId.substring(appId.length() - 8);
                        setDataBooking.setLast8AppID(last8);
                    }
                }

                if (jsonObject.has("booking_date"))
                    setDataBooking.setDateOfBookings(jsonObject.getString("booking_date"));

                if (jsonObject.has("product_name"))
                    setDataBooking.setProductName(jsonObject.getString("product_name"));

                if (jsonObject.has("status"))
                    setDataBooking.setStatus(jsonObject.getString("status"));

                if (jsonObject.has("unit_name"))
                    setDataBooking.setUnitName(jsonObject.getString("unit_name"));

                if (jsonObject.has("quantity"))
                    setDataBooking.setQuantity(jsonObject.getString("quantity"));

                mDataList.add(setDataBooking);
                count++;
            }
            setDataInListView();

        } catch (JSONException e) {
            // A JSON error is only logged. No list is rebuilt and no alert is shown, so the list
            // stays hidden.
            e.printStackTrace();
        }
    }

    void handleBookingsError(VolleyError error) {
        if (pDialog != null && pDialog.isShowing())
            SafeUi.dismiss(pDialog);
        Toast.makeText(BookingsActivity.this, "Error: " + error.toString(), Toast.LENGTH_SHORT).show();
    }

    private void setDataInListView() {
        // Duplicates are removed by full booking id, and the first line of each id is kept in
        // order. For ids A, A, B the result is rows A and B.
        ArrayList<SetDataBooking> distinctBookings = new ArrayList<>();
        HashSet<String> seenIds = new HashSet<>();

        for (SetDataBooking item : mDataList) {
            if (!seenIds.contains(item.getBookingId())) {
                seenIds.add(item.getBookingId());
                distinctBookings.add(item);
            }
        }

        if (distinctBookings.size() > 0) {
            lstVw_bookings21.setVisibility(View.VISIBLE);
            // The adapter gets the full mDataList as well. Its dialog collects every line whose
            // last-8 id matches the clicked row.
            adapter = new BookingAdapter(BookingsActivity.this, distinctBookings, mDataList);
            lstVw_bookings21.setAdapter(adapter);
        } else {
            // The alert keeps the activity open, so the user can change the dates or status and
            // fetch again.
            config.AlertFailWithOutFinishingActivity(BookingsActivity.this, "No Results Found",
                    "Try with different date or status.");
        }
    }

    /**
     * The picker only allows dates from 30 days ago up to now. It opens on the date 30 days back,
     * not on the field's current value.
     */
    public void setDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        int days = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);

        picker = new DatePickerDialog(BookingsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (focus == 1) {
                    // The picker gives a zero-based month, hence the +1. Day 5 with month index 0
                    // becomes a string that starts "05/01/".
                    edtTxt_from_date.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year));
                    // The new date is only stored here. No fetch runs until the submit click
                    // handler calls makeRequestFetchBookings.
                    from_date = edtTxt_from_date.getText().toString().trim();
                } else if (focus == 2) {
                    edtTxt_to_date.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year));
                    to_date = edtTxt_to_date.getText().toString().trim();
                }
            }
        }, cal.get(Calendar.YEAR), month, days);
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.getDatePicker().setMinDate(cal.getTimeInMillis());
        picker.show();
    }

    @Override
    public void onClick(View view) {
        // Fetches again with whatever dates and status the fields hold at that moment.
        if (view.getId() == R.id.btn_submit_dates55) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestFetchBookings();
        }
    }

    private void mCustomSpinnerStatus() {
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(BookingsActivity.this,
                R.layout.spinner_items, arrList_Status);
        spnr_select_status55.setAdapter(adapter);
        spnr_select_status55.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Example: "Partially Sold" maps to "6". A label that matches none of the branches
                // leaves the previous code in place, and choosing a status does not start a fetch.
                str_selected_Status = parentView.getItemAtPosition(position).toString();
                if (str_selected_Status.equalsIgnoreCase("All"))
                    statusToShow = "0";
                else if (str_selected_Status.equalsIgnoreCase("Open"))
                    statusToShow = "1";
                else if (str_selected_Status.equalsIgnoreCase("Sold"))
                    statusToShow = "5";
                else if (str_selected_Status.equalsIgnoreCase("Partially Sold"))
                    statusToShow = "6";
                else if (str_selected_Status.equalsIgnoreCase("Cancelled"))
                    statusToShow = "8";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no more queued requests run after the
        // activity is gone.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed so that it applies to the closing
        // transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
