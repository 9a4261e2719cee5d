/*
 * Lazily created single access point that hands out the advanced PIN pad, scanner and system
 * devices; each getter returns the singleton of the matching implementation class, so this class
 * holds no device state itself.
 */
package com.meltatia.advance.ext;

import com.meltatia.advance.ext.pinpad.IPINPadDevice;
import com.meltatia.advance.ext.scanner.IScannerDevice;
import com.meltatia.advance.ext.sdk.pinpad.impl.PINPadAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.scanner.impl.ScannerAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.impl.SystemAdvanceDeviceImpl;
import com.meltatia.advance.ext.system.ISystemDevice;

public class POSTerminalAdvance
{
    /**
     * volatile so that a thread which sees a non-null instance in the unlocked check also sees it
     * fully built.
     */
    private static volatile POSTerminalAdvance instance;

    private POSTerminalAdvance()
    {
    }

    public static POSTerminalAdvance getInstance()
    {
        if (instance == null)
        {
            synchronized (POSTerminalAdvance.class)
            {
                if (instance == null)
                {
                    instance = new POSTerminalAdvance();
                }
            }
        }
        return instance;
    }

    public IPINPadDevice getPINPadDevice()
    {
        return PINPadAdvanceDeviceImpl.getInstance();
    }
    
    public IScannerDevice getScannerDevice()
    {
        return ScannerAdvanceDeviceImpl.getInstance();
    }
    
    public ISystemDevice getSystemDevice()
    {
        return SystemAdvanceDeviceImpl.getInstance();
    }

}
