package com.meltatia;

import android.content.Context;

import com.meltatia.sdk.util.Debug;

/**
 * By this class, we can obtain the terminal specification of this cp
 */
public abstract class POSTerminal {
	/**
	 * terminal class name
	 */
	public static final String POS_TERMINAL_CLASS = "com.meltatia.terminal.class";

	public static final String POS_TERMINAL_INTERNAL_CLASS = "com.meltatia.terminal.internal.class";
	/**
	 * device name
	 */
	public static final String DEVICE_NAME_PRINTER = "com.meltatia.device.printer";
	/**
	 * device name
	 */
	public static final String DEVICE_NAME_LED = "com.meltatia.device.led";
	/**
	 * device name
	 */
	public static final String DEVICE_NAME_MSR = "com.meltatia.device.msr";
	/**
	 * device name
	 */
	public static final String DEVICE_NAME_SMARTCARD_READER = "com.meltatia.device.smartcardreader";
	/**
	 * device name
	 */
	public static final String DEVICE_NAME_IDCARD_READER = "com.meltatia.device.idcardreader";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_RF_CARD_READER = "com.meltatia.device.rfcardreader";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_CASH_DRAWER = "com.meltatia.device.cashdrawer";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_PINPAD = "com.meltatia.device.pinpad";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_SIGNATURE = "com.meltatia.device.signature";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_ADVANCE_PINPAD = "com.meltatia.device.advancepinpad";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_FINGERPRINT = "com.meltatia.device.fingerprint";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_EMV = "com.meltatia.device.emv";

	/**
	 * device name
	 */
	public static final String DEVICE_NAME_HSM = "com.meltatia.device.hsm";

    /**
     * Device name
     */
    public static final String DEVICE_NAME_SERIALPORT = "com.meltatia.device.serialport";

    /**
     * Device name
     */
    public static final String DEVICE_NAME_SERIALPORTEXT = "com.meltatia.device.serialportext";
    
    /**
     * Secondary Display
     */
    public static final String DEVICE_NAME_SECONDARY_DISPLAY = "com.meltatia.device.secondarydisplay";

    /**
     * Device name of USB extension switch device
     */
    public static final String DEVICE_NAME_USBEXTSWITCHDEVICE = "com.meltatia.device.usbext";
	/*
	 * Default implementation class name of class POSTerminal
	 */
	private static final String DEFAULT_IMPL_CLASSNAME = "com.meltatia.sdk.impl.POSTerminalImpl";

	/**
	 * to obtain instance of POSTerminal.
	 * only the application context of the given context is kept.
	 * @return the POSTerminal instance, or null if the implementation cannot be loaded
	 */
	public static POSTerminal getInstance(final android.content.Context androidContext) {
		// The whole lookup holds the class lock, so concurrent first calls create at most one
		// instance.
		synchronized (POSTerminal.class) {
			if (self == null) {
				// The context is only checked and stored while no instance exists; once one does,
				// later calls ignore the argument, even null.
				if (androidContext == null) {
					throw new RuntimeException("POSTerminal getInstance context is null");
				}
				else {
					// Keeping the application context rather than the given one avoids holding an
					// activity or service past its lifetime.
					POSTerminal.androidContext = androidContext.getApplicationContext();

				}

				try {
					// The implementation is loaded by name at runtime, so this class compiles
					// without it.
					Class<?> cl = Class.forName(DEFAULT_IMPL_CLASSNAME);
					Debug.debug("Get POSTerminal", "get " + DEFAULT_IMPL_CLASSNAME + " success!");
					Object object = cl.newInstance();
					// An object that isn't a POSTerminal leaves self null, and the method returns
					// null.
					if (object instanceof POSTerminal) {
						self = (POSTerminal) object;
					}
				} catch (ClassNotFoundException e) {
					// Load failures are only logged; self stays null, so a later call tries again
					// and replaces the stored context.
					Debug.debug(e.getMessage());
				} catch (InstantiationException e) {
					Debug.debug(e.getMessage());
				} catch (IllegalAccessException e) {
					Debug.debug(e.getMessage());
				}
			}

			return self;
		}
	}

	/**
	 * Get specification of this CP
	 * @return TerminalSpec indicate properties of this CP
	 */
	public abstract TerminalSpec getTerminalSpec();

	/**
	 * Get specification of specified device
	 * @param name the name of device can be obtained by listDevices
	 * @return DeviceSpec indicate properties of specified device
	 */
	public abstract DeviceSpec getDeviceSpec(String name);

	/**
	 * Get device instance
	 * @param name the name of the device
	 * @return device instance supplied
	 */
	public abstract Device getDevice(String name);
	public abstract Device getDevice(String name,int port);

	/**
	 * List embedded devices' names
	 * @return names of devices array
	 */
	public abstract String[] listDevices();

	public abstract boolean isDeviceExist(String name);

	public abstract LogHelper getLogHelper();
	/**
	 * instance
	 */
	private static POSTerminal self = null;
	/** android Context */
	protected static android.content.Context androidContext;
}
