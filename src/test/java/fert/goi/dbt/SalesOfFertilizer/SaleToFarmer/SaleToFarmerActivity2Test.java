package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.RegistrationLandCrop.SetDataLandAvailability;
import fert.goi.dbt.RegistrationLandCrop.ShowSummaryViewActivity;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SaleToFarmerActivity2Test {

    /**
     * Set only by start(); every helper below reads it, so start() must run first.
     */
    private SaleToFarmerActivity2 activity;

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
    }

    /**
     * Sale type "1" is passed as an extra; setup() runs the activity up to resume.
     */
    private void start() {
        activity = Robolectric.buildActivity(SaleToFarmerActivity2.class,
                new Intent().putExtra("saleTypeId", "1")).setup().get();
    }

    /**
     * bioOrOtp is the id of the radio button for the method, R.id.rBotp2 or R.id.rBbio2 here; the
     * identity type and self-purchase radios are always checked first.
     */
    private void enterSelfByAadhaar(String aadhaar, int bioOrOtp) {
        ((RadioButton) activity.findViewById(R.id.rBAdhaaar2)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.rBself2)).setChecked(true);
        ((RadioButton) activity.findViewById(bioOrOtp)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_txt_enterAdhaar112)).setText(aadhaar);
        activity.findViewById(R.id.btttn_Authennticate_yes2).performClick();
    }

    @Test
    public void otpSaleToSelfShowsThePurchaseHistoryThenTheBuyerDetails() throws Exception {
        start();
        enterSelfByAadhaar("678967896781", R.id.rBotp2);
        awaitUntil("OTP sent", () -> activity.findViewById(R.id.ll_entrrOTP122).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.edtText_entrrOtp122)).setText(SaleScreens.lastOtp());
        activity.findViewById(R.id.btttn_SubmittOTP122).performClick();
        // Dialogs can be null or belong to an earlier step, so the history dialog is recognised by
        // its OK button.
        awaitUntil("purchase history", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_ok_Pass_alert333) != null);
        Dialog history = ShadowDialog.getLatestDialog();
        // The remaining limit shown is the farmer's 2.500 MT.
        assertTrue(Accounts.hasText(history.getWindow().getDecorView(), "Dear Mohan Lal, your remaining purchase limit is 2.500 MT."));

        history.findViewById(R.id.button_ok_Pass_alert333).performClick();
        // Pressing OK in the dialog should start the buyer details screen with the buyer identity,
        // the limit as a string and "S" for a self purchase.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyerDetailsIfAdharYesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F1001", next.getStringExtra("_buyerId"));
        assertEquals("2.500", next.getStringExtra("_availablePurchaseLimit"));
        assertEquals("S", next.getStringExtra("purchasingFor"));
    }

    @Test
    public void fingerprintWithTheLandModuleShowsTheBuyersPlotsAndTheirFertilizerNeeds() throws Exception {
        // The land/crop preference is written before start() so it is already stored when the
        // screen is created.
        SaleScreens.setPref("key_isLandCropModule", "Y");
        start();
        enterSelfByAadhaar("678967896781", R.id.rBbio2);
        // The fingerprint path asks for consent first; the dialog is recognised by its Accept
        // button.
        awaitUntil("consent", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_Accept) != null);
        // Advances the main looper's clock three seconds so anything posted with a delay has run
        // before Accept is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_Accept).performClick();

        // The fingerprint capture is completed through the Accounts helper, for this activity.
        Accounts.captureFingerprint(activity);
        // The activity finishing marks the hand-off to the plot summary.
        awaitUntil("plot summary", () -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowSummaryViewActivity.class.getName(), next.getComponent().getClassName());
        // The buyer's plots travel in the "mDataLandStock" extra; this farmer has one.
        assertEquals(1, next.getParcelableArrayListExtra("mDataLandStock").size());

        // the plot summary: 2 acres of wheat need 2 bags of urea an acre
        ShowSummaryViewActivity summary = Robolectric.buildActivity(ShowSummaryViewActivity.class, next).setup().get();
        // The label is compared as an exact string, spacing included.
        assertEquals("UREA :      4.0  Bags", ((TextView) summary.findViewById(R.id.tv_Urea_Requirement)).getText().toString());
        // Proceed on the summary leads on to the buyer details for the same buyer.
        summary.findViewById(R.id.btttn_Procedd25).performClick();
        Intent buyerDetails = shadowOf(summary).getNextStartedActivity();
        assertEquals(BuyerDetailsIfAdharYesActivity.class.getName(), buyerDetails.getComponent().getClassName());
        assertEquals("F1001", buyerDetails.getStringExtra("_buyerId"));
    }

    @Test
    public void anOthersSaleShowsTheRepresentativesPlotsNotTheOwners() throws Exception {
        SaleScreens.setPref("key_isLandCropModule", "Y");
        start();
        // the owner, Mohan Lal (plot "1" at Chinhat), by OTP
        ((RadioButton) activity.findViewById(R.id.rBAdhaaar2)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.rBOthers2)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_txt_enterAdhaar112)).setText("678967896781");
        // For a purchase on behalf of others, the consent dialog is already showing once
        // Authenticate returns, so it is accepted without a wait.
        activity.findViewById(R.id.btttn_Authennticate_yes2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_Accept).performClick();
        awaitUntil("OTP sent", () -> activity.findViewById(R.id.ll_entrrOTP122).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.edtText_entrrOtp122)).setText(SaleScreens.lastOtp());
        activity.findViewById(R.id.btttn_SubmittOTP122).performClick();
        // The representative layout appears only after the owner's OTP has been verified.
        awaitUntil("representative step", () -> activity.findViewById(R.id.ll_representative).getVisibility() == View.VISIBLE);

        // the representative, Ramaiah Naidu (plot "1" at Kesarapalli), by fingerprint
        ((RadioButton) activity.findViewById(R.id.rBbio22)).setChecked(true);
        // This button opens a dialog where the representative's Aadhaar is typed.
        activity.findViewById(R.id.button_auth2212).performClick();
        Dialog representative = ShadowDialog.getLatestDialog();
        ((EditText) representative.findViewById(R.id.edt_adharOther221)).setText("890189018903");
        // This starts the representative's fingerprint path, which again needs consent and a clock
        // advance before Accept.
        representative.findViewById(R.id.button_auth221).performClick();
        awaitUntil("consent", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_Accept) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_Accept).performClick();
        Accounts.captureFingerprint(activity);
        awaitUntil("land screen", () -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowSummaryViewActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<SetDataLandAvailability> plots = next.getParcelableArrayListExtra("mDataLandStock");
        assertEquals(1, plots.size());
        // Only the representative's single plot, at Kesarapalli, is passed on; the owner's plot is
        // absent.
        assertEquals("Kesarapalli", plots.get(0).getVillageNameInEnglish());
    }

    @Test
    public void anExpiredSessionSendsTheUserToTheLogin() throws Exception {
        // Overwriting the stored login token before start() makes the first server call fail.
        SaleScreens.setPref("key_loginToken", "expired");
        start();
        enterSelfByAadhaar("678967896781", R.id.rBotp2);
        // The alert is raised on the OTP request; its message is then compared exactly.
        awaitUntil("alert", () -> SaleScreens.alertMessage() != null);
        assertEquals("Invalid login token", SaleScreens.alertMessage());

        SaleScreens.clickOk();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortAadhaarNumberIsRefusedByTheScreen() throws Exception {
        start();
        // Eight digits fail the 12-digit rule, so the screen refuses the number before any
        // request.
        enterSelfByAadhaar("67896789", R.id.rBotp2);
        // Lets the posted refusal message reach the view hierarchy before it is searched.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Accounts.showsText(activity, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed));
        assertFalse(StandInServer.data().has("otpTxns"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
