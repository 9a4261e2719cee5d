package fert.goi.dbt.RegistrationLandCrop;

import static fert.goi.dbt.TestSupport.awaitQuiet;
import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.BuyerDetailsIfAdharYesActivity;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SaleScreens;

@RunWith(RobolectricTestRunner.class)
public class LandAndCropTest {

    @Before
    public void setUp() throws Exception {
        // The login must precede building either activity.
        Accounts.loggedIn("100001", "5001");
    }

    @Test
    public void declaringLandAndCropListsTheBuyersDeclaredPlots() throws Exception {
        // as the user menu starts it: no extras
        RegistrationOfLandCropActivity activity = Robolectric.buildActivity(RegistrationOfLandCropActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rBAdhaaar41)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.rBotp41)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_txt_enterAdhaar41)).setText("678967896781");
        // With Aadhaar and OTP mode ticked, authenticating sends an OTP, and the OTP entry layout
        // becomes visible once it is sent.
        activity.findViewById(R.id.btttn_Authennticate_yes41).performClick();
        awaitUntil("OTP sent", () -> activity.findViewById(R.id.ll_entrrOTP41).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.edtText_entrrOtp41)).setText(SaleScreens.lastOtp());
        activity.findViewById(R.id.btttn_SubmittOTP41).performClick();
        // The declared-lands link appears only after the OTP is accepted and the buyer's details
        // have come.
        awaitUntil("buyer", () -> activity.findViewById(R.id.tv_link_view_declared_lands).getVisibility() == View.VISIBLE);
        assertEquals("Mohan Lal / Chinhat, Lucknow, Uttar Pradesh", ((TextView) activity.findViewById(R.id.txt_buyerName41)).getText()
                + " / " + ((TextView) activity.findViewById(R.id.txt_buyerAddress41)).getText());

        activity.findViewById(R.id.tv_link_view_declared_lands).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_landcrop_declaration2).getVisibility());
        // This buyer is expected to have exactly one declared plot.
        assertEquals(1, ((ListView) activity.findViewById(R.id.lV_show_entered_Land41)).getAdapter().getCount());
    }

    /** Picks the item once its list has come; the list may be asked for twice while the spinners settle, so the last answer is awaited. */
    private static void choose(Spinner spinner, String item) throws InterruptedException {
        // A count above one is taken as the list having arrived. A spinner whose list holds a
        // single entry never satisfies this wait.
        awaitUntil(item, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        awaitQuiet();
        // The loop does not stop at a match: a repeated item ends on its last position. An absent
        // item leaves the selection unchanged.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
        // Idling runs the selection listener, which asks for the next spinner's list. The next
        // choose call depends on this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addingALandWithItsCropRegistersItAndGoesOnToTheBuyerDetails() throws Exception {
        // as SaleToFarmerActivity2 starts it for a buyer with no plots (land-crop module on)
        Intent intent = new Intent()
                .putParcelableArrayListExtra("mDataLandStock", new ArrayList<SetDataLandAvailability>())
                .putExtra("_ekycTxnId", SaleScreens.identified("F1002"))
                .putExtra("_uniqueBuyerId", Long.valueOf(800000002L))
                .putExtra("saleTypeId", "1")
                .putExtra("_buyerId", "F1002")
                .putExtra("_buyerName", "Savitri Devi")
                .putExtra("_buyerAddress", "Rahimabad, Malihabad, Lucknow, Uttar Pradesh")
                .putExtra("_availablePurchaseLimit", "-100")
                .putExtra("_buyerMobileNumber", "9876511112")
                .putExtra("purchasingFor", "S");
        // The intent carries an empty land list, as for a buyer with no plots yet.
        AddNewLandCropActivity activity = Robolectric.buildActivity(AddNewLandCropActivity.class, intent).setup().get();
        // The order matters: each spinner's list is requested from the choice made in the one
        // before, so district comes before sub-district, and sub-district before village.
        choose(activity.findViewById(R.id.spnr_select_District21), "Lucknow");
        choose(activity.findViewById(R.id.spnr_select_subDistrict21), "Malihabad");
        choose(activity.findViewById(R.id.spnr_select_village21), "Rahimabad");
        ((EditText) activity.findViewById(R.id.edt_khasraNum21)).setText("77");
        // an area of just "." is asked for again and adds nothing, for the land as for its crop
        ((EditText) activity.findViewById(R.id.edt_TotalArea21)).setText(".");
        // An area of just "." is refused, so this press adds no land. The area is then set to 3
        // for the attempts that follow.
        activity.findViewById(R.id.btttn_addOtherLand21).performClick();
        ((EditText) activity.findViewById(R.id.edt_TotalArea21)).setText("3");
        ((RadioButton) activity.findViewById(R.id.rbRabiSeason)).setChecked(true);
        // Adding a crop puts a new crop row into the container, and the first child is the row
        // filled in below.
        activity.findViewById(R.id.buttn_add_crops21).performClick();
        View crop = ((LinearLayout) activity.findViewById(R.id.linearContainer_Crops)).getChildAt(0);
        ((AutoCompleteTextView) crop.findViewById(R.id.spinner_crops2)).setText("Wheat");
        ((EditText) crop.findViewById(R.id.edt_LandInAcres22)).setText(".");
        // A crop area of "." is refused in the same way. Only the next press, with 2, adds the
        // land with its crop.
        activity.findViewById(R.id.btttn_addOtherLand21).performClick();
        ((EditText) crop.findViewById(R.id.edt_LandInAcres22)).setText("2");
        activity.findViewById(R.id.btttn_addOtherLand21).performClick();
        // Next opens a confirmation dialog, and its submit button sends the registration. The
        // activity finishes once the server has taken it.
        activity.findViewById(R.id.btttn_Next21).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submitAllFinally54).performClick();
        awaitUntil("registered", () -> activity.isFinishing());

        // Exactly one land is expected, which shows that neither of the refused presses stored
        // anything.
        JSONArray lands = SaleScreens.farmer("F1002").getJSONArray("lands");
        assertEquals(1, lands.length());
        JSONObject land = lands.getJSONObject(0);
        // Joining the eight stored fields with "/" lets one assertion check them all: district,
        // sub-district, village, khasra 77, Rabi, Wheat, total 3 and crop 2.
        assertEquals("Lucknow/Malihabad/Rahimabad/77/Rabi/Wheat/3/2", land.getString("districtName") + "/" + land.getString("subDistrictName")
                + "/" + land.getString("villageNameInEnglish") + "/" + land.getString("khasraNo") + "/" + land.getString("season")
                + "/" + land.getString("cropName") + "/" + land.getString("totalLand") + "/" + land.getString("cropLand"));
        // After registering, the buyer-details screen is the next activity started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyerDetailsIfAdharYesActivity.class.getName(), next.getComponent().getClassName());
    }
}
