/*
 * Passes permission checks and requests from specific activities straight to the platform's
 * runtime-permission calls.
 */
package fert.goi.dbt;

import fert.goi.dbt.DeviceRegistration.DeviceRegistrationActivity;
import fert.goi.dbt.LoginPkg.LoginActivity;

public final class PermissionHelper
{
    /**
     * Returns the platform's granted or denied constant for this permission.
     */
    public static int checkPermission(DeviceRegistrationActivity context, String permission)
    {
        return context.checkSelfPermission(permission);
    }

    public static int checkPermission(LoginActivity context, String permission)
    {
        return context.checkSelfPermission(permission);
    }

    public static int checkPermission(QRScannerActivity context, String permission)
    {
        return context.checkSelfPermission(permission);
    }

    /**
     * Only QRScannerActivity has a request method. The result comes back to that activity's
     * permission callback, tagged with responseCode.
     */
    public static void requestPermission(QRScannerActivity context, String[] permission , int responseCode)
    {
        context.requestPermissions(permission,responseCode);
    }
}
