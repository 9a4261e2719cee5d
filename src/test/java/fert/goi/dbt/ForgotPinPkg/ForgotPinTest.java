/*
 * Checks the forgot-PIN screen: the retailer ID requests an OTP, the OTP is read back from
 * StandInServer's accountOtps, and it is typed into four one-digit boxes before submitting. setUp
 * resets the server, so accountOtps holds only the OTP that the test itself requests. A correct
 * OTP gives an alert and, after OK, the language screen. A wrong OTP gives an alert, and ten
 * minutes of main-looper time then finish the activity.
 */
package fert.goi.dbt.ForgotPinPkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.TestSupport;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPinTest {

    @Before
    public void setUp() {
        StandInServer.start().reset();
    }

    /** Requests the OTP for retailer 100001 and returns the one the stand-in sent to the mobile. */
    private static String requestOtp(ForgotPinActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.edtTxt_forgetPin)).setText("100001");
        activity.findViewById(R.id.btn_request_otp).performClick();
        // The verify panel turning visible marks the request as answered, so the OTP is already
        // stored when it is read.
        TestSupport.awaitUntil("the OTP panel", () -> activity.findViewById(R.id.ll_VerifyOTP).getVisibility() == View.VISIBLE);
        JSONObject otps = StandInServer.data().getJSONObject("accountOtps");
        // The first key is the only one, because reset cleared earlier entries before this
        // request.
        return otps.getJSONObject(otps.keys().next()).getString("otp");
    }

    private static void enterOtp(ForgotPinActivity activity, String otp) {
        // Assumes the OTP has at least four characters; substring throws on a shorter one.
        int[] boxes = {R.id.edt_first_digit, R.id.edt_second_digit, R.id.edt_third_digit, R.id.edt_fourth_digit};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        activity.findViewById(R.id.btn_submit_otp).performClick();
    }

    @Test
    public void otpWithinTheTimerSendsThePinAndStartsOver() throws Exception {
        ForgotPinActivity activity = Robolectric.buildActivity(ForgotPinActivity.class).setup().get();
        enterOtp(activity, requestOtp(activity));
        assertEquals("PIN has been sent to your registered mobile number", Accounts.awaitAlert());
        Accounts.pressOk();
        assertEquals(MainActivity.class.getName(), Accounts.awaitStarted(activity));
    }

    @Test
    public void wrongOtpIsRefusedAndTheTimerEndsTheScreen() throws Exception {
        ForgotPinActivity activity = Robolectric.buildActivity(ForgotPinActivity.class).setup().get();
        String otp = requestOtp(activity);
        // Chooses a value that is sure to differ from the real OTP: if the OTP is 0000 it sends
        // 1111, otherwise 0000.
        enterOtp(activity, otp.equals("0000") ? "1111" : "0000");
        assertEquals("Invalid OTP", Accounts.awaitAlert());
        // idleFor moves the Robolectric main looper's clock forward by ten minutes, running any
        // delayed timer callbacks without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(activity.isFinishing());
    }
}
