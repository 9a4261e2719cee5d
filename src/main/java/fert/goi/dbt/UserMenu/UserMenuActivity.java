/*
 * Retailer main menu screen. It is gated by a stored subscription session, lists menu groups and
 * items in an expandable list, and opens a screen for each tapped item by comparing the item's
 * localized label text. onCreate checks the session first, then creates config and the progress
 * dialog, then calls init. init loads retailer fields from SharedPreferences that the logout
 * request and the shop-area dialog read later, and starts three repeating or listening jobs: a
 * per-second clock, a subscription recheck loop and a printer-state listener. onDestroy cancels
 * all three. onResume repeats the subscription gate and refreshes the printer status each time the
 * screen returns.
 */
package fert.goi.dbt.UserMenu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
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
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortazo.payu.AppUpdateManager;
import com.dortazo.payu.BackendApiService;
import com.dortazo.payu.LockedActivity;
import com.dortazo.payu.SubscriptionGateActivity;
import com.dortazo.payu.UserSession;

import fert.goi.dbt.APIall;
import fert.goi.dbt.AcknowledgementReceipt.AcknowledgmentActivity;
import fert.goi.dbt.AcknowledgementReceipt.RBKorderDispatchByHubActivity;
import fert.goi.dbt.Admin.AddRBKuserActivity;
import fert.goi.dbt.Admin.AddUserActivity;
import fert.goi.dbt.Admin.DealerDetailsActivity;
import fert.goi.dbt.Admin.DeleteRBKuserActivity;
import fert.goi.dbt.Admin.DeleteUserActivity;
import fert.goi.dbt.Admin.UpdateGstInActivity;
import fert.goi.dbt.Admin.UpdateMobileActivity;
import fert.goi.dbt.Admin.UpdatePinActivity;
import fert.goi.dbt.Bookings.BookingsActivity;
import fert.goi.dbt.CancelSale.AckCancel.ConsentOfRetailerAckReverseActivity;
import fert.goi.dbt.CancelSale.CancelTodaySale.CancelTodaysSaleActivity;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.PrinterModule.PrinterManager;
import fert.goi.dbt.PrinterModule.PrinterSettingsActivity;
import fert.goi.dbt.QRScannerActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.CancelOrder.CancelOrderActivity;
import fert.goi.dbt.RBKmodule.ConfirmationOfDelivery.ConfirmationOfDeliveryActivity;
import fert.goi.dbt.RBKmodule.OrderAcknowledgment.OrderAcknowledgementActivity;
import fert.goi.dbt.RegistrationLandCrop.RegistrationOfLandCropActivity;
import fert.goi.dbt.Report.ReportActivity;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SaleToFarmerActivity2;
import fert.goi.dbt.SalesOfFertilizer.SaleToMixtureManufacturersAndPlanter.SaleToMixtureManufacturersActivity;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.ShopAreaRegistrationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field below is filled in onCreate or init; the click listeners, the logout request and the
 * dialog all read these fields rather than reading preferences again.
 */
public class UserMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_User_menu, dateTimeText;
    private ExpandableListAdapter expandableListAdapter;
    private Config config;
    private ExpandableListView expandableListView;
    /**
     * Maps each group title to its child labels, as returned by ExpandableListDataPump; the child
     * click listener looks up the tapped label here by group title and child position.
     */
    private HashMap<String, List<String>> expandableListDetail;
    /**
     * Group titles in the map's key-set order; a group position from the list view indexes into
     * this list, and the same list object is handed to the adapter so both agree.
     */
    private List<String> expandableListTitle;
    /**
     * Reused for every navigation; only the latest target is kept.
     */
    private Intent nextIntent;
    /**
     * Shown while logout runs and dismissed in both the success and error callbacks of
     * makeRequestLogOut.
     */
    private ProgressDialog pDialog;
    private SelectedLanguageData selecectedLangData;

    /**
     * Full logout URL, built in init from the stored web service host.
     */
    private String api_logout = "";
    /**
     * When "Y", the skip button of the shop-area dialog is shown even if location is compulsory.
     */
    private String key_isHold = "";
    /**
     * isQREnabled equal to "Y" (any case) makes the three sale items open the QR scanner first;
     * the "NA" default leaves it off.
     */
    private String key_latitude = "", isQREnabled = "";
    private String key_longitude = "";
    private String key_isLatLongCompulsary = "";
    private String key_RetailerId = "";
    private String key_pin = "";
    private String key_aadharUserId = "";
    private String key_stateShortName = "";
    private String key_loginToken = "";
    /**
     * Holds config.getUIDAndroid() and is sent as "mac" in the logout body.
     */
    private String MacAddress = "";
    /**
     * config.fileToMD5 of this package's name, sent as "codeHash" in the logout body.
     */
    private String codeHash = "";
    private String myPackageName = "";
    private String key_webServiceURL = "";
    private String key_isHubRetailer = "";

    /**
     * Drives the per-second clock on the thread that created it; paired with runnable so onDestroy
     * can cancel it.
     */
    private Handler handler;
    private Runnable runnable;
    private Menu optionsMenu;

    private FloatingActionButton fabWhatsapp, fabPrinter;

    /**
     * Empty until fetchWhatsAppNumber or a recheck result supplies a value; openWhatsAppChat
     * refuses to open while it is empty.
     */
    private String whatsappNumber = "";
    /**
     * Kept in a field so onDestroy can remove the same listener instance it registered.
     */
    private PrinterManager.Listener printerListener;

    // Subscription recheck
    private static final long SUBSCRIPTION_CHECK_INTERVAL = 10 * 60 * 1000L; // 10 min
    /**
     * Separate from handler so the recheck loop can be cancelled independently of the clock.
     */
    private Handler subscriptionHandler;
    private Runnable subscriptionCheckRunnable;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session gate runs before any layout is set; finish plus return stops the rest of
        // onCreate, so init never runs and the handler fields stay null.
        super.onCreate(savedInstanceState);

        // ===== SUBSCRIPTION GATE =====
        UserSession session = new UserSession(this);
        if (!session.isAllowed()) {
            startActivity(new Intent(this, SubscriptionGateActivity.class));
            finish();
            return;
        }

        // FLAG_SECURE stops screenshots and keeps the window content off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_user_menu);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        // Set Heading Text
        ActionBar actionBar = getSupportActionBar();
        // Replaces the standard title with a text view using the bundled font and the localized
        // heading.
        if (actionBar != null) {
            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            tv.setLayoutParams(layoutParams);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(custom_font);
            tv.setGravity(Gravity.LEFT);
            tv.setPadding(10, 0, 0, 0);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);

            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(tv);
        }

        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setIcon(R.drawable.ic_launcher);

        // config must exist before init, because init calls its device-id, package-name and hash
        // methods.
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());

        // The transparent window background leaves only the dialog's styled content visible.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init assigns expandableListView, so it has to run before the listeners below are
        // attached.
        init();

        // Listview on child click listener
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Resolves the tapped label through the group title; each branch below compares
                // this text, so two items with the same label always take the first matching
                // branch.
                String selectedItem = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);

                // Every item needs a network connection; offline taps only show the alert and open
                // nothing.
                if (config.isNetworkConnected()) {
                    if (selectedItem.equalsIgnoreCase(selecectedLangData.Acknowledgement)) {
                        nextIntent = new Intent(UserMenuActivity.this, AcknowledgmentActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.RBKOrderDispatch)) {
                        nextIntent = new Intent(UserMenuActivity.this, RBKorderDispatchByHubActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.SaleToFarmersCultivators)) {
                        //1 ==>> Sale Types
                        if (isQREnabled.equalsIgnoreCase("Y")) {
                            nextIntent = new Intent(UserMenuActivity.this, QRScannerActivity.class);
                            nextIntent.putExtra("saleTypeId", "1");
                            startActivity(nextIntent);
                        } else {
                            nextIntent = new Intent(UserMenuActivity.this, SaleToFarmerActivity2.class);
                            nextIntent.putExtra("saleTypeId", "1");
                            startActivity(nextIntent);
                        }

                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.FOMsale)) {
                        //5 ==>> Sale Types
                        Intent intent = new Intent(UserMenuActivity.this, SaleToFarmerActivity2.class);
                        // Sale type id "5" goes straight to the farmer sale screen with no QR
                        // branch.
                        intent.putExtra("saleTypeId", "5");
                        startActivity(intent);

                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.Bookings)) {

                        startActivity(new Intent(UserMenuActivity.this, BookingsActivity.class));

                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.SaleToMixtureManufacturers)) {
                        //2 ==>> Sale Type Id
                        if (isQREnabled.equalsIgnoreCase("Y")) {
                            nextIntent = new Intent(UserMenuActivity.this, QRScannerActivity.class);
                            nextIntent.putExtra("saleTypeId", "2");
                            startActivity(nextIntent);
                        } else {
                            nextIntent = new Intent(UserMenuActivity.this, SaleToMixtureManufacturersActivity.class);
                            nextIntent.putExtra("saleTypeId", "2");
                            startActivity(nextIntent);
                        }
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.SaleToPlanterAssociation)) {
                        //3 ==>> Sale Types
                        if (isQREnabled.equalsIgnoreCase("Y")) {
                            nextIntent = new Intent(UserMenuActivity.this, QRScannerActivity.class);
                            nextIntent.putExtra("saleTypeId", "3");
                            startActivity(nextIntent);
                        } else {
                            nextIntent = new Intent(UserMenuActivity.this, SaleToMixtureManufacturersActivity.class);
                            nextIntent.putExtra("saleTypeId", "3");
                            startActivity(nextIntent);
                        }
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.DeclareLandAndCrop)) {
                        nextIntent = new Intent(UserMenuActivity.this, RegistrationOfLandCropActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.ConsentOfRetailerAckCancelation)) {
                        nextIntent = new Intent(UserMenuActivity.this, ConsentOfRetailerAckReverseActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.CancelTodaysSale)) {
                        nextIntent = new Intent(UserMenuActivity.this, CancelTodaysSaleActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.AddUser)) {
                        nextIntent = new Intent(UserMenuActivity.this, AddUserActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.AddRBKUser)) {
                        nextIntent = new Intent(UserMenuActivity.this, AddRBKuserActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.DeleteUser)) {
                        nextIntent = new Intent(UserMenuActivity.this, DeleteUserActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.DeleteRBKUser)) {
                        nextIntent = new Intent(UserMenuActivity.this, DeleteRBKuserActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.UpdateMobile)) {
                        nextIntent = new Intent(UserMenuActivity.this, UpdateMobileActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.UpdatePin)) {
                        nextIntent = new Intent(UserMenuActivity.this, UpdatePinActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.UpdateGSTINNumber)) {
                        nextIntent = new Intent(UserMenuActivity.this, UpdateGstInActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.DealerDetails)) {
                        nextIntent = new Intent(UserMenuActivity.this, DealerDetailsActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.OrderBooking)) {
                        // Opens the farmer sale screen without a saleTypeId extra, unlike the sale
                        // branches above.
                        nextIntent = new Intent(UserMenuActivity.this, SaleToFarmerActivity2.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.CancelOrder)) {
                        nextIntent = new Intent(UserMenuActivity.this, CancelOrderActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.OrderAcknowledgment)) {
                        nextIntent = new Intent(UserMenuActivity.this, OrderAcknowledgementActivity.class);
                        startActivity(nextIntent);
                    } else if (selectedItem.equalsIgnoreCase(selecectedLangData.ConfirmationofDelivery)) {
                        nextIntent = new Intent(UserMenuActivity.this, ConfirmationOfDeliveryActivity.class);
                        startActivity(nextIntent);
                    }
                } else {
                    // The alert leaves this activity running so the user can retry after
                    // reconnecting.
                    config.AlertFailWithOutFinishingActivity(UserMenuActivity.this, "No Internet Connection", "A WiFi or cellular network connection is required.");

                }

                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });

        //Listview on group click listener
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only the Report group acts on a tap; it opens its screen and, by returning
                // false, still lets the list expand or collapse the group.
                String selectedGroupItem = (expandableListTitle.get(groupPosition));
                if (selectedGroupItem.equalsIgnoreCase(selecectedLangData.Report)) {
                    startActivity(new Intent(UserMenuActivity.this, ReportActivity.class));
                    return false;
                }

                return false;
            }
        });

        // Forces onPrepareOptionsMenu to run so the logout title is set from the selected
        // language.
        invalidateOptionsMenu();
    }

    //Creating Option Menu with the Logout Option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        // Returning true is what makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Assumes my_menu contains item_logout; the title is reapplied on every prepare, so a
        // language change shows on the next menu refresh.
        MenuItem item = menu.findItem(R.id.item_logout);
        item.setTitle(SelectedLanguageData.Logout);

        return super.onPrepareOptionsMenu(menu);
    }

    //Option Menu Logout Click Item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Online, the progress dialog is shown before the request so makeRequestLogOut's callbacks
        // always have something to dismiss; returning true marks the item handled.
        if (item.getItemId() == R.id.item_logout) {
            if (config.isNetworkConnected()) {
                pDialog.setMessage("Verifying...");
                SafeUi.show(pDialog);
                makeRequestLogOut();
                return true;
            } else {
                // Offline falls through to the superclass after the alert.
                config.AlertFailWithOutFinishingActivity(this, "No Internet Connection", "A WiFi or cellular network connection is required.");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds views, loads stored retailer fields, builds the menu list, then starts the clock,
     * printer status, support number lookup and subscription recheck, in that order.
     */
    private void init() {
        dateTimeText = findViewById(R.id.dateTimeText);
        // Shows the time once right away; the clock runnable below rewrites this text every
        // second.
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        tv_User_menu = findViewById(R.id.tv_User_menu);

        expandableListView = findViewById(R.id.expandableListView);

        // Every missing key falls back to a fixed placeholder string, not
        // to null.
        SharedPreferences RetailerDetails = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        // getString returns the given default when a key is absent, so a missing value reads as
        // these placeholders and never as null.
        key_isLatLongCompulsary = RetailerDetails.getString("key_isLatLongCompulsary", "no_key");
        key_latitude = RetailerDetails.getString("key_latitude", "no_key");
        isQREnabled = RetailerDetails.getString("key_isQREnabled", "NA");
        key_isHold = RetailerDetails.getString("key_isHold", "no_key");
        key_longitude = RetailerDetails.getString("key_longitude", "no_key");
        Log.d("key_longitude", key_longitude);
        key_RetailerId = RetailerDetails.getString("key_RetailerId", "no_key_RetailerId");

        // The PIN comes from SetDataPin's static getter rather than from these preferences.
        key_pin = SetDataPin.getRetailer_pin();

        key_aadharUserId = RetailerDetails.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = RetailerDetails.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = RetailerDetails.getString("key_loginToken", "no_key_loginToken");

        key_webServiceURL = RetailerDetails.getString("key_webServiceURL", "no_key_webServiceURL");
        key_isHubRetailer = RetailerDetails.getString("key_isHubRetailer", "NA");

        api_logout = "https://" + key_webServiceURL + APIall.api_logout;


        // Requires expandableListView, assigned above.
        showDatainListViewNow();

        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // Hashes the package name obtained on the previous line, so these two calls must stay in
        // this order.
        codeHash = config.fileToMD5(myPackageName);

        tv_User_menu.setText(SelectedLanguageData.UserMenu);

        // -1000 marks a shop area that has not been registered yet
        try {
            // Example: a stored latitude of "-1000.0" parses to -1000.0, equals -1000 and shows
            // the dialog. The "no_key" default throws NumberFormatException, which is caught
            // below, so no dialog appears. A non-numeric latitude throws before the longitude is
            // checked.
            if (Double.parseDouble(key_latitude) == -1000 || Double.parseDouble(key_longitude) == -1000) {

                shopAreaRegistrationAlert(UserMenuActivity.this, SelectedLanguageData.ShopAreaRegistration,
                        SelectedLanguageData.PleaseRegisteryourshoparea);
            }
        } catch (NumberFormatException e) {
            Log.e("UserMenuActivity", "Stored shop location is not numeric", e);
        }

        // new Handler() binds to the main looper here, so the runnable can update the text view
        // directly.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting itself after 1000 ms keeps the loop alive until onDestroy removes the
                // callback.
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                handler.postDelayed(this, 1000);
            }
        };

        // The first tick runs as soon as the main thread is free; later ticks follow once a
        // second.
        handler.post(runnable);

        // WhatsApp FAB
        fabWhatsapp = findViewById(R.id.fab_whatsapp);
        // findViewById returns null when the layout has no view with this id; the check leaves the
        // menu working without the button.
        if (fabWhatsapp != null) {
            fabWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    openWhatsAppChat();
                }
            });
        }

        // Printer FAB (open settings + show connected status color)
        fabPrinter = findViewById(R.id.fab_printer);
        if (fabPrinter != null) {
            fabPrinter.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    startActivity(new Intent(UserMenuActivity.this, PrinterSettingsActivity.class));
                }
            });

            try {
                // init has to run before get, which returns the shared PrinterManager instance.
                PrinterManager.init(getApplicationContext());
                PrinterManager pm = PrinterManager.get();

                printerListener = new PrinterManager.Listener() {
                    @Override
                    public void onStateChanged(PrinterManager.State state, String id, String msg) {
                        // Only the CONNECTED state counts as connected; every other state shows
                        // the disconnected color.
                        updatePrinterFabColor(state == PrinterManager.State.CONNECTED);
                    }
                    @Override
                    public void onMessage(String msg) { }
                };

                pm.addListener(printerListener);
                // Sets the starting color, because the listener only fires on later state changes.
                updatePrinterFabColor(pm.isConnected());

            } catch (Throwable t) {
                Log.e("UserMenuActivity", "Printer FAB status init failed", t);
            }
        }

        // Read WhatsApp number from stored UserSession (no extra API call needed)
        fetchWhatsAppNumber();

        // Start subscription recheck loop
        startSubscriptionRecheck();
    }

    /**
     * Keeps any existing value when the session returns null or an empty string; any exception is
     * logged and ignored.
     */
    private void fetchWhatsAppNumber() {
        try {
            UserSession session = new UserSession(this);
            String wa = session.getWaNumber();
            if (wa != null && !wa.isEmpty()) {
                whatsappNumber = wa;
            }
        } catch (Exception e) {
            Log.e("WhatsApp", "Error reading waNumber: " + e.getMessage());
        }
    }

    /**
     * Rechecks subscription/entitlement with backend at the session's recheck interval
     * (10 minutes when that is under a minute).
     * On reject: redirects to SubscriptionGateActivity or LockedActivity and finishes.
     */
    private void startSubscriptionRecheck() {
        // Both the handler and the session are captured by the runnable, which reposts itself
        // through this handler.
        subscriptionHandler = new Handler();
        final UserSession session = new UserSession(this);
        long recheck = session.getRecheckMs();
        // Examples: a stored 30000 ms is under 60000, so 600000 ms is used; a stored 120000 ms is
        // used as is; zero or a negative value also falls back to 600000 ms.
        final long intervalMs = recheck < 60_000 ? SUBSCRIPTION_CHECK_INTERVAL : recheck;

        subscriptionCheckRunnable = new Runnable() {
            @Override
            public void run() {
                // Each callback path either reposts the runnable once or finishes the screen, so
                // at most one check is pending at a time.
                BackendApiService.checkEntitlement(
                        session.getRetailerId(),
                        session.getDeviceId(),
                        session.getMobile(),
                        session.getState(),
                        new BackendApiService.CheckCallback() {
                            @Override
                            public void onSuccess(BackendApiService.CheckResult result) {
                                // Stores the result in the session before routing, so the
                                // isAllowed checks in onCreate and onResume see the latest
                                // outcome.
                                session.saveCheckResult(
                                        result.isAccessGranted(),
                                        result.status,
                                        result.expiryMs,
                                        result.recheckMs,
                                        result.price);
                                // A null waNumber keeps both the stored and the in-memory number
                                // unchanged.
                                if (result.waNumber != null) {
                                    session.saveWaNumber(result.waNumber);
                                    whatsappNumber = result.waNumber;
                                }

                                // When access is refused, the loop stops, because nothing reposts
                                // the runnable, and the screen finishes after starting the payment
                                // gate or the locked screen.
                                if (!result.isAccessGranted()) {
                                    // Access revoked — route to payment gate or locked screen
                                    if (result.shouldOpenPayment()) {
                                        startActivity(new Intent(UserMenuActivity.this, SubscriptionGateActivity.class));
                                    } else {
                                        Intent locked = new Intent(UserMenuActivity.this, LockedActivity.class);
                                        // Uses the server's message when it is present and not
                                        // empty; otherwise it passes the fixed text.
                                        locked.putExtra("reason", (result.message != null && !result.message.isEmpty())
                                                ? result.message : "Access denied. Contact support.");
                                        startActivity(locked);
                                    }
                                    finish();
                                } else {
                                    // Still active — check for an app update
                                    AppUpdateManager.maybePrompt(UserMenuActivity.this, result.update);
                                    // intervalMs was fixed when the loop started; a new recheckMs
                                    // saved above only takes effect the next time
                                    // startSubscriptionRecheck runs.
                                    subscriptionHandler.postDelayed(subscriptionCheckRunnable, intervalMs);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Non-fatal: check again on next interval
                                subscriptionHandler.postDelayed(subscriptionCheckRunnable, intervalMs);
                            }

                            @Override
                            public void onOffline() {
                                // Offline grace: keep checking on next interval
                                subscriptionHandler.postDelayed(subscriptionCheckRunnable, intervalMs);
                            }
                        }
                );
            }
        };

        // The first check runs immediately rather than after one interval.
        subscriptionHandler.post(subscriptionCheckRunnable);
    }

    private void openWhatsAppChat() {
        if (whatsappNumber == null || whatsappNumber.isEmpty()) {
            Toast.makeText(this, "Support number not available. Please try again later.", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Pre-filled message with Retailer ID so support team knows who is messaging
            String message = "Hello, I need support.\nRetailer ID: " + key_RetailerId;
            String url = "https://wa.me/" + whatsappNumber + "?text=" + Uri.encode(message);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp is not installed on this device.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Printer callbacks may arrive on any thread, so the tint change is posted to the UI thread;
     * the null check covers layouts that have no printer button.
     */
    private void updatePrinterFabColor(boolean connected) {
        if (fabPrinter == null) return;
        runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    // One fixed color for connected and another for every other state.
                    int color = connected ? Color.parseColor("#2E7D32") : Color.parseColor("#9E9E9E");
                    fabPrinter.setBackgroundTintList(ColorStateList.valueOf(color));
                } catch (Throwable t) {
                    Log.e("UserMenuActivity", "updatePrinterFabColor failed", t);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null checks matter because onDestroy also runs after the gate in onCreate has
        // finished the screen before init ran. Without these removals, the clock and recheck
        // runnables would keep reposting and keep this activity referenced.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (subscriptionHandler != null && subscriptionCheckRunnable != null) {
            subscriptionHandler.removeCallbacks(subscriptionCheckRunnable);
        }
        try {
            // PrinterManager.get can throw here as well, so the removal is wrapped and errors are
            // ignored.
            if (printerListener != null) PrinterManager.get().removeListener(printerListener);
        } catch (Throwable ignored) { }

        super.onDestroy();
    }

    /**
     * Shows a dialog that only its buttons can close: register opens the shop-area screen, and
     * skip just closes it.
     */
    private void shopAreaRegistrationAlert(final Activity activity, String title, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams") final View dialogLayout = inflater
                .inflate(R.layout.layout_shop_area_registration, null);

        final TextView tv_title = dialogLayout.findViewById(R.id.txt_vw_alert111);
        final TextView tv_msg = dialogLayout.findViewById(R.id.txt_view_alert_message111);
        final Button bt_register = dialogLayout.findViewById(R.id.button_register_alert111);
        bt_register.setText(SelectedLanguageData.RegisterArea);
        final Button bt_skip = dialogLayout.findViewById(R.id.button_skip_alert111);
        bt_skip.setText(SelectedLanguageData.Skipfornow);
        // Example: compulsory "Y" with hold "N" hides skip; compulsory "Y" with hold "Y" shows it
        // again, because the hold check runs second.
        if (key_isLatLongCompulsary.equalsIgnoreCase("Y")) {
            bt_skip.setVisibility(View.GONE);
        }

        if (key_isHold.equalsIgnoreCase("Y")) {
            bt_skip.setVisibility(View.VISIBLE);
        }
        tv_title.setText(title);
        tv_msg.setText(msg);

        builder.setView(dialogLayout);
        final AlertDialog alertDialog = builder.create();

        bt_register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                startActivity(new Intent(UserMenuActivity.this, ShopAreaRegistrationActivity.class));
            }
        });

        bt_skip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Shown before the window is styled and made non-cancelable, so back presses and outside
        // touches do nothing and only the two buttons dismiss it.
        SafeUi.show(alertDialog);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
    }


    /**
     * Each logout builds its own cache-free queue, starts it and hands it to
     * MyVolleyRequestManager.stopWhenFinished before the request is added.
     */
    private void makeRequestLogOut() {

        RequestQueue rq = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        rq.start();
        MyVolleyRequestManager.stopWhenFinished(rq);

        // Every value comes from the fields filled in init, so logout depends on init having run.
        Map<String, String> params = new HashMap<>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", key_aadharUserId);
        params.put("stateShortName", key_stateShortName);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        // The map becomes the JSON body; placeholder strings from missing preferences are sent as
        // they are.
        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, api_logout, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before parsing, so it closes whatever the
                        // outcome.
                        SafeUi.dismiss(pDialog);
                        try {

                            // A response without statusCode closes the dialog and shows nothing
                            // else.
                            if (response.has("statusCode")) {
                                String statusCode = response.getString("statusCode");
                                // getString throws JSONException when description is absent, which
                                // leads to the failure toast below.
                                String description = response.getString("description");

                                // "0" goes to the main screen; "102" and every other code go to
                                // the login screen under the "Alert" title.
                                if (statusCode.equalsIgnoreCase("0")) { //Logged Out
                                    config.AlertSuccessAndSwitchToMainActivity(UserMenuActivity.this, "Success", description);

                                } else if (statusCode.equalsIgnoreCase("102")) { //Invalid Login Token
                                    config.AlertSuccessAndSwitchToLoginActivity(UserMenuActivity.this, "Alert", description);

                                } else {    //Failed to logout
                                    config.AlertSuccessAndSwitchToLoginActivity(UserMenuActivity.this, "Alert", description);
                                }
                            }
                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(UserMenuActivity.this, "Failed to get Response, try again later");

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                // Network failures and HTTP errors both end with the same toast, leaving the user
                // on this menu.
                CustomToastClass.mCustomToastMessage(UserMenuActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the content type is set; the identifying values travel in the JSON body.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };


        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the started queue sends it.
        rq.add(request);

    }


    /**
     * Titles are copied from the map's key set; the adapter and both click listeners share this
     * list, so group positions map to the same titles everywhere.
     */
    private void showDatainListViewNow() {
        // get data
        expandableListDetail = ExpandableListDataPump.getData(getApplicationContext());

        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());

        // Passes "UserMenuAct" to the shared adapter along with this activity's lists.
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle,
                expandableListDetail, "UserMenuAct");

        // setting list adapter
        expandableListView.setAdapter(expandableListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the onCreate gate on every return to this screen, catching a session that
        // changed while another screen was in front.
        UserSession session = new UserSession(this);
        if (!session.isAllowed()) {
            startActivity(new Intent(this, SubscriptionGateActivity.class));
            finish();
            return;
        }
        // User is still allowed — reassert any forced app update
        AppUpdateManager.reassertForced(this);

        // Only warns; the screen stays open when offline.
        if (!config.isNetworkConnected()) {
            config.AlertFailWithOutFinishingActivity(this, "No Internet Connection", "A WiFi or cellular network connection is required.");
        }
        try {
            if (fabPrinter != null) {
                // Refreshes the color in case the printer state changed while another screen, such
                // as printer settings, was in front.
                updatePrinterFabColor(PrinterManager.get().isConnected());
            }
        } catch (Throwable t) {
            Log.e("UserMenuActivity", "onResume printer status failed", t);
        }


    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the user menu
    }

    @Override
    public void onClick(View view) {

    }
}
