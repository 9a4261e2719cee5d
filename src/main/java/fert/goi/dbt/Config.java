/*
 * Gathers helpers shared across screens. interfaceType is chosen from Build.MODEL when the class
 * loads, and keys are read from assets/dbt.properties on every call. Fingerprint capture is an
 * RD-service intent started for result, and getScannerInfo should run first so the intent is aimed
 * at the package it found. ScannerOnAndCapturePid uses the activity, so it needs the two-argument
 * constructor. setEncryptionData fills the static AES key and IV that every caller shares, and
 * each alert method routes through one non-cancelable OK dialog.
 */
package fert.goi.dbt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


/**
 * App-wide helper: device identity, keys shipped in assets/dbt.properties, the RD-service
 * fingerprint capture and the common alert dialogs.
 */
public class Config {

    /** interfaceType sent for an ordinary phone/tablet (not one of the POS models below). */
    public static final String INTERFACE_TYPE_PHONE = "956";

    /**
     * Set by a static initializer when the class loads; getAllAboutPOSDevice can recompute it and
     * log the result.
     */
    public static String interfaceType = detectInterfaceType();
    public static SecretKey aesKeyObj;
    public static IvParameterSpec iv;
    public static String AuthType = "";

    private static final String CAPTURE_ACTION = "in.gov.uidai.rdservice.fp.CAPTURE";
    private static final int CAPTURE_REQUEST_CODE = 2;

    private final Context context;
    private Activity activity;
    private String rdServicePackage;

    public Config(Context context) {
        this.context = context;
    }

    public Config(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    // The UniPOS A5 (961) and A20 (963) POS terminals take their location from LocationManager
    // (GPSTracker); every other device is an ordinary phone.
    private static String detectInterfaceType() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.equalsIgnoreCase("UniPOS A5")) {
            return "961";
        } else if (model.equalsIgnoreCase("A20") || model.equalsIgnoreCase("Apos A20")) {
            return "963";
        }
        return INTERFACE_TYPE_PHONE;
    }

    public void getAllAboutPOSDevice() {
        interfaceType = detectInterfaceType();
        Log.d("POSDevice", Build.MANUFACTURER + " " + Build.MODEL + " -> interfaceType " + interfaceType);
    }

    public String getUIDAndroid() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, so "unknown" is returned in that case to keep callers from
        // receiving null.
        return id == null ? "unknown" : id;
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Hashes the installed APK of the named package, read in 8 KB chunks, into lowercase hex with
     * two characters per byte (byte 0x0a becomes "0a"). Any failure, such as an unknown package or
     * a read error, returns an empty string.
     */
    public String fileToMD5(String packageName) {
        try (InputStream in = new FileInputStream(context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isValidGSTNo(String gstNo) {
        // The pattern accepts two digits, five uppercase letters, four digits, one letter, one
        // character from 1-9 or A-Z, a literal Z, then one digit or letter: 15 characters in all.
        // Lowercase input fails.
        return gstNo != null && Pattern.matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$", gstNo);
    }

    // EPIC (voter id): three letters followed by seven digits
    public boolean isValidEpic(String epic) {
        return epic != null && Pattern.matches("^[A-Za-z]{3}[0-9]{7}$", epic);
    }

    /**
     * Example: "12345" gives "345", "12" is returned unchanged and null gives an empty string.
     */
    public static String getLastThreeDigits(String value) {
        if (value == null) {
            return "";
        }
        return value.length() > 3 ? value.substring(value.length() - 3) : value;
    }

    /**
     * Opens and parses the asset each time it is called, so a change to the file needs no cache
     * reset.
     */
    Properties loadProperties() throws Exception {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("dbt.properties")) {
            properties.load(in);
        }
        return properties;
    }

    public void setEncryptionData() {
        try {
            Properties properties = loadProperties();
            // Values are Base64 and trimmed before decoding. A missing property throws
            // NullPointerException, which is caught below and leaves the previous key and IV in
            // place.
            aesKeyObj = new SecretKeySpec(Base64.getDecoder().decode(properties.getProperty("aes_key").trim()), "AES");
            iv = new IvParameterSpec(Base64.getDecoder().decode(properties.getProperty("aes_iv").trim()));
        } catch (Exception e) {
            Log.e("Config", "dbt.properties: " + e);
        }
    }

    public String EncryptAadhar(String aadhar) {
        try {
            // The public key is Base64 X.509 DER, and the encryption uses RSA with PKCS#1 v1.5
            // padding. The ciphertext is returned as Base64, and any failure, including a null
            // argument, logs the error and returns an empty string.
            byte[] der = Base64.getDecoder().decode(loadProperties().getProperty("rsa_public_key").trim());
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(aadhar.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Log.e("Config", "EncryptAadhar: " + e);
            return "";
        }
    }

    // Looks up the installed RD service that answers the fingerprint capture intent
    public void getScannerInfo() {
        // Only the first activity that answers the capture action is kept; with none,
        // rdServicePackage is null.
        List<ResolveInfo> services = context.getPackageManager().queryIntentActivities(new Intent(CAPTURE_ACTION), 0);
        rdServicePackage = services.isEmpty() ? null : services.get(0).activityInfo.packageName;
        Log.d("RDService", rdServicePackage == null ? "no RD service installed" : rdServicePackage);
    }

    public void ScannerOnAndCapturePid(String ekycOrAuth) {
        // fType falls back to "2" when RdCommonCode.fTypeVal is null or empty.
        String fType = (RdCommonCode.fTypeVal == null || RdCommonCode.fTypeVal.isEmpty()) ? "2" : RdCommonCode.fTypeVal;
        // Only an "eKYC" request, in any letter case, carries a wadh hash; any other value sends
        // an empty wadh attribute.
        String wadh = "eKYC".equalsIgnoreCase(ekycOrAuth) ? eKycWadh() : "";
        String pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"" + fType + "\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" wadh=\"" + wadh + "\"/></PidOptions>";
        Intent intent = new Intent(CAPTURE_ACTION);
        // Without a package found by getScannerInfo, the intent is left for the system to resolve.
        if (rdServicePackage != null) {
            intent.setPackage(rdServicePackage);
        }
        intent.putExtra("PID_OPTIONS", pidOptions);
        try {
            // The result arrives in the calling activity's onActivityResult with request code 2.
            activity.startActivityForResult(intent, CAPTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            AlertFailWithOutFinishingActivity(activity, "Alert", "RD Service is not installed on this device");
        }
    }

    // UIDAI wadh for eKYC: Base64(SHA-256(ver + ra + rc + lr + de + pfr)) = "2.5" F Y N N N
    private static String eKycWadh() {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest("2.5FYNNN".getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * One dialog serves every alert: OK dismisses it, finishes the activity if asked, then starts
     * the named screen with the given flags. Finish comes first, so the next screen is started
     * from an activity that is already finishing.
     */
    private void showAlert(final Activity activity, String title, String message, final boolean finish, final String next, final int flags) {
        // Screens are named rather than imported, so this helper does not depend on them.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            if (finish) {
                activity.finish();
            }
            if (next != null) {
                // The target is resolved by fully qualified class name within this app's package.
                Intent intent = new Intent().setClassName(activity, next);
                intent.addFlags(flags);
                activity.startActivity(intent);
            }
        });
        SafeUi.show(builder.create());
    }

    public void AlertFailWithOutFinishingActivity(Activity activity, String title, String message) {
        showAlert(activity, title, message, false, null, 0);
    }

    /**
     * Behaves exactly like AlertFailWithOutFinishingActivity.
     */
    public void AlertPriceExceed(Activity activity, String title, String message) {
        showAlert(activity, title, message, false, null, 0);
    }

    public void AlertFailWithFinishingActivity(Activity activity, String title, String message) {
        showAlert(activity, title, message, true, null, 0);
    }

    /**
     * Behaves exactly like AlertFailWithFinishingActivity.
     */
    public void AlertSuccessAndFinishActivity(Activity activity, String title, String message) {
        showAlert(activity, title, message, true, null, 0);
    }

    public void AlertSuccessAndSwitchToLoginActivity(Activity activity, String title, String message) {
        // NEW_TASK with CLEAR_TASK empties the back stack, so the target screen becomes its only
        // entry; the main-screen alert below does the same.
        showAlert(activity, title, message, true, "fert.goi.dbt.LoginPkg.LoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void AlertSuccessAndSwitchToMainActivity(Activity activity, String title, String message) {
        showAlert(activity, title, message, true, "fert.goi.dbt.Languages.MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void AlertSuccessAndSwitchToUserMenuActivity(Activity activity, String title, String message) {
        // CLEAR_TOP brings an existing user menu forward and removes the screens above it instead
        // of stacking a new copy.
        showAlert(activity, title, message, true, "fert.goi.dbt.UserMenu.UserMenuActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void AlertSuccessAndSwitchToUpdatePinActivity(Activity activity, String title, String message) {
        showAlert(activity, title, message, true, "fert.goi.dbt.Admin.UpdatePinActivity", 0);
    }
}
