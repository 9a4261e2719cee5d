/*
 * Drives a two-step retailer sign-in. First, the retailer ID and PIN are posted to fetch the
 * shop's active users, and those users fill a spinner. Then, after the consent dialog and a
 * scanner capture, the selected user, the PID block and the device coordinates are posted to
 * complete login. Both requests build an XML body, encrypt it with AES/CBC using Config's key and
 * IV, and decrypt a response whose first and last characters are stripped. A successful login
 * saves the returned dealer and configuration values to the MyRetailerDetails preferences. An
 * entitlement check then chooses between the menu, GSTIN entry, payment or locked screens.
 */
package fert.goi.dbt.LoginPkg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.dortazo.payu.BackendApiService;
import com.dortazo.payu.LockedActivity;
import com.dortazo.payu.SubscriptionGateActivity;
import com.dortazo.payu.UserSession;

import fert.goi.dbt.AESencryption;
import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.DownloadSFTPTask;
import fert.goi.dbt.ForgotPinPkg.ForgotPinActivity;
import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.LocationHelper;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.UpdateLGDdetailsActivity;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.XMLParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener, so one onClick method dispatches taps by view id. Most fields
 * below carry state from the fetch-users step through the scanner step to the final login step, so
 * the order in which they are assigned matters.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private RdCommonCode rd;
    /**
     * Holds the PID block returned by rd.getChangedPid() after a scanner capture. It stays null
     * until onActivityResult runs, and only a non-null value lets the final login go out, where it
     * is spliced into the XML body as it stands.
     */
    private String newPid = null;
    /**
     * Request code passed with the storage permission request. onRequestPermissionsResult acts
     * only on code 1, so a result for this code is left to the superclass.
     */
    private static final int STORAGE_PERMISSION_CODE = 100;
    private Context mContext;
    private Handler handler;
    private Runnable runnable;
    private SelectedLanguageData selecectedLangData;
    private Config config;
    private GPSTracker gps;
    private LocationHelper locationHelper;
    /**
     * Device coordinates sent in the login body. They start at 0.0 and keep that value until a
     * location reading arrives, and each reading is rounded to six decimal places before being
     * stored.
     */
    private double longitude = 0.00, latitude = 0.00;
    private TextView dateTimeText, tv_loginn, tv_selectUser, tv_retailer_id_login,
            tv_retailer_pin_login, tv_forgot_pin_login, tv_reset,
            txt_fetch_active, txt_loggin;
    private LinearLayout ll_select_user, ll_fetch_activeUser;
    /**
     * Time of the last accepted Accept tap on the consent dialog, taken from
     * SystemClock.elapsedRealtime(). Taps less than 2000 ms later are ignored.
     */
    private long mLastClickTime = 0;
    private EditText edtText_RetailerId_login, edtText_pin_login;
    private ProgressDialog pDialog;
    /**
     * The retailer ID and PIN are trimmed and captured when active users are fetched. The login
     * body, the saved preferences and the GSTIN screen extras all reuse these captured values
     * rather than rereading the text fields.
     */
    private String str_retailerId = "";
    private String str_pin = "";
    private ImageView iv_password_hide, iv_password_show;
    private AlertDialog dialog;
    /**
     * Device identifier from config.getUIDAndroid(), sent as the mac element in both request
     * bodies.
     */
    private String MacAddress = "";
    private String api_fetchActiveUsers = "";
    private RequestQueue requestQueue;
    private String key_ekycOrAuth = "";
    private String key_stateShortName = "";
    private String api_Login = "";
    private String key_webServiceURL = "";
    /**
     * Defaults to "Y", so when the login response has no isLgdUpdated key, callAccordingToGSTIN
     * takes its branch that never opens the LGD update screen.
     */
    private String is_lgd_updated = "Y";
    private String _isLatLongCompulsary = "";
    private String isHold = "";
    /**
     * bookingUrl starts empty and isQREnabled starts as "N". Each is overwritten only when the
     * login response carries the matching key, and both are then saved to preferences.
     */
    private String bookingUrl = "", isQREnabled = "N";
    private String _latitude = "";
    private String _longitude = "";
    private String isCropCompulsory = "";
    private String isLandCompulsory = "";
    private String isDoseCompulsory = "";
    private String isLandCropModule = "N";
    private String firstPinUpdate = "";
    private String stateShortName = "";
    /**
     * Written inside the fetch loop for every user that has a shopUserType key, so after the loop
     * it holds the type of the last such user, not the selected one. The selected user's type
     * lives in shopUserTypeOfSelectedUser.
     */
    private String shopUserType = "";
    private String key_version = "";
    private String address = "";
    private String onlyAadhaarBasedSale = "";
    private String saleToMixtureManufacturer = "";
    private String saleToPlanterAssociation = "";
    private Spinner spnr_select_user;
    /**
     * Parallel to arrList_users: entry i of each list comes from the same JSON user. The label
     * string in arrList_users is the key used to find the matching object here.
     */
    private List<SetDataFetchActiveUsers> mDataList;
    private SetDataFetchActiveUsers obj_setdata;
    private ArrayList<String> arrList_users;
    private String source_GPSorCELL_WIFI = "";
    /**
     * Holds the last encrypted XML body, overwritten by each getBody call of either request.
     */
    private String encryptedData = "";
    private String GpsLocationUpdates = "GPS_LOACTION_UPDATES";
    private String StartGpsLocationUpdates = "START_GPS_LOACTION_UPDATES";
    private String aadharUserId = "";
    private String key_Language = "";
    private String codeHash = "";
    private String myPackageName = "";
    private String key_languageId = "";
    private String loginToken = "";
    /**
     * Set from the spinner selection by label lookup. It stays empty until a user is selected,
     * then goes into the login body and is saved as key_aadharUserId.
     */
    private String aadharUserIdOfSelectedUser = "";
    private String shopUserTypeOfSelectedUser = "";
    private String stateId = "";
    private String districtId = "";
    private String lgdDistrictId = "";
    private String agencyName = "";
    private String licenceNumber = "";
    private String mobileNo = "";
    private String sgst = "";
    private String cgst = "";
    private String stateName = "";
    private String districtName = "";
    private String villageId = "";
    private String subDistrictId = "";
    /**
     * Launcher for the media permission request. It is registered inside init(), which runs during
     * onCreate, because the Activity Result API requires registration before the activity is
     * started.
     */
    private ActivityResultLauncher<String[]> mediaPermsLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set FLAG_SECURE to prevent screen capture and screen recording
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Applies the enter/exit animation pair as this activity arrives.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_login);
        // Set flag to let the system know we want to draw the background ourselves
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Change the status bar color to brown
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // Replaces the action bar title with a TextView that is left aligned, white, 18sp and uses
        // the Amble-Regular asset font.
        androidx.appcompat.app.ActionBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            TextView titleET = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleET.setLayoutParams(params);
            titleET.setText(selecectedLangData.DBTINFertilizer);
            titleET.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            titleET.setGravity(Gravity.LEFT);
            titleET.setTextColor(getResources().getColor(R.color.white));
            titleET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(titleET);
        }

        actionbar.setDisplayHomeAsUpEnabled(true);
        mContext = LoginActivity.this;
        // Config has to exist before init() runs, because init() reads the package name and its
        // hash through it.
        config = new Config(getBaseContext(), LoginActivity.this);
        // init() reads every label it sets from this object, so it must be built before the call
        // below.
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is shared by the fetch-users and login requests. It is shown before
        // each request is queued and hidden in both the success and error listeners.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();


        // Read once here and reused by both request bodies.
        MacAddress = config.getUIDAndroid();
        rd = new RdCommonCode();
        config.getScannerInfo();
        config.setEncryptionData();
        config.getAllAboutPOSDevice();
        // Keeps the soft keyboard closed when the screen opens, even though an input field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    @Override
    protected void onResume() {
        // locationHelper is created only after location permission is granted in findLatAndLong,
        // so it can still be null here. Starting it in onResume and stopping it in onPause limits
        // updates to the time the screen is visible.
        super.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    /**
     * Loads stored settings, builds the endpoints, binds and labels the views, starts the clock,
     * picks a location source and asks for media permissions. The preference defaults such as
     * "No_webservice" are plain text, so if nothing was saved, the endpoint URLs are built with
     * that text as the host.
     */
    private void init() {
        SharedPreferences shrdMyRetailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_stateShortName = shrdMyRetailerDetails.getString("key_stateShortName", "No_state");
        key_webServiceURL = shrdMyRetailerDetails.getString("key_webServiceURL", "No_webservice");
        key_ekycOrAuth = shrdMyRetailerDetails.getString("key_ekycOrAuth", "No_ekycOrAuth");
        key_version = shrdMyRetailerDetails.getString("key_version", "NotAvailable");

        SharedPreferences shrd_Pref_Lang = getSharedPreferences("Pref_Lang", Context.MODE_PRIVATE);
        key_Language = shrd_Pref_Lang.getString("selected_lang", "No_Language");
        key_languageId = shrd_Pref_Lang.getString("key_languageId", "No_Language_Id");

        myPackageName = config.getPackageName(getApplicationContext());
        // Hash derived by Config from the package name. It goes into the codeHash element of both
        // request bodies.
        codeHash = config.fileToMD5(myPackageName);

        // A single queue serves both requests and is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(LoginActivity.this);
        api_fetchActiveUsers = "https://" + key_webServiceURL + APIall.api_fetchActiveUsers;
        api_Login = "https://" + key_webServiceURL + APIall.api_Login;
        dateTimeText = findViewById(R.id.dateTimeText);
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        iv_password_hide = findViewById(R.id.imageview_password_hide);
        iv_password_show = findViewById(R.id.imageview_password_show);
        ll_select_user = findViewById(R.id.ll_select_user);
        ll_fetch_activeUser = findViewById(R.id.ll_fetch_activeUser);
        tv_reset = findViewById(R.id.tv_reset);
        spnr_select_user = findViewById(R.id.spnr_select_user);
        tv_loginn = findViewById(R.id.tv_loginn);
        tv_selectUser = findViewById(R.id.tv_selectUser);
        tv_retailer_id_login = findViewById(R.id.tv_retailer_id_login);
        tv_retailer_pin_login = findViewById(R.id.tv_retailer_pin_login);
        tv_forgot_pin_login = findViewById(R.id.tv_forgot_pin_login);
        edtText_RetailerId_login = findViewById(R.id.edtText_RetailerId_login);
        edtText_pin_login = findViewById(R.id.edtText_pin_login);
        txt_fetch_active = findViewById(R.id.txt_fetch_active);
        txt_loggin = findViewById(R.id.txt_loggin);
        tv_reset.setText(selecectedLangData.Reset);
        tv_loginn.setText(selecectedLangData.Login);
        tv_retailer_id_login.setText(selecectedLangData.RetailerId);
        tv_retailer_pin_login.setText(selecectedLangData.Pin);
        tv_forgot_pin_login.setText(selecectedLangData.ForgotPin);
        tv_selectUser.setText(selecectedLangData.SelectUser + " *");
        txt_fetch_active.setText(selecectedLangData.FetchActiveUsers);
        txt_loggin.setText(selecectedLangData.Login);

        handler = new Handler();
        // Refreshes the date-time label once a second. The runnable reposts itself with a 1000 ms
        // delay, so it keeps running until onDestroy removes it. The appended label 3.77 matches
        // the version sent in both request bodies.
        runnable = new Runnable() {
            @Override
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                handler.postDelayed(this, 1000);
            }
        };
        // post runs the first refresh on the next pass of this thread's message loop, without
        // waiting a second.
        handler.post(runnable);

        // ----------------------------LOCATION CODE ----------------------------

        String ANDROID_VERSION = android.os.Build.VERSION.RELEASE;
        android.util.Log.d("ANDROID_VERSION", "Version Name: " + ANDROID_VERSION);
        // Two location sources are used. Devices whose Config.interfaceType is 961 or 963, or 957
        // with a release string exactly equal to "14", take a single GPSTracker reading. Every
        // other device uses the LocationHelper listener. A release such as "14.1" does not match
        // the exact comparison.
        if (Config.interfaceType.equalsIgnoreCase("961") || Config.interfaceType.equalsIgnoreCase("963") || (Config.interfaceType.equalsIgnoreCase("957") && ANDROID_VERSION.equalsIgnoreCase("14"))) {
            findLatAndLongforRenratraAndAccess();
        } else {
            findLatAndLong();
        }
        // Handles the outcome of requestMediaPermissionsIfNeeded. Any one granted permission among
        // the four counts as success; otherwise the settings screen may be opened.
        mediaPermsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    Boolean imagesGranted = null;
                    Boolean videoGranted = null;
                    Boolean selectedGranted = null;
                    // Map.get returns null when READ_EXTERNAL_STORAGE was not part of the request,
                    // as on API 33 and above. Boolean.TRUE.equals below treats null as not
                    // granted.
                    Boolean storageGranted = result.get(android.Manifest.permission.READ_EXTERNAL_STORAGE);

                    // Map.getOrDefault needs API 24. On older devices the three media results stay
                    // null, and only the storage result decides.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imagesGranted = result.getOrDefault(android.Manifest.permission.READ_MEDIA_IMAGES, false);
                        videoGranted = result.getOrDefault(android.Manifest.permission.READ_MEDIA_VIDEO, false);
                        selectedGranted = result.getOrDefault(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, false);
                    }

                    // Handle result
                    if (Boolean.TRUE.equals(imagesGranted) || Boolean.TRUE.equals(videoGranted) || Boolean.TRUE.equals(selectedGranted) || Boolean.TRUE.equals(storageGranted)) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                        // Opens the app settings only when none of the media or storage
                        // permissions would show a rationale.
                        openAppSettingsIfPermanentlyDenied();
                    }
                });

        // Called only after the launcher is registered, since it may launch it.
        requestMediaPermissionsIfNeeded();
    }

    /**
     * Collects only the permissions not yet granted for this API level. That is images, video and
     * user-selected visual media on API 34 and above; images and video on API 33; external storage
     * read on API 23 to 32; and nothing below 23. For example, on API 33 with images already
     * granted, only READ_MEDIA_VIDEO is requested.
     */
    private void requestMediaPermissionsIfNeeded() {
        ArrayList<String> perms = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                perms.add(android.Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                perms.add(android.Manifest.permission.READ_MEDIA_VIDEO);
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                perms.add(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                perms.add(android.Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
                perms.add(android.Manifest.permission.READ_MEDIA_VIDEO);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6-12 still use READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                perms.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Call launcher here only if needed
        if (!perms.isEmpty()) {
            mediaPermsLauncher.launch(perms.toArray(new String[0]));
        }
    }

    /**
     * Returns early when the system would still show a rationale for any of the three permissions,
     * which means a normal request can still be made. shouldShowRequestPermissionRationale is
     * false both after a final denial and for a permission never requested, so this package's
     * settings screen opens in either case.
     */
    private void openAppSettingsIfPermanentlyDenied() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the clock runnable stops the once-a-second reposting, which would otherwise
        // continue after the activity is gone.
        handler.removeCallbacks(runnable);
        if (locationHelper != null) {
            locationHelper.stop();
        }
        // gps is created only on the GPSTracker path, so it is null on devices that use
        // LocationHelper.
        if (gps != null) {
            gps.stopUsingGPS();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Without fine or coarse location permission, it asks for both with request code 1 and
     * returns. onRequestPermissionsResult calls this method again once access is granted. With
     * permission, it creates the LocationHelper, which is started in onResume.
     */
    private void findLatAndLong() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Check Permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }

        locationHelper = new LocationHelper(this, new LocationHelper.LocationListener() {
            @Override
            public void onLocationReceived(double lat, double lng) {
                latitude = lat;
                longitude = lng;
                // Round to six decimal places
                latitude = Math.round(latitude * 1000000) / 1000000d;
                longitude = Math.round(longitude * 1000000) / 1000000d;
            }

            @Override
            public void onLocationError(String message) {
                // A location error only shows a toast. The earlier coordinates, or 0.0 if none
                // arrived, remain in place for the login body.
                Toast.makeText(mContext, "Error in getting Co-ordinates", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Reads the GPSTracker position once, when the tracker is created, and rounds it to six
     * decimals in the same way as the listener path; later movement is not picked up here. When no
     * location can be read, the tracker's settings alert is shown and both coordinates stay 0.0.
     */
    private void findLatAndLongforRenratraAndAccess() {
        gps = new GPSTracker(mContext, LoginActivity.this);

        if (gps.canGetLocation()) {

            latitude = gps.getLatitude();
            latitude = Math.round(latitude * 1000000) / 1000000d;

            longitude = gps.getLongitude();
            longitude = Math.round(longitude * 1000000) / 1000000d;

        } else {

            gps.showSettingsAlert();
        }

    }

    /**
     * Reverse-geocodes the current coordinates to at most one address and shows its first address
     * line in an indefinite snackbar. The snackbar's OK action dismisses it, which Snackbar does
     * by default after an action tap. An IOException from the geocoder is swallowed and leaves the
     * address field unchanged.
     */
    private void GetYourAddress() {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL

            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), address, Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            snackbar.setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            sbView.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.darkbrown));
            snackbar.show();


        } catch (IOException ignored) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                findLatAndLong();
            } else {
                // Permission denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // User selected "Don't ask again" -> open settings
                    showSettingsDialog();
                } else {
                    Toast.makeText(this, "Location permission is required to fetch coordinates", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Non-cancelable dialog for a location permission that can no longer be requested. Open
     * Settings leads to this app's detail settings; Cancel only closes the dialog.
     */
    private void showSettingsDialog() {
        new AlertDialog.Builder(this).setTitle("Location Permission Required").setMessage("Location permission is permanently denied. Please enable it from App Settings to fetch shop location.").setCancelable(false).setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openAppSettings();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Uri.fromParts("package", name, null) yields the same package: URI form built by string in
     * openAppSettingsIfPermanentlyDenied. FLAG_ACTIVITY_NEW_TASK starts the settings screen in its
     * own task.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed() so the left-to-right pair replaces the default
        // animation of the finishing activity.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Validates the trimmed inputs in a fixed order and stops at the first failure: empty ID,
     * empty PIN, ID under 6 characters, then PIN under 4. For example, ID "12345" with PIN "1234"
     * shows the ID-length message. Only lengths are checked here, not digits. When all checks pass
     * and a network is present, the progress dialog is shown and the fetch request is queued.
     */
    private void OnClickingFetchActiveUsers() {
        str_retailerId = edtText_RetailerId_login.getText().toString().trim();
        str_pin = edtText_pin_login.getText().toString().trim();
        if (str_retailerId.length() == 0) {
            Snackbar.make(edtText_pin_login, selecectedLangData.RetailerIdisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

        } else if (str_pin.length() == 0) {
            Snackbar.make(edtText_pin_login, selecectedLangData.PINisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

        } else if (str_retailerId.length() < 6) {

            Snackbar.make(edtText_pin_login, selecectedLangData.RetailerIdshouldbe60r7digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        } else if (str_pin.length() < 4) {
            Snackbar.make(edtText_pin_login, selecectedLangData.PINshouldbe4digitsandOnlynumbersallow, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

        } else {
            if (config.isNetworkConnected()) {
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestFetchActiveUsers();
            } else {
                config.AlertFailWithOutFinishingActivity(LoginActivity.this, "No Internet Connection", "A WiFi or cellular network connection is required.");
            }


        }
    }

    // Fetches the active users of the retailer
    private void makeRequestFetchActiveUsers() {
        // A response with listUsers fills the user spinner. Otherwise the statusCode and
        // description decide between an update prompt and an alert.
        StringRequest strReq = new StringRequest(Request.Method.POST, api_fetchActiveUsers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The progress dialog is hidden before parsing, so it is already hidden on every
                // error path below.
                pDialog.hide();
                try {

                    // Drops the first and last characters, which are expected to be quotes around
                    // the encrypted text. A response shorter than two characters makes substring
                    // throw, and the final catch turns that into the generic failure toast.
                    String r = response.substring(1, response.length() - 1);

                    JSONObject readerObject = new JSONObject(AESencryption.decrypt("AES/CBC/PKCS5Padding", r, Config.aesKeyObj, Config.iv));
                    // The presence of listUsers marks success. Any other object is read as an
                    // error with statusCode and description, and a missing key among those two
                    // throws JSONException.
                    if (readerObject.has("listUsers")) {
                        // Both lists are rebuilt on every successful fetch, so repeated taps
                        // replace the user list instead of appending to it.
                        mDataList = new ArrayList<SetDataFetchActiveUsers>();
                        arrList_users = new ArrayList<>();
                        // fType is required on success. Without it, getString throws and no users
                        // are shown.
                        rd.fTypeVal = readerObject.getString("fType");
                        JSONArray jsonArrayListUsers = readerObject.getJSONArray("listUsers");
                        for (int i = 0; i < jsonArrayListUsers.length(); i++) {

                            JSONObject jsonObjectListUsers = jsonArrayListUsers.getJSONObject(i);
                            obj_setdata = new SetDataFetchActiveUsers();
                            // Missing keys leave these locals empty. shopUserType, however, is the
                            // field, so a user without that key inherits the previous user's type.
                            String shopUserName = "";
                            String aadharUserId = "";
                            String aadharNo = "";
                            String mobileNo = "";


                            if (jsonObjectListUsers.has("shopUserName")) {
                                shopUserName = jsonObjectListUsers.getString("shopUserName");
                            }
                            if (jsonObjectListUsers.has("aadharUserId")) {
                                aadharUserId = jsonObjectListUsers.getString("aadharUserId");
                            }
                            if (jsonObjectListUsers.has("aadharNo")) {
                                aadharNo = jsonObjectListUsers.getString("aadharNo");
                            }
                            if (jsonObjectListUsers.has("shopUserType")) {
                                shopUserType = jsonObjectListUsers.getString("shopUserType");
                            }
                            if (jsonObjectListUsers.has("mobileNo")) {
                                mobileNo = jsonObjectListUsers.getString("mobileNo");
                            }

                            obj_setdata.setShopUserName(shopUserName);
                            obj_setdata.setAadharUserId(aadharUserId);
                            obj_setdata.setAadharNo(aadharNo);
                            obj_setdata.setShopUserType(shopUserType);
                            obj_setdata.setMobileNo(mobileNo);
                            // The label name(aadhaarNo) is both the spinner text and the lookup
                            // key; name "A" with number "123" gives "A(123)". Two users with the
                            // same label both resolve to the first one in the list.
                            obj_setdata.setShopuserPLUSaadhar(shopUserName + "(" + aadharNo + ")");

                            mDataList.add(obj_setdata);
                            arrList_users.add(shopUserName + "(" + aadharNo + ")");
                        }
                        // Called once after the loop, so the spinner sees the complete list.
                        mCustomSpinnerFetchActiveUsers();
                    } else {
                        String statusCode = readerObject.getString("statusCode");
                        String description = readerObject.getString("description");
                        // Status 41 takes the version path and shows no description. When the
                        // stored version is "3.77", the host already read in init() is written
                        // back to preferences with commit().
                        if (statusCode.equalsIgnoreCase("41")) {
                            if (key_version.equalsIgnoreCase("3.77")) {
                                SharedPreferences.Editor edtrMyRetailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit();
                                edtrMyRetailerDetails.putString("key_webServiceURL", key_webServiceURL);
                                edtrMyRetailerDetails.commit();

                            }
                            // The stored version is compared numerically with 3.77. For "3.80",
                            // 3.77 < 3.8, so the download dialog opens; "3.77" or anything lower
                            // shows nothing. "NotAvailable" is excluded first because parseDouble
                            // would throw on it. Any other non-numeric value throws
                            // NumberFormatException and ends in the generic failure toast.
                            if (!key_version.equals("NotAvailable") && Double.parseDouble("3.77") < Double.parseDouble(key_version)) {
                                AlertDownloadNewAPK(LoginActivity.this, "Alert", "New Version is available Kindly download from website-- dbtfert.nic.in\nOR\nby Clicking Download");

                            }


                        } else {
                            // Every other status shows the server's description in an alert that
                            // leaves this activity open.
                            config.AlertFailWithOutFinishingActivity(LoginActivity.this, "Alert", description);
                        }
                    }


                } catch (InvalidAlgorithmParameterException e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (InvalidKeyException e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (NoSuchAlgorithmException e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (BadPaddingException e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (IllegalBlockSizeException e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (NoSuchPaddingException e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (JSONException e) {
                    // Only the JSON failure path dismisses the dialog. The other paths rely on the
                    // hide() done at the start of onResponse.
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                } catch (Exception e) {
                    CustomToastClass.mCustomToastMessage(LoginActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures are logged and shown in a toast. Concatenating "" with
                // a null message produces the text "null".
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(LoginActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Declares an XML body in Volley's parameter encoding, UTF-8 by default, while the
                // bytes sent are the encrypted text.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The XML is built from the captured retailer ID and PIN, the device id, the
                // interface type, the fixed version 3.77, the get_users entity, the code hash, the
                // state and the host. The whole string is encrypted with AES/CBC using Config's
                // key and IV, and the resulting string's bytes become the body.
                StringBuilder xml = new StringBuilder();
                String interfaceType = Config.interfaceType;
                xml.append("<root><rid>" + str_retailerId + "</rid><pin>" + str_pin + "</pin><mac>" + MacAddress + "</mac><interfaceType>" + interfaceType + "</interfaceType><version>3.77</version><entity>get_users</entity> <codeHash>" + codeHash + "</codeHash><stateShortName>" + key_stateShortName + "</stateShortName><webServiceURL>" + key_webServiceURL + "</webServiceURL></root>");
                try {
                    encryptedData = AESencryption.encrypt("AES/CBC/PKCS5Padding", xml.toString(), Config.aesKeyObj, Config.iv);

                    String decrypted = AESencryption.decrypt("AES/CBC/PKCS5Padding", encryptedData, Config.aesKeyObj, Config.iv);
                    if (encryptedData == null) {
                        return null;
                    }

                    // getBytes uses the same encoding announced in the content type.
                    return encryptedData.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (BadPaddingException e) {
                    throw new RuntimeException(e);
                } catch (IllegalBlockSizeException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchPaddingException e) {
                    throw new RuntimeException(e);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // DefaultRetryPolicy(0, 1, 1.0f) sets a zero initial timeout, one retry and a backoff
        // multiplier of 1. With Volley's HttpURLConnection stack, a zero timeout means waiting
        // without a limit.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

        strReq.setRetryPolicy(policy);
        requestQueue.add(strReq);
        Log.d("string", strReq.toString());
    }


    /**
     * Shows a non-cancelable update dialog. Its only button, labelled Download, closes it and
     * starts DownloadSFTPTask for this activity. The cancel settings are applied right after
     * showing and still take effect on the visible dialog.
     */
    public void AlertDownloadNewAPK(Activity activity, String header, String message) {

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.layout_update_available, null);
        TextView textVw_Header = dialogView.findViewById(R.id.txt_vw_alert11);
        TextView txt_view_alert_message = dialogView.findViewById(R.id.txt_view_alert_message11);
        Button button_ok = dialogView.findViewById(R.id.button_ok_Pass_alert11);
        button_ok.setText("Download");
        textVw_Header.setText(header);
        txt_view_alert_message.setText(message);
        ImageView imageView_alert = dialogView.findViewById(R.id.imageView_alert11);
        imageView_alert.setImageDrawable(getResources().getDrawable(R.drawable.update_available));
        dialogBuilder.setView(dialogView);
        final Button final_button_ok = dialogView.findViewById(R.id.button_ok_Pass_alert11);
        final android.app.AlertDialog updateDialog = dialogBuilder.create();
        final_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                new DownloadSFTPTask(LoginActivity.this).execute();
            }
        });

        SafeUi.show(updateDialog);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.setCancelable(false);
    }


    /**
     * Asks for external storage read and write with STORAGE_PERMISSION_CODE on API 23 and above.
     * Below API 23 no request is made.
     */
    private void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }


    /**
     * Replaces the fetch row with the user row and binds the spinner to arrList_users. Setting the
     * adapter normally triggers onItemSelected for position 0 after layout, so the first user is
     * selected unless another is picked.
     */
    public void mCustomSpinnerFetchActiveUsers() {
        ll_fetch_activeUser.setVisibility(View.GONE);
        ll_select_user.setVisibility(View.VISIBLE);


        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_users);
        spnr_select_user.setAdapter(adapter);
        spnr_select_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label at the chosen position is mapped back to that user's id and type
                // through mDataList.
                String item = parent.getItemAtPosition(position).toString();
                aadharUserIdOfSelectedUser = getAdharUserIdOnAdharSelection(item);
                shopUserTypeOfSelectedUser = getShopUserTypeOnAdharSelection(item);
                // Hides the keyboard, last opened for the PIN field, once a user is chosen.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(LoginActivity.this.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edtText_pin_login.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


    }

    /**
     * Linear search by label. Returns the first matching user's id, or an empty string when no
     * label matches.
     */
    public String getAdharUserIdOnAdharSelection(String item) {
        for (SetDataFetchActiveUsers obj : mDataList) {
            if (obj.getShopuserPLUSaadhar().equals(item)) {
                return obj.getAadharUserId().toString();
            }
        }
        return "";
    }

    /**
     * Same label search as above, but returns the shop user type, or an empty string when nothing
     * matches.
     */
    public String getShopUserTypeOnAdharSelection(String item) {
        for (SetDataFetchActiveUsers obj : mDataList) {
            if (obj.getShopuserPLUSaadhar().equals(item)) {
                return obj.getShopUserType().toString();
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {

        // Dispatches by view id; ids without a branch are ignored.
        int id = v.getId();
        if (id == R.id.ll_fetch_activeUser) {
            OnClickingFetchActiveUsers();
        } else if (id == R.id.ll_loginnn) {
            // The login button checks location permission before the consent dialog can appear.
            CheckGeoCoOrdinatesAreFine();
        } else if (id == R.id.tv_forgot_pin_login) {
            startActivity(new Intent(LoginActivity.this, ForgotPinActivity.class));
        } else if (id == R.id.tv_reset) {
            // Reset marks the stored login status false with a synchronous commit, closes this
            // screen and opens the activity from the Languages package.
            SharedPreferences.Editor edtrMyRetailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit();
            edtrMyRetailerDetails.putString("key_LoginStatus", "false");
            edtrMyRetailerDetails.commit();
            finish();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        } else if (id == R.id.imageview_password_hide) {
            // Masks the PIN again. The cursor is moved to the end because changing the
            // transformation method resets the selection. The icons swap so only one toggle is
            // visible.
            edtText_pin_login.setTransformationMethod(new PasswordTransformationMethod());

            edtText_pin_login.setSelection(edtText_pin_login.getText().length());
            iv_password_hide.setVisibility(View.INVISIBLE);
            iv_password_show.setVisibility(View.VISIBLE);
        } else if (id == R.id.imageview_password_show) {
            // A null transformation method shows the PIN as plain text.
            edtText_pin_login.setTransformationMethod(null);

            edtText_pin_login.setSelection(edtText_pin_login.getText().length());
            iv_password_show.setVisibility(View.INVISIBLE);
            iv_password_hide.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Generic one-button alert with the alert drawable. Only its OK button can close it.
     */
    public void ShowAlertToBeInRange(Activity activity, String header, String message) {

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.layout_password_alert, null);
        TextView textVw_Header = dialogView.findViewById(R.id.txt_vw_alert);
        TextView txt_view_alert_message = dialogView.findViewById(R.id.txt_view_alert_message);
        textVw_Header.setText(header);
        txt_view_alert_message.setText(message);
        ImageView imageView_alert = dialogView.findViewById(R.id.imageView_alert);
        imageView_alert.setImageDrawable(mContext.getResources().getDrawable(R.drawable.alert));
        dialogBuilder.setView(dialogView);
        final Button final_button_ok = dialogView.findViewById(R.id.button_ok_Pass_alert);
        final android.app.AlertDialog alertDialog_Pass_failure = dialogBuilder.create();
        final_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_Pass_failure.dismiss();

            }
        });

        SafeUi.show(alertDialog_Pass_failure);
        alertDialog_Pass_failure.setCanceledOnTouchOutside(false);
        alertDialog_Pass_failure.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog_Pass_failure.setCancelable(false);
    }

    /**
     * Without either location permission, it requests both with code 1 and shows nothing else.
     * With either one granted, it opens the consent dialog.
     */
    private void CheckGeoCoOrdinatesAreFine() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            showAlertOnAuthenticationClick(selecectedLangData.ConsentofAadhaarHolder, selecectedLangData.consentDetails);
        }
    }

    /**
     * Builds the consent dialog: the header goes into a bold text view and the message is loaded
     * into a WebView as justified HTML. The dialog is kept in the dialog field so that
     * makeRequestForFinalStepLogin can also close it.
     */
    private void showAlertOnAuthenticationClick(String header, String message) {

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.layout_alert, null);
        TextView tv_faq_ques = dialogView.findViewById(R.id.tv_faq_ques);
        tv_faq_ques.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        WebView wv_fts = dialogView.findViewById(R.id.webVw);
        wv_fts.setVerticalScrollBarEnabled(false);
        tv_faq_ques.setText(header);
        wv_fts.loadData("<html><body><p align=\"justify\">" + message, "text/html", "utf-8");

        dialogBuilder.setView(dialogView);


        final Button final_button_accept = dialogView.findViewById(R.id.button_alert_Accept);
        final_button_accept.setText(selecectedLangData.Accept);
        final Button final_button_decline = dialogView.findViewById(R.id.button_alert_Decline);
        final_button_decline.setText(selecectedLangData.Decline);

        dialog = dialogBuilder.create();
        final_button_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: a tap less than 2000 ms after the last accepted one is ignored. On the
                // first tap mLastClickTime is 0, and the time since boot is normally far above
                // 2000 ms, so the tap passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                SafeUi.dismiss(dialog);

                mLastClickTime = SystemClock.elapsedRealtime();
                // Starts the scanner capture in the stored ekyc-or-auth mode. Its result comes
                // back through onActivityResult.
                config.ScannerOnAndCapturePid(key_ekycOrAuth);

            }
        });


        final_button_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decline only closes the dialog; no capture starts.
                SafeUi.dismiss(dialog);

            }
        });
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first handed to rd, which supplies the changed PID read below.
        rd.activityResult(requestCode, resultCode, data);
        String pidData = null;
        if (data != null) {
            pidData = data.getStringExtra("PID_DATA");

            if (pidData != null) {
                android.util.Log.d("DATA VALUe", "PID data received, length " + pidData.length());
            }
        }

        // newPid comes from rd, not from the raw PID_DATA extra. The raw extra is used only to
        // read the error code and message.
        newPid = rd.getChangedPid();

        if (newPid != null) {
            // Only request code 2 with PID_DATA present continues. An error code of "0" sends the
            // final login; any other code shows the scanner's errInfo.
            if (requestCode == 2) {
                if (pidData != null) {
                    String errCode = XMLParser.getErrCode(pidData);
                    String errInfo = XMLParser.getErrInfo(pidData);

                    if (errCode.equalsIgnoreCase("0")) {

                        pDialog.setMessage("Processing...");
                        SafeUi.show(pDialog);
                        makeRequestForFinalStepLogin();

                    } else {
                        config.AlertFailWithOutFinishingActivity(LoginActivity.this, "Error", errInfo);

                    }
                }

            }

        }
    }


    /**
     * Closes the consent dialog if it is still open, then posts the login request. A statusCode of
     * "0" stores the returned flags and dealer details in fields and moves on to
     * callAccordingToGSTIN, either directly or after a broadcast message.
     */
    private void makeRequestForFinalStepLogin() {
        SafeUi.dismiss(dialog);

        StringRequest strReq = new StringRequest(Request.Method.POST, api_Login, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pDialog.hide();
                try {


                    // Strips the quote characters around the text, as for the fetch response, then
                    // decrypts with the same key and IV.
                    String r = response.substring(1, response.length() - 1);
                    JSONObject readerObject = new JSONObject(AESencryption.decrypt("AES/CBC/PKCS5Padding", r, Config.aesKeyObj, Config.iv));
                    String statusCode = readerObject.getString("statusCode");
                    String description = readerObject.getString("description");

                    if (statusCode.equals("0")) {
                        // broadcastMessage and loginToken are required on success. If either is
                        // missing, getString throws and the catch shows the exception message.
                        String broadcastMessage = readerObject.getString("broadcastMessage");

                        loginToken = readerObject.getString("loginToken");
                        // Each optional key overwrites its field only when present. An absent key
                        // keeps the field's previous value, which starts as the default declared
                        // with the field.
                        if (readerObject.has("latitude")) {
                            _latitude = readerObject.getString("latitude");
                        }

                        if (readerObject.has("isLgdUpdated")) {
                            is_lgd_updated = readerObject.getString("isLgdUpdated");

                        }
                        if (readerObject.has("isHold")) {
                            isHold = readerObject.getString("isHold");

                        }
                        if (readerObject.has("bookingUrl")) {
                            bookingUrl = readerObject.getString("bookingUrl");

                        }
                        if (readerObject.has("isQrEnabled")) {
                            isQREnabled = readerObject.getString("isQrEnabled");

                        }

                        if (readerObject.has("isCropCompulsary")) {
                            isCropCompulsory = readerObject.getString("isCropCompulsary");

                        }
                        if (readerObject.has("isLandCompulsary")) {
                            isLandCompulsory = readerObject.getString("isLandCompulsary");

                        }
                        if (readerObject.has("isDoseCompulsary")) {
                            isDoseCompulsory = readerObject.getString("isDoseCompulsary");

                        }
                        if (readerObject.has("isLandCropModule")) {
                            isLandCropModule = readerObject.getString("isLandCropModule");

                        }
                        if (readerObject.has("isLatLongCompulsary")) {
                            _isLatLongCompulsary = readerObject.getString("isLatLongCompulsary");

                        }


                        if (readerObject.has("longitude")) {
                            _longitude = readerObject.getString("longitude");
                        }
                        if (readerObject.has("info")) {
                            String info = readerObject.getString("info");


                        }
                        if (readerObject.has("onlyAadhaarBasedSale")) {
                            onlyAadhaarBasedSale = readerObject.getString("onlyAadhaarBasedSale");
                        }
                        if (readerObject.has("saleToMixtureManufacturer")) {
                            saleToMixtureManufacturer = readerObject.getString("saleToMixtureManufacturer");
                        }
                        if (readerObject.has("saleToPlanterAssociation")) {
                            saleToPlanterAssociation = readerObject.getString("saleToPlanterAssociation");
                        }


                        // posConfigurationDetails is required. Of its entries, only stateShortName
                        // and firstPinUpdate are kept in fields.
                        JSONObject posConfObj = readerObject.getJSONObject("posConfigurationDetails");
                        if (posConfObj.has("stateShortName")) {
                            stateShortName = posConfObj.getString("stateShortName");

                        }
                        if (posConfObj.has("webServiceURL")) {
                            String webServiceURL = posConfObj.getString("webServiceURL");

                        }
                        if (posConfObj.has("version")) {
                            String version = posConfObj.getString("version");


                        }
                        if (posConfObj.has("firstPinUpdate")) {
                            firstPinUpdate = posConfObj.getString("firstPinUpdate");

                        }

                        // The dealer object may be named Dealer or dealer. When both exist, the
                        // lowercase one wins because it is read second. If neither exists, the
                        // object stays null, the first has() call below ends in the catch, and no
                        // navigation happens.
                        JSONObject dealerObject = null;
                        if (readerObject.has("Dealer")) {
                            dealerObject = readerObject.getJSONObject("Dealer");
                        }
                        if (readerObject.has("dealer")) {
                            dealerObject = readerObject.getJSONObject("dealer");
                        }


                        String dealerId = "";
                        String tinNumber = "";
                        String deviceType = "";
                        String panNumber = "";
                        String isTrnDealer = "";
                        String gstin = "";
                        String isTrnNic = "";


                        // Dealer keys follow the same rule: a present key overwrites and an absent
                        // key keeps the current value. Only the values held in fields are saved
                        // later.
                        if (dealerObject.has("dealerId")) {
                            dealerId = dealerObject.getString("dealerId");

                        }
                        if (dealerObject.has("agencyName")) {
                            agencyName = dealerObject.getString("agencyName");

                        }
                        if (dealerObject.has("stateId")) {
                            stateId = dealerObject.getString("stateId");

                        }
                        if (dealerObject.has("districtId")) {
                            districtId = dealerObject.getString("districtId");

                        }
                        if (dealerObject.has("subDistrictId")) {
                            subDistrictId = dealerObject.getString("subDistrictId");

                        }
                        if (dealerObject.has("villageId")) {
                            villageId = dealerObject.getString("villageId");

                        }
                        if (dealerObject.has("licenceNumber")) {
                            licenceNumber = dealerObject.getString("licenceNumber");

                        }
                        if (dealerObject.has("tinNumber")) {
                            tinNumber = dealerObject.getString("tinNumber");

                        }
                        if (dealerObject.has("mobileNo")) {
                            mobileNo = dealerObject.getString("mobileNo");

                        }
                        if (dealerObject.has("deviceType")) {
                            deviceType = dealerObject.getString("deviceType");

                        }
                        if (dealerObject.has("panNumber")) {
                            panNumber = dealerObject.getString("panNumber");

                        }
                        if (dealerObject.has("isTrnDealer")) {
                            isTrnDealer = dealerObject.getString("isTrnDealer");

                        }
                        if (dealerObject.has("stateName")) {
                            stateName = dealerObject.getString("stateName");

                        }
                        if (dealerObject.has("districtName")) {
                            districtName = dealerObject.getString("districtName");

                        }
                        if (dealerObject.has("lgdDistrictId")) {
                            lgdDistrictId = dealerObject.getString("lgdDistrictId");

                        }
                        if (dealerObject.has("gstin")) {
                            gstin = dealerObject.getString("gstin");

                        }
                        if (dealerObject.has("isTrnNic")) {
                            isTrnNic = dealerObject.getString("isTrnNic");


                        }
                        if (dealerObject.has("sgst")) {
                            sgst = dealerObject.getString("sgst");


                        }
                        if (dealerObject.has("cgst")) {
                            cgst = dealerObject.getString("cgst");


                        }

                        // A broadcast of "NA", in any case, continues at once. Any other text is
                        // shown first, and its OK button continues with the same GSTIN.
                        if (broadcastMessage.equalsIgnoreCase("NA")) {
                            callAccordingToGSTIN(gstin);
                        } else {
                            showBroadCastMessage(selecectedLangData.Alert, broadcastMessage, gstin);
                        }
                    } else {
                        config.AlertFailWithOutFinishingActivity(LoginActivity.this, "Alert", description);

                    }


                } catch (Exception e) {
                    // Any parsing or decryption failure ends here with the raw exception message
                    // in a toast; the progress dialog was already hidden.
                    Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same handling as the fetch request's error listener.
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(LoginActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The login XML adds the rounded coordinates as decimal text, such as 28.613939,
                // or 0.0 when no reading has arrived. It also adds the selected user's id, the
                // newPid block spliced in as ready-made XML and the language id, with the entity
                // set to login.
                StringBuilder xml = new StringBuilder();
                String interfaceType = Config.interfaceType;
                xml.append("<root><rid>" + str_retailerId + "</rid><latitude>" + latitude + "</latitude><longitude>" + longitude + "</longitude><pin>" + str_pin
                        + "</pin><mac>" + MacAddress + "</mac><interfaceType>" + interfaceType + "</interfaceType><version>"
                        + "3.77" + "</version><entity>login</entity><aadharUserId>"
                        + aadharUserIdOfSelectedUser + "</aadharUserId><webServiceURL>" + key_webServiceURL + "</webServiceURL><stateShortName>"
                        + key_stateShortName + "</stateShortName>" + newPid + "<languageId>" + key_languageId + "</languageId><codeHash>"
                        + codeHash + "</codeHash></root>");
                try {
                    // Encrypted and encoded exactly as in the fetch request's body.
                    encryptedData = AESencryption.encrypt("AES/CBC/PKCS5Padding", xml.toString(), Config.aesKeyObj, Config.iv);

                    String decrypted = AESencryption.decrypt("AES/CBC/PKCS5Padding", encryptedData, Config.aesKeyObj, Config.iv);
                    if (encryptedData == null) {
                        return null;
                    }

                    return encryptedData.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (BadPaddingException e) {
                    throw new RuntimeException(e);
                } catch (IllegalBlockSizeException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchPaddingException e) {
                    throw new RuntimeException(e);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        // Same retry policy as the fetch request: zero timeout and a single retry.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);

        strReq.setRetryPolicy(policy);
        requestQueue.add(strReq);

    }

    /**
     * Shows the server's broadcast text in a non-cancelable dialog stored in the dialog field.
     * Only its OK button continues the flow, through callAccordingToGSTIN.
     */
    public void showBroadCastMessage(String header, String message, String gstIn) {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = LayoutInflater.from(LoginActivity.this);
        View dialogView = inflater.inflate(R.layout.layout_password_alert, null);
        TextView textVw_Header = dialogView.findViewById(R.id.txt_vw_alert);
        TextView txt_view_alert_message = dialogView.findViewById(R.id.txt_view_alert_message);
        textVw_Header.setText(header);
        txt_view_alert_message.setText(message);
        ImageView imageView_alert = dialogView.findViewById(R.id.imageView_alert);
        imageView_alert.setImageDrawable(getResources().getDrawable(R.drawable.alertt));
        dialogBuilder.setView(dialogView);
        final Button final_button_ok = dialogView.findViewById(R.id.button_ok_Pass_alert);
        dialog = dialogBuilder.create();
        final_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafeUi.dismiss(dialog);
                callAccordingToGSTIN(gstIn);

            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

    }

    public void callAccordingToGSTIN(String gstIn) {
        // All login values are written in one commit(), which writes synchronously and finishes
        // before any navigation, so the next screen can read them from MyRetailerDetails.
        SharedPreferences.Editor edtrMyRetailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit();
        edtrMyRetailerDetails.putString("key_isLatLongCompulsary", _isLatLongCompulsary);
        edtrMyRetailerDetails.putString("key_latitude", _latitude);
        edtrMyRetailerDetails.putString("key_longitude", _longitude);
        edtrMyRetailerDetails.putString("key_isCropCompulsory", isCropCompulsory);
        edtrMyRetailerDetails.putString("key_bookingUrl", bookingUrl);
        edtrMyRetailerDetails.putString("key_isQREnabled", isQREnabled);
        edtrMyRetailerDetails.putString("key_subDistrictId", subDistrictId);
        edtrMyRetailerDetails.putString("key_villageId", villageId);
        edtrMyRetailerDetails.putString("key_isLandCompulsory", isLandCompulsory);
        edtrMyRetailerDetails.putString("key_isDoseCompulsory", isDoseCompulsory);
        edtrMyRetailerDetails.putString("key_isLandCropModule", isLandCropModule);
        edtrMyRetailerDetails.putString("key_isHold", isHold);
        edtrMyRetailerDetails.putString("key_RetailerId", str_retailerId);
        edtrMyRetailerDetails.putString("key_stateId", stateId);
        edtrMyRetailerDetails.putString("key_aadharUserId", aadharUserIdOfSelectedUser);
        edtrMyRetailerDetails.putString("key_stateShortName", stateShortName);
        edtrMyRetailerDetails.putString("key_loginToken", loginToken);
        edtrMyRetailerDetails.putString("key_gstIn", gstIn);
        // Saves the shopUserType field left by the fetch loop. The selected user's own type is
        // saved separately below.
        edtrMyRetailerDetails.putString("key_shopUserType", shopUserType);
        edtrMyRetailerDetails.putString("key_agencyName", agencyName);
        edtrMyRetailerDetails.putString("key_licenceNumber", licenceNumber);
        edtrMyRetailerDetails.putString("key_mobileNo", mobileNo);
        edtrMyRetailerDetails.putString("key_sgst", sgst);
        edtrMyRetailerDetails.putString("key_cgst", cgst);
        edtrMyRetailerDetails.putString("key_stateName", stateName);
        edtrMyRetailerDetails.putString("key_districtName", districtName);
        edtrMyRetailerDetails.putString("key_shopUserTypeOfSelectedUser", shopUserTypeOfSelectedUser);
        edtrMyRetailerDetails.putString("key_districtId", districtId);
        edtrMyRetailerDetails.putString("key_lgdDistrictId", lgdDistrictId);
        edtrMyRetailerDetails.putString("key_onlyAadhaarBasedSale", onlyAadhaarBasedSale);
        edtrMyRetailerDetails.putString("key_saleToMixtureManufacturer", saleToMixtureManufacturer);
        edtrMyRetailerDetails.putString("key_saleToPlanterAssociation", saleToPlanterAssociation);
        edtrMyRetailerDetails.commit();
        // The captured PIN is also handed to SetDataPin's static setter.
        SetDataPin.setRetailer_pin(str_pin);
        // LGD not updated ("N") with QR enabled ("Y") goes straight to the LGD update screen.
        // Otherwise a firstPinUpdate of "114" shows the PIN update alert, and any other value runs
        // the entitlement check. For example, is_lgd_updated "N" with isQREnabled "N" and
        // firstPinUpdate "0" reaches the check.
        if (is_lgd_updated.equalsIgnoreCase("N")) {
            if (isQREnabled.equalsIgnoreCase("Y")) {
                finish();
                startActivity(new Intent(LoginActivity.this, UpdateLGDdetailsActivity.class));
            } else {
                if (firstPinUpdate.equalsIgnoreCase("114")) {
                    config.AlertSuccessAndSwitchToUpdatePinActivity(this, "New User", "Please Update your PIN to proceed further");
                } else {
                    // First initialize session
                    UserSession session = new UserSession(this);

                    // Then check subscription
                    BackendApiService.checkEntitlement(session.getRetailerId(), session.getDeviceId(), session.getMobile(), session.getState(), new BackendApiService.CheckCallback() {
                        // On a successful check, the result is saved in the session first, then
                        // access decides the target screen. Each of the three callbacks ends by
                        // finishing this activity.
                        @Override
                        public void onSuccess(BackendApiService.CheckResult result) {
                            // Save the result
                            session.saveCheckResult(
                                    result.isAccessGranted(),
                                    result.status,
                                    result.expiryMs,
                                    result.recheckMs,
                                    result.price
                            );

                            // waNumber is saved only when present, so otherwise any earlier stored
                            // value is left in place.
                            if (result.waNumber != null) {
                                session.saveWaNumber(result.waNumber);
                            }
                            // Handle navigation based on access
                            if (result.isAccessGranted()) {
                                // User has access - proceed with normal flow
                                if (!gstIn.equalsIgnoreCase("NA") && !gstIn.equalsIgnoreCase("")) {
                                    // A GSTIN other than "NA" or empty opens the menu. Otherwise
                                    // GstInActivity receives the ID, PIN, user id, token and state
                                    // it needs to register one.
                                    startActivity(new Intent(LoginActivity.this, UserMenuActivity.class));
                                } else {
                                    Intent intentRegister = new Intent(LoginActivity.this, GstInActivity.class);
                                    intentRegister.putExtra("intent_retailerId", str_retailerId);
                                    intentRegister.putExtra("intent_pin", str_pin);
                                    intentRegister.putExtra("intent_aadhar_user_id", aadharUserIdOfSelectedUser);
                                    intentRegister.putExtra("intent_loginToken", loginToken);
                                    intentRegister.putExtra("intent_stateShortName", stateShortName);
                                    startActivity(intentRegister);


                                }

                            } else {
                                // User doesn't have access
                                if (result.shouldOpenPayment()) {
                                    // Navigate to payment screen
                                    startActivity(new Intent(LoginActivity.this, SubscriptionGateActivity.class));
                                } else {
                                    // Navigate to locked screen
                                    Intent intent = new Intent(LoginActivity.this, LockedActivity.class);
                                    // A missing or empty server message is replaced by a fixed
                                    // text, so the locked screen always gets a reason.
                                    String message = result.message != null && !result.message.isEmpty()
                                            ? result.message
                                            : "Access denied. Contact support.";
                                    intent.putExtra("reason", message);
                                    startActivity(intent);

                                }
                            }
                            // Clean up and continue
                            finish();
                        }

                        // Check errors route the same way as granted access: the menu when a GSTIN
                        // is set, the GSTIN screen otherwise.
                        @Override
                        public void onError(String errorMessage) {
                            // On error, allow app to continue (don't block users)
                            if (!gstIn.equalsIgnoreCase("NA") && !gstIn.equalsIgnoreCase("")) {
                                startActivity(new Intent(LoginActivity.this, UserMenuActivity.class));
                            } else {
                                Intent intentRegister = new Intent(LoginActivity.this, GstInActivity.class);
                                intentRegister.putExtra("intent_retailerId", str_retailerId);
                                intentRegister.putExtra("intent_pin", str_pin);
                                intentRegister.putExtra("intent_aadhar_user_id", aadharUserIdOfSelectedUser);
                                intentRegister.putExtra("intent_loginToken", loginToken);
                                intentRegister.putExtra("intent_stateShortName", stateShortName);
                                startActivity(intentRegister);


                            }
                            finish();

                            // Don't show error to user - just continue
                            // User can still use the app even if check fails
                        }

                        @Override
                        public void onOffline() {
                            // Offline gets the same routing as an error, so a missing network does
                            // not stop entry.
                            if (!gstIn.equalsIgnoreCase("NA") && !gstIn.equalsIgnoreCase("")) {
                                startActivity(new Intent(LoginActivity.this, UserMenuActivity.class));
                            } else {
                                Intent intentRegister = new Intent(LoginActivity.this, GstInActivity.class);
                                intentRegister.putExtra("intent_retailerId", str_retailerId);
                                intentRegister.putExtra("intent_pin", str_pin);
                                intentRegister.putExtra("intent_aadhar_user_id", aadharUserIdOfSelectedUser);
                                intentRegister.putExtra("intent_loginToken", loginToken);
                                intentRegister.putExtra("intent_stateShortName", stateShortName);
                                startActivity(intentRegister);


                            }
                            finish();

                        }
                    });
                }
            }
        } else {
            // With LGD details not flagged "N", the flow matches the one above minus the LGD
            // screen: the PIN update alert for "114", otherwise the entitlement check.
            if (firstPinUpdate.equalsIgnoreCase("114")) {
                config.AlertSuccessAndSwitchToUpdatePinActivity(this, "New User", "Please Update your PIN to proceed further");
            } else {
                // First initialize session
                UserSession session = new UserSession(this);

                // Then check subscription
                BackendApiService.checkEntitlement(session.getRetailerId(), session.getDeviceId(), session.getMobile(), session.getState(), new BackendApiService.CheckCallback() {
                    // Same success handling as the first entitlement callback: save the result,
                    // save waNumber when present, route by access, then finish.
                    @Override
                    public void onSuccess(BackendApiService.CheckResult result) {
                        // Save the result
                        session.saveCheckResult(
                                result.isAccessGranted(),
                                result.status,
                                result.expiryMs,
                                result.recheckMs,
                                result.price
                        );

                        if (result.waNumber != null) {
                            session.saveWaNumber(result.waNumber);
                        }
                        // Handle navigation based on access
                        if (result.isAccessGranted()) {
                            // User has access - proceed with normal flow
                            if (!gstIn.equalsIgnoreCase("NA") && !gstIn.equalsIgnoreCase("")) {
                                // The menu opens for a real GSTIN; for "NA" or empty,
                                // GstInActivity opens with the login extras.
                                startActivity(new Intent(LoginActivity.this, UserMenuActivity.class));
                            } else {
                                Intent intentRegister = new Intent(LoginActivity.this, GstInActivity.class);
                                intentRegister.putExtra("intent_retailerId", str_retailerId);
                                intentRegister.putExtra("intent_pin", str_pin);
                                intentRegister.putExtra("intent_aadhar_user_id", aadharUserIdOfSelectedUser);
                                intentRegister.putExtra("intent_loginToken", loginToken);
                                intentRegister.putExtra("intent_stateShortName", stateShortName);
                                startActivity(intentRegister);


                            }

                        } else {
                            // User doesn't have access
                            if (result.shouldOpenPayment()) {
                                // Navigate to payment screen
                                startActivity(new Intent(LoginActivity.this, SubscriptionGateActivity.class));
                            } else {
                                // Navigate to locked screen
                                Intent intent = new Intent(LoginActivity.this, LockedActivity.class);
                                // Fallback reason used when the server sends none.
                                String message = result.message != null && !result.message.isEmpty()
                                        ? result.message
                                        : "Access denied. Contact support.";
                                intent.putExtra("reason", message);
                                startActivity(intent);

                            }
                        }
                        // Clean up and continue
                        finish();
                    }

                    // Errors here route as granted access, as in the first callback.
                    @Override
                    public void onError(String errorMessage) {
                        // On error, allow app to continue (don't block users)
                        if (!gstIn.equalsIgnoreCase("NA") && !gstIn.equalsIgnoreCase("")) {
                            startActivity(new Intent(LoginActivity.this, UserMenuActivity.class));
                        } else {
                            Intent intentRegister = new Intent(LoginActivity.this, GstInActivity.class);
                            intentRegister.putExtra("intent_retailerId", str_retailerId);
                            intentRegister.putExtra("intent_pin", str_pin);
                            intentRegister.putExtra("intent_aadhar_user_id", aadharUserIdOfSelectedUser);
                            intentRegister.putExtra("intent_loginToken", loginToken);
                            intentRegister.putExtra("intent_stateShortName", stateShortName);
                            startActivity(intentRegister);


                        }
                        finish();

                        // Don't show error to user - just continue
                        // User can still use the app even if check fails
                    }

                    // Offline routing matches the error case, and finish() below closes the login
                    // screen.
                    @Override
                    public void onOffline() {
                        if (!gstIn.equalsIgnoreCase("NA") && !gstIn.equalsIgnoreCase("")) {
                            startActivity(new Intent(LoginActivity.this, UserMenuActivity.class));
                        } else {
                            Intent intentRegister = new Intent(LoginActivity.this, GstInActivity.class);
                            intentRegister.putExtra("intent_retailerId", str_retailerId);
                            intentRegister.putExtra("intent_pin", str_pin);
                            intentRegister.putExtra("intent_aadhar_user_id", aadharUserIdOfSelectedUser);
                            intentRegister.putExtra("intent_loginToken", loginToken);
                            intentRegister.putExtra("intent_stateShortName", stateShortName);
                            startActivity(intentRegister);


                        }
                        finish();
                    }
                });
            }
        }


    }


}
