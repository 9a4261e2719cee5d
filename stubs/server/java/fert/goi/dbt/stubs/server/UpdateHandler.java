/*
 * Stand-in (tests only, not part of the app): the app-update side of the billing service on
 * backend.example, which cannot be reached here: the update offer of the entitlement check
 * (check.php, answered by AccountHandler) and the download of the APK the offer names. An
 * appVersion below the latestRev of data key "appUpdate" is offered that revision in the data's
 * mode, with the URL of the data's file under stubs/server/downloads and that file's SHA-256.
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONObject;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;

public class UpdateHandler extends StandInHandler {

    private static final String DOWNLOADS = "/downloads/";

    @Override
    public boolean handle(Exchange ex) throws Exception {
        if (!ex.method.equals("GET") || ex.tail(DOWNLOADS) == null) {
            return false;
        }
        Path root = Paths.get(SftpStandInServer.ROOT).toAbsolutePath();
        Path file = root.resolve(ex.tail(DOWNLOADS)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            reply(ex, 404, status("404", "No file " + ex.tail(DOWNLOADS)));
            return true;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.http.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.http.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.http.getResponseBody()) {
            out.write(bytes);
        }
        ex.replied = true;
        return true;
    }

    /** The "update" object of the check's answer for the app's appVersion, {"mode": "none"} when it is current. */
    static JSONObject offer(Exchange ex) throws Exception {
        JSONObject latest = data().getJSONObject("appUpdate");
        String appVersion = ex.field("appVersion");
        if (!appVersion.matches("\\d+") || Integer.parseInt(appVersion) >= latest.getInt("latestRev")) {
            return new JSONObject().put("mode", "none");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                Files.readAllBytes(Paths.get(SftpStandInServer.ROOT, latest.getString("file"))));
        StringBuilder sha256 = new StringBuilder();
        for (byte b : digest) {
            sha256.append(String.format("%02x", b));
        }
        return new JSONObject().put("mode", latest.getString("mode"))
                .put("apkUrl", "https://" + ex.host + DOWNLOADS + latest.getString("file"))
                .put("latestRev", latest.getInt("latestRev"))
                .put("versionName", latest.getString("versionName"))
                .put("changelog", latest.getString("changelog"))
                .put("sha256", sha256.toString());
    }
}
