/*
 * Shared base for advanced devices: it keeps an Android context and an open flag and gives
 * subclasses check helpers to call before they act. Argument checks throw DeviceException with
 * ARGUMENT_EXCEPTION, and open-state checks use BAD_CONTROL_MODE. The password, PIN, pattern,
 * context and thread checks throw plain RuntimeException instead. Package, permission and version
 * checks read installed apps through a passed-in Context, and handleResult delivers each result to
 * its listener on a newly started thread.
 */
package com.meltatia.advance.ext.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import com.meltatia.DeviceException;
import com.meltatia.OperationListener;
import com.meltatia.OperationResult;
import com.meltatia.advance.ext.IAdvanceDevice;
import com.meltatia.advance.ext.system.network.IpBean;
import com.meltatia.sdk.util.SystemUtil;

import java.lang.reflect.Method;

public abstract class AbstracAdvancetDevice implements IAdvanceDevice
{
    public Context mContext;

    /**
     * Returns true when pkg is installed; a missing package is thrown instead of returned as
     * false, as a DeviceException carrying GENERAL_EXCEPTION because only the message constructor
     * is used.
     */
    public static boolean checkPackage(Context context, final String pkg) throws DeviceException
    {
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new DeviceException("No such package: " + pkg);
        }
        return packageInfo != null;
    }

    /**
     * Returns true only if appPackage lists targetPermission among its requested permissions;
     * every failure, including an unknown package, is caught below, printed and turned into false,
     * so callers never see an exception.
     */
    public static boolean checkPermission(Context context, final String appPackage, final String targetPermission)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackage, PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            // An app that requests no permissions has a null array, which counts as lacking the
            // permission.
            if (permissions == null)
            {
                return false;
            }
            for (String p : permissions)
            {
                if (p.equals(targetPermission))
                {
                    Log.v("TAG", appPackage + " invoke success, permission " + p);
                    return true;
                }
            }
            // This throw is caught by the handler below, so a missing permission also ends as
            // false.
            throw new DeviceException("lack of permission: " + targetPermission);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null reference is reported with code NO_IMPLEMENT rather than ARGUMENT_EXCEPTION.
     */
    public void checkAidl(final Object obj) throws DeviceException
    {
        if (obj == null)
        {
            throw new DeviceException(DeviceException.NO_IMPLEMENT);
        }
    }

    public void checkAppPackageInfo(final Context context, String packageName, String annotation) throws DeviceException
    {
        // A version code below 1 counts as not installed, and annotation only names the app in the
        // message; e.g. 0 with annotation X gives "Please Install X.".
        int externalVersion = SystemUtil.getAPPVersionCodeFromAPP(context, packageName);
        if (externalVersion < 1)
        {
            throw new DeviceException("Please Install " + annotation + ".");
        }
    }

    /**
     * Zero passes, and any negative value such as -1 throws ARGUMENT_EXCEPTION.
     */
    public final void checkBelowZero(int arg) throws DeviceException
    {
        if (arg < 0)
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    public void checkContext(final Context context) throws RuntimeException
    {
        if (context == null)
        {
            throw new RuntimeException();
        }
    }

    /**
     * The four fields are checked in order and the first null or empty one throws, so a bean with
     * every field set passes even if the values are not valid addresses.
     */
    public final void checkIpBean(IpBean arg) throws DeviceException
    {
        if (arg == null)
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
        checkStringEmpty(arg.getGateway());
        checkStringEmpty(arg.getDnsServer());
        checkStringEmpty(arg.getIpAddress());
        checkStringEmpty(arg.getPrefixLength());
    }

    /**
     * getMethod finds public methods, inherited ones included, whose parameter types match
     * exactly; NoSuchMethodException becomes false, while a null obj still throws
     * NullPointerException.
     */
    public boolean checkMethod(Object obj, String method, Class<?>... parameterTypes)
    {
        try
        {
            Method m = obj.getClass().getMethod(method, parameterTypes);
            if (m != null)
            {
                return true;
            }
        }
        catch (NoSuchMethodException e)
        {
        }
        return false;
    }

    /**
     * Throws when isOpened is false, so it guards calls that need a device that is already open.
     */
    public void checkNotOpened() throws DeviceException
    {
        if (!isOpened)
        {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
    }

    /**
     * Throws when isOpened is already true, the reverse of checkNotOpened.
     */
    public final void checkOpened() throws DeviceException
    {
        if (isOpened)
        {
            throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
        }
    }

    /**
     *
     * @param password: <br>
     *        must not null and empty <br>
     *        length should at least 4 <br>
     *        should be letter or number <br>
     * @throws RuntimeException
     */
    public void checkPassword(String password) throws RuntimeException
    {
        // The checks run in order, so each bad input gets one message: null or "" fails first,
        // then length, then characters; e.g. "ab12" passes, "ab1" fails length and "ab_12" fails
        // the letter-or-digit rule.
        if (password == null || password.isEmpty())
        {
            throw new RuntimeException("Password cannot be null or empty.");
        }
        if (password.length() < 4)
        {
            throw new RuntimeException("Password must be at least 4 characters long.");
        }
        if (!password.matches("[a-zA-Z0-9]+"))
        {
            throw new RuntimeException("Password can only contain letters and numbers.");
        }
    }

    /**
     * Checks the pattern for validity. The pattern must meet the following criteria:
     * <ul>
     *   <li>Must not be null or empty.</li>
     *   <li>Must have a length of at least 4 and at most 16 characters.</li>
     *   <li>Must contain only digits in the range 1 to 9 (inclusive).</li>
     *   <li>Must not contain any repeated points</li>
     * </ul>
     * 
     * @throws RuntimeException if the pattern does not meet the criteria
     */
    public void checkPattern(String pattern) throws RuntimeException
    {
        // Ensure the pattern is not null or empty
        if (pattern == null || pattern.isEmpty())
        {
            throw new RuntimeException("Pattern cannot be null or empty.");
        }
        
        // Ensure the pattern length is between 4 and 16 (inclusive)
        if (pattern.length() < 4 || pattern.length() > 16)
        {
            throw new RuntimeException("Pattern must be between 4 and 16 digits long.");
        }
        
        // Validate that each character is a digit in the range '1' to '9'
        boolean hasSet[] = new boolean[9];
        // Each character must be '1' to '9' and may appear once; hasSet marks the points already
        // seen, so "1235" passes, "1205" fails at '0' and "1231" fails at the second '1'.
        for (int i = 0; i < pattern.length(); i++)
        {
            char c = pattern.charAt(i);
            if (c < '1' || c > '9')
            {
                throw new RuntimeException("Pattern must contain numbers between '1' and '9'.");
            }
            // Maps '1' to '9' onto 0 to 8, and the range check above keeps the index inside
            // hasSet.
            int index = c - '1';
            if(hasSet[index])
            {
                throw new RuntimeException("Pattern contains repeated points.");
            }
            hasSet[index] = true;
        }
    }

    /**
     * Only negative values are rejected, so 0 is a valid id.
     */
    public final void checkPhoneId(int arg) throws DeviceException
    {
        if (arg < 0)
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     *
     * @param pin: <br>
     *        must not null and empty <br>
     *        length should at least 4 digits<br>
     *        should only contain digit<br>
     * @throws RuntimeException
     */
    public void checkPin(String pin) throws RuntimeException
    {
        // Same order as checkPassword; the digit pattern needs one or more digits, so "0000"
        // passes and "12a4" fails the digit rule.
        if (pin == null || pin.isEmpty())
        {
            throw new RuntimeException("PIN cannot be null or empty.");
        }
        if (pin.length() < 4)
        {

            throw new RuntimeException("PIN must be at least 4 digits long.");
        }
        if (!pin.matches("\\d+"))
        {
            throw new RuntimeException("PIN must contain only numeric digits.");
        }
    }

    public final void checkRoaming(int arg) throws DeviceException
    {
        // roaming flag must be 0 or 1
        if (!(arg == 0 || arg == 1))
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    /**
     * Slot 0 is allowed, and negative slots throw ARGUMENT_EXCEPTION.
     */
    public final void checkSlot(int arg) throws DeviceException
    {
        if (arg < 0)
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    public final void checkStringEmpty(String arg) throws DeviceException
    {
        // Whitespace is not trimmed, so " " passes while null and "" throw.
        if (arg == null || arg.isEmpty())
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    public void checkThread()
    {
        Looper mainLooper = Looper.getMainLooper();
        Looper checkLooper = Looper.myLooper();
        // Only the main thread's looper equals the main looper; a worker thread has a null looper
        // or its own and passes.
        if (checkLooper == mainLooper)
        {
            throw new RuntimeException("The exception that is thrown when an application attempts to perform a Time-consuming operation on its main thread.");
        }
    }

    public final void checkType(int arg) throws DeviceException
    {
        // network type must be 0, 1 or 2
        if (!(arg == 0 || arg == 1 || arg == 2))
        {
            throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
        }
    }

    public void checkVersion(final Context context, final String packagename) throws DeviceException
    {
        int externalVersion = SystemUtil.getAPPVersionCodeFromAPP(context, packagename);
        // An installed version code of 363 or lower throws, so 364 is the lowest accepted.
        if (externalVersion < 364)
        {
            throw new DeviceException("Please download the latest version of system.");
        }
    }

    public final void checktAllArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10,
            String arg11, String arg12, String arg13, String arg14, String arg15, String arg16, String arg17, String arg18, String arg19) throws DeviceException
    {
        // Arguments are checked from arg1 to arg19, and the first null or empty one throws, so the
        // later ones are not looked at.
        checkStringEmpty(arg1);
        checkStringEmpty(arg2);
        checkStringEmpty(arg3);
        checkStringEmpty(arg4);
        checkStringEmpty(arg5);
        checkStringEmpty(arg6);
        checkStringEmpty(arg7);
        checkStringEmpty(arg8);
        checkStringEmpty(arg9);
        checkStringEmpty(arg10);
        checkStringEmpty(arg11);
        checkStringEmpty(arg12);
        checkStringEmpty(arg13);
        checkStringEmpty(arg14);
        checkStringEmpty(arg15);
        checkStringEmpty(arg16);
        checkStringEmpty(arg17);
        checkStringEmpty(arg18);
        checkStringEmpty(arg19);
    }

    /**
     * The lock covers only creating and starting the thread, not the callback, so results from
     * several calls may reach listeners at the same time and in any order.
     */
    protected void handleResult(OperationListener listener, final OperationResult result)
    {
        synchronized (this)
        {
            HandleResultThread handleResultThread = new HandleResultThread(listener, result);
            handleResultThread.start();
        }
    }

    /**
     * InnerClass for handleResult method
     *
     */
    protected class HandleResultThread extends Thread
    {
        public HandleResultThread(OperationListener listener, OperationResult result)
        {
            super();
            this.listener = listener;
            this.result = result;
        }

        OperationListener listener;
        OperationResult result;

        @Override
        public void run()
        {
            // Runs on the new thread, so the listener is not called on the caller's thread, and a
            // null listener fails here rather than in handleResult.
            listener.handleResult(result);
        }
    }

    /**
     * Starts false, so checkNotOpened throws until something sets it true.
     */
    protected boolean isOpened = false;
    /**
     *  Advance system Property KEY
     */
    public static final String KEY = "persist.wp.loc";
    /**
     *  Advance system Property VALUE,ADVANCE
     */
    public static final String VALUE_ADVANCE = "advance";
    /**
     *  Advance system Property VALUE,STANDARD
     */
    public static final String VALUE_STANDARD = "standard";
    /**
     *  Advance system Property VALUE,DISABLE
     */
    public static final String VALUE_DISABLE = "disable";
}
