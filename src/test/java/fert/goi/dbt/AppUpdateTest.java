package fert.goi.dbt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dortazo.payu.AppUpdateInfo;
import com.dortazo.payu.AppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import fert.goi.dbt.DeviceRegistration.DeviceRegistrationActivity;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** Both ways to a new version: Download after status 41 (SFTP) and the offer of the entitlement check (HTTPS). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private static final String APK = "stubs/server/downloads/apk/DBT.apk";

    @Before
    public void setUp() {
        StandInServer.start().reset();
        Accounts.grantPermissions();
        // Lets the package manager report that this app may request installs, so the app goes on
        // to start the installer.
        shadowOf(Accounts.context().getPackageManager()).setCanRequestPackageInstalls(true);
        // FileProvider keeps the storage folders it first resolved for the whole process, and each
        // test has folders of its own. The update prompt of an earlier test's user menu is never
        // closed, and AppUpdateManager shows no prompt while it counts as showing.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(AppUpdateManager.class, "sDialog", null);
    }

    /** The installer Intent the activity started: the FileProvider's URI of the saved file, which holds the placeholder APK. */
    private static void assertInstallerGetsTheApk(Activity activity, String savedAs) throws Exception {
        Intent install = Accounts.awaitStartedIntent(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI uses the provider authority and the external_files path, ending in the name the
        // file was saved under: "DBT.apk" after SFTP, "dbt_update.apk" after HTTPS.
        assertEquals("content://fert.goi.dbt.provider/external_files/" + savedAs, install.getDataString());
        // Comparing whole contents fails on a truncated or altered download, which a check of the
        // name alone would miss.
        assertArrayEquals(Files.readAllBytes(Paths.get(APK)),
                Files.readAllBytes(new File(activity.getExternalFilesDir(null), savedAs).toPath()));
    }

    @Test
    public void statusFortyOneDownloadFetchesTheApkOverSftpAndStartsTheInstaller() throws Exception {
        // With this version stored for retailer 100001, registration is answered with the update
        // dialog instead of going on.
        StandInServer.data().getJSONObject("retailers").getJSONObject("100001").put("version", "3.78");
        DeviceRegistrationActivity activity = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtText_RetailerId)).setText("100001");
        ((EditText) activity.findViewById(R.id.edtText_pin)).setText("1234");
        activity.findViewById(R.id.btn_next_reg1).performClick();
        // The wait is on the dialog that holds the Download button, not on any dialog, since other
        // dialogs may come first.
        TestSupport.awaitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok_Pass_alert11) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok_Pass_alert11).performClick();
        assertInstallerGetsTheApk(activity, "DBT.apk");
    }

    @Test
    public void updateOfferedByTheEntitlementCheckIsDownloadedCheckedAndInstalled() throws Exception {
        Accounts.loggedIn("100001", "5001");
        // The retailer must be marked as paid for the entitlement check to run and bring the
        // offer.
        Accounts.paid("100001");
        UserMenuActivity menu = Robolectric.buildActivity(UserMenuActivity.class).setup().get();
        TestSupport.awaitUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The offer's message is built as "Version <name> (rev <code>)", a blank line, then the
        // release notes.
        assertEquals("Version 3.78 (rev 25)\n\nFaster bill printing.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertInstallerGetsTheApk(menu, "dbt_update.apk");
    }

    @Test
    public void downloadWhoseSha256DoesNotMatchIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The expected digest given here is not the downloaded file's, so verification must fail
        // after the download.
        AppUpdateManager.maybePrompt(activity, new AppUpdateInfo(AppUpdateInfo.Mode.SOFT,
                "https://backend.example/downloads/apk/DBT.apk", 25, "3.78", "",
                "0000000000000000000000000000000000000000000000000000000000000000"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.awaitUntil("the refusal", () -> "Update verification failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused download must neither start the installer nor leave dbt_update.apk in the
        // app's external files folder.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(activity.getExternalFilesDir(null), "dbt_update.apk").exists());
    }
}
