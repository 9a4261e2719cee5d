/*
 * Stand-in (tests only, on the test class path, not part of the app) for the UIDAI RD fingerprint
 * capture service, another app on the device that cannot be had here. The app asks it for a capture
 * with startActivityForResult (action in.gov.uidai.rdservice.fp.CAPTURE); the tests answer that
 * request with captureResult: RESULT_OK and a PID_DATA XML of errCode 0 whose key, HMAC and data
 * are random Base64 blobs. No biometrics are read or held.
 */
package fert.goi.dbt.stubs;

import android.content.Intent;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RdCaptureStandIn {

    /** The action of the capture request the RD service answers. */
    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";

    private RdCaptureStandIn() {}

    /** The result Intent the RD service would give for this capture request (reads its PID_OPTIONS). */
    public static Intent captureResult(Intent request) {
        String options = request == null ? null : request.getStringExtra("PID_OPTIONS");
        Matcher fType = Pattern.compile("fType\\s*=\\s*\"(\\d+)\"").matcher(options == null ? "" : options);
        String pid = "<?xml version=\"1.0\"?><PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"" + (fType.find() ? fType.group(1) : "2")
                + "\" nmPoints=\"30\" qScore=\"80\"/>"
                + "<DeviceInfo dpId=\"STANDIN\" rdsId=\"STANDIN.RD\" rdsVer=\"1.0\" mi=\"STANDIN\" mc=\"" + blob(256)
                + "\" dc=\"" + UUID.randomUUID() + "\"/>"
                + "<Skey ci=\"20250101\">" + blob(256) + "</Skey>"
                + "<Hmac>" + blob(48) + "</Hmac>"
                + "<Data type=\"X\">" + blob(512) + "</Data></PidData>";
        return new Intent().putExtra("PID_DATA", pid);
    }

    private static String blob(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.getEncoder().encodeToString(random);
    }
}
