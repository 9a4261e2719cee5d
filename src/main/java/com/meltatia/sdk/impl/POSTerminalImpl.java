/*
 * Resolves POS device names to implementation classes by reflection and hands out device objects,
 * device spec objects, a terminal spec and a log helper. Two static tables, filled when the class
 * loads, map each device name in both its "meltatia." and "com.meltatia." forms to a fully
 * qualified class name. getDevice calls that class's static getInstance, while getDeviceSpec
 * constructs the spec class directly; either lookup logs any failure and returns null instead of
 * throwing. isDeviceExist checks a name against two fixed arrays, except for MSR, whose answer
 * comes from a system property.
 */
package com.meltatia.sdk.impl;

import android.content.Context;

import com.meltatia.Device;
import com.meltatia.DeviceSpec;
import com.meltatia.LogHelper;
import com.meltatia.POSTerminal;
import com.meltatia.TerminalSpec;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 定义POS终端的抽象
 *
 */
public class POSTerminalImpl extends POSTerminal {

	/**
	 * Only the starting capacity; HashMap grows on its own, so every entry below is kept.
	 */
	private static final int DEVICES_MAP_DEFALUT_SIZE = 12;

	/**
	 * Device name to implementation class name, 32 entries in all. Every class listed here must
	 * have a public static getInstance() and a public static getInstance(int), because the two
	 * getDevice overloads call them reflectively.
	 */
	private static final Map<String, String> devicesMap = new HashMap<String, String>(
			DEVICES_MAP_DEFALUT_SIZE);

	/**
	 * Device name to spec class name, 26 entries in all. There are no keys for idcardreader,
	 * signature or advancepinpad, so getDeviceSpec returns null for those names even though
	 * getDevice resolves them. Each class listed here needs an accessible no-argument constructor.
	 */
	private static final Map<String, String> deviceSpecsMap = new HashMap<String, String>(
			DEVICES_MAP_DEFALUT_SIZE);
	static {
		// Each device is registered under a short "meltatia." name and again under a
		// "com.meltatia." name, both mapping to the same class; a new device needs both keys.
		devicesMap.put("meltatia.device.cashdrawer",
				"com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceImpl");
		devicesMap.put("meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceImpl");
		devicesMap.put("meltatia.device.idcardreader",
				"com.meltatia.sdk.idcardreader.impl.IDCardReaderDeviceImpl");
		devicesMap.put("meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceImpl");
		devicesMap.put("meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceImpl");		
		devicesMap.put("meltatia.device.pinpad", "com.meltatia.sdk.pinpad.impl.PINPadDeviceImpl");
		devicesMap.put("meltatia.device.printer",
				"com.meltatia.sdk.printer.impl.PrinterDeviceImpl");
		devicesMap.put("meltatia.device.rfcardreader",
				"com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl");
		devicesMap.put("meltatia.device.secondarydisplay",
				"com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceImpl");
		devicesMap.put("meltatia.device.serialport",
				"com.meltatia.sdk.serialport.impl.SerialPortDeviceImpl");
		devicesMap.put("meltatia.device.serialportext",
				"com.meltatia.sdk.serialportext.impl.SerialPortExtDeviceImpl");
		devicesMap.put("meltatia.device.smartcardreader",
				"com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceImpl");
		devicesMap.put("meltatia.device.fingerprint",
				"com.meltatia.sdk.fingerprint.impl.FingerprintDeviceImpl");
		devicesMap.put("meltatia.device.signature",
				"com.meltatia.sdk.signature.impl.SignatureDeviceImpl");
		devicesMap.put("meltatia.device.advancepinpad",
				"com.meltatia.sdk.advancepinpad.impl.AdvancePINPadDeviceImpl");
		devicesMap.put("meltatia.device.usbext", "com.meltatia.sdk.usb.impl.USBExtSwitchDeviceImpl");		
		
		devicesMap.put("com.meltatia.device.cashdrawer",
				"com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceImpl");
		devicesMap.put("com.meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceImpl");
		devicesMap.put("com.meltatia.device.idcardreader",
				"com.meltatia.sdk.idcardreader.impl.IDCardReaderDeviceImpl");
		devicesMap.put("com.meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceImpl");
		devicesMap.put("com.meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceImpl");
		devicesMap.put("com.meltatia.device.pinpad", "com.meltatia.sdk.pinpad.impl.PINPadDeviceImpl");
		devicesMap.put("com.meltatia.device.printer",
				"com.meltatia.sdk.printer.impl.PrinterDeviceImpl");
		devicesMap.put("com.meltatia.device.rfcardreader",
				"com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl");
		devicesMap.put("com.meltatia.device.secondarydisplay",
				"com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceImpl");
		devicesMap.put("com.meltatia.device.serialport",
				"com.meltatia.sdk.serialport.impl.SerialPortDeviceImpl");
		devicesMap.put("com.meltatia.device.serialportext",
				"com.meltatia.sdk.serialportext.impl.SerialPortExtDeviceImpl");
		devicesMap.put("com.meltatia.device.smartcardreader",
				"com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceImpl");
		devicesMap.put("com.meltatia.device.fingerprint",
				"com.meltatia.sdk.fingerprint.impl.FingerprintDeviceImpl");
		devicesMap.put("com.meltatia.device.signature",
				"com.meltatia.sdk.signature.impl.SignatureDeviceImpl");
		devicesMap.put("com.meltatia.device.advancepinpad",
				"com.meltatia.sdk.advancepinpad.impl.AdvancePINPadDeviceImpl");
		devicesMap.put("com.meltatia.device.usbext",
				"com.meltatia.sdk.usb.impl.USBExtSwitchDeviceImpl");	
	}

	static {
		deviceSpecsMap.put("meltatia.device.cashdrawer",
				"com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.hsm", "com.meltatia.sdk.hsm.impl.HSMDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.led", "com.meltatia.sdk.led.impl.LEDDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.msr", "com.meltatia.sdk.msr.impl.MSRDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.usbext", "com.meltatia.sdk.usb.impl.USBExtSwitchDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.pinpad",
				"com.meltatia.sdk.pinpad.impl.PINPadDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.printer",
				"com.meltatia.sdk.printer.impl.PrinterDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.rfcardreader",
				"com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.secondarydisplay",
				"com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.serialport",
				"com.meltatia.sdk.serialport.impl.SerialPortDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.serialportext",
				"com.meltatia.sdk.serialportext.impl.SerialPortExtDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.smartcardreader",
				"com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceSpecImpl");
		deviceSpecsMap.put("meltatia.device.fingerprint",
				"com.meltatia.sdk.fingerprint.impl.SmartCardReaderDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.cashdrawer",
				"com.meltatia.sdk.cashdrawer.impl.CashDrawerDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.hsm",
				"com.meltatia.sdk.hsm.impl.HSMDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.led",
				"com.meltatia.sdk.led.impl.LEDDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.msr",
				"com.meltatia.sdk.msr.impl.MSRDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.pinpad",
				"com.meltatia.sdk.pinpad.impl.PINPadDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.printer",
				"com.meltatia.sdk.printer.impl.PrinterDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.rfcardreader",
				"com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.secondarydisplay",
				"com.meltatia.sdk.secondarydisplay.impl.SecondaryDisplayDeviceSpecImpl");
		deviceSpecsMap
				.put("com.meltatia.device.serialport",
						"com.meltatia.sdk.serialport.impl.SerialPortDeviceSpecImpl");
		deviceSpecsMap
				.put("com.meltatia.device.serialportext",
						"com.meltatia.sdk.serialportext.impl.SerialPortExtDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.smartcardreader",
				"com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.fingerprint",
				"com.meltatia.sdk.fingerprint.impl.SmartCardReaderDeviceSpecImpl");
		deviceSpecsMap.put("com.meltatia.device.usbext", "com.meltatia.sdk.usb.impl.USBExtSwitchDeviceSpecImpl");
	}

	private final static String TAG = POSTerminal.class.getSimpleName();

	/**
	 * Exposes the static androidContext inherited from POSTerminal, the same context
	 * getTerminalSpec passes to TerminalSpecImpl.
	 */
	public static Context getAndoridContext() {
		return androidContext;
	}

	/**
	 * 获取具体类型的设备对象
	 *
	 * @param deviceName
	 *            设备类型名，参见POSTerminal中的相关定义
	 * @return 对应的设备对象
	 */
	@Override
	public Device getDevice(final String deviceName) {
		Device device = null;
		Debug.debug("MeltaTia SDK release version is cloudpossdkV1.7.4.1");
		Debug.debug("<<<<< POSTerminalImpl " + "getDevice" + deviceName);

		// An unknown name such as "meltatia.device.scanner", or a null name, gives null from
		// HashMap.get, so the method returns null without attempting any reflection.
		String className = devicesMap.get(deviceName);
		if (className != null) {
			try {
				// getMethod only finds public methods. invoke(null) works only because getInstance
				// is static; an instance method would throw here, and the catch below would turn
				// that into a null result.
				Method method = Class.forName(className).getMethod(
						"getInstance");
				device = (Device) method.invoke(null);

			} catch (Exception e) {
				// A missing class, a missing method, an exception thrown inside getInstance, or a
				// result that is not a Device all end here, so callers must null-check the
				// returned device.
				Debug.debug(e.getMessage());
			}
		}
		Debug.debug(" POSTerminalImpl " + "getDevice" + ">>>>>");
		return device;
	}

	/**
	 * 获取具体类型的设备对象
	 *
	 *
	 * 通过设备实现类的getInstance(int)获取指定逻辑ID的device对象
	 *
	 * @param deviceName
	 *            设备类型名，参见POSTerminal中的相关定义
	 * @param logicalID
	 *            逻辑设备的ID，范围及各设备的含义，请参见具体的设备定义
	 * @return 对应的设备对象
	 */
	@Override
	public Device getDevice(final String deviceName, final int logicalID) {
		Device device = null;
		Debug.debug("MeltaTia SDK release version is cloudpossdkV1.7.4.1");
		Debug.debug("<<<<< POSTerminalImpl getDevice = " + deviceName
				+ ",  logicalID = " + logicalID);

		String className = devicesMap.get(deviceName);
		if (className != null) {
			try {
				// The int.class parameter type selects the getInstance(int) overload; a device
				// class that has only getInstance() fails the lookup and the method returns null.
				Method method = Class.forName(className).getMethod(
						"getInstance", int.class);
				// logicalID is boxed to Integer for invoke, and reflection unboxes it to match the
				// int parameter; its range is defined by each device class.
				device = (Device) method.invoke(null, logicalID);

			} catch (Exception e) {
				Debug.debug(e.getMessage());
			}
		}

		Debug.debug("POSTerminalImpl getDevice" + " >>>>>");
		return device;
	}

	/**
	 * 获取具体类型的设备规格参数
	 *
	 * @param deviceName
	 *            设备类型名，参见POSTerminal中的相关定义
	 * @return 对应的设备规格参数
	 */
	@Override
	public DeviceSpec getDeviceSpec(final String deviceName) {
		Debug.debug("<<<<<POSTerminalImpl" + " getDeviceSpec");
		
		DeviceSpec deviceSpec = null;
		
		// Only deviceSpecsMap is consulted here, so a name present in devicesMap alone still
		// yields null.
		String className = deviceSpecsMap.get(deviceName);
		if (className != null) {
			try {
				// A new spec object is created on every call, unlike getDevice, which leaves
				// instance reuse to the device class's getInstance. A missing constructor or a
				// failed cast is caught below and gives null.
				deviceSpec = (DeviceSpec) Class.forName(className)
						.newInstance();		
			} catch (Exception e) {
				Debug.debug(e.getMessage());
			}
		}
		
		Debug.debug(" POSTerminalImpl" + " getDeviceSpec>>>>>");
		return deviceSpec;
	}

	/**
	 * 此方法用于获取日志辅助工具类实例
	 *
	 * @return LogHelper对象实例
	 */
	@Override
	public LogHelper getLogHelper() {
		// Returns a fresh LogHelperImpl on every call; nothing is cached.
		return new LogHelperImpl();
	}

	/**
	 * 此方法用于获取规格参数对象实例
	 *
	 * @return TerminalSpec对象实例
	 */
	@Override
	public TerminalSpec getTerminalSpec() {
		Debug.debug("<<<<< POSTerminalImpl getTerminalSpec");
		// Builds a new TerminalSpecImpl on each call from the shared static context, which is used
		// as it stands at call time.
		TerminalSpec terminalSpec = new TerminalSpecImpl(androidContext);
		Debug.debug(" POSTerminalImpl getTerminalSpec>>>>>");
		return terminalSpec;
	}

	/**
	 * Short-form names that listDevices reports, in this order. The 16 names match the short-form
	 * keys of devicesMap, so a name added there should be added here too for isDeviceExist and
	 * listDevices to see it.
	 */
	private static final String[] devices = new String[] { "meltatia.device.cashdrawer", "meltatia.device.hsm",
			"meltatia.device.idcardreader", "meltatia.device.led", "meltatia.device.msr", "meltatia.device.pinpad",
			"meltatia.device.printer", "meltatia.device.rfcardreader",
			"meltatia.device.secondarydisplay", "meltatia.device.serialport", "meltatia.device.serialportext",
			"meltatia.device.smartcardreader", "meltatia.device.fingerprint", "meltatia.device.usbext",
			"meltatia.device.signature", "meltatia.device.advancepinpad"};

	/**
	 * The same 16 devices in "com.meltatia." form. listDevices never returns these; only
	 * isDeviceExist reads them.
	 */
	private static final String[] devicesForThirdPartyDownloadSDK = new String[] { "com.meltatia.device.cashdrawer",
		"com.meltatia.device.hsm", "com.meltatia.device.idcardreader", "com.meltatia.device.led",
		"com.meltatia.device.msr", "com.meltatia.device.pinpad", "com.meltatia.device.printer",
		"com.meltatia.device.rfcardreader", "com.meltatia.device.secondarydisplay", "com.meltatia.device.serialport",
		"com.meltatia.device.serialportext", "com.meltatia.device.smartcardreader",
		"com.meltatia.device.fingerprint", "com.meltatia.device.usbext", "com.meltatia.device.signature",
		"com.meltatia.device.advancepinpad"};

	/**
	 * 此方法用于检查该类型设备是否存在
	 * @param deviceName
	 *            设备类型名，参见POSTerminal中的相关定义
	 * @return true，表示存在
	 */
	@Override
	public boolean isDeviceExist(String deviceName) {
		boolean hasExist = false;
		Debug.debug("<<<<< POSTerminalImpl " + "isDeviceExist");
		// deviceName must not be null, since deviceName.equals throws NullPointerException on
		// null. The scan runs over the cloned array that listDevices returns.
		String[] ds = listDevices();
		for (String d : ds) {
			if (deviceName.equals(d)) {
				hasExist = true;
				break;
			}
		}
		// The long-form array is searched only when the short-form array has no match.
		if (!hasExist) {
			for (String d : devicesForThirdPartyDownloadSDK) {
				if (deviceName.equals(d)) {
					hasExist = true;
					break;
				}
			}
		}
		
		// MSR presence is decided by the system property, not by the lists above
		if (deviceName.equals("meltatia.device.msr") || deviceName.equals("com.meltatia.device.msr")) {
			// A missing property gives null, and every value other than "none" counts as present.
			// For example, an unset property yields true, while "none" yields false even though
			// both MSR names are in the arrays.
			String deviceState = SystemUtil
					.getProperty("persist.wp.hw.msr");
			if (deviceState != null && deviceState.equals("none")) {
				hasExist = false;
			}else{
				hasExist = true;
			}
		}
		Debug.debug(" POSTerminalImpl " + "isDeviceExist" + " deviceName = "
				+ deviceName + ", hasExist = " + hasExist + ">>>>>");
		return hasExist;

	}

    /**
	 * 列出POS上的所有设备
	 *
	 * @return 设备类型名的列表
	 */
	@Override
	public String[] listDevices() {

		Debug.debug("<<<<< POSTerminalImpl " + "listDevices");
		Debug.debug(" POSTerminalImpl " + "listDevices" + ">>>>>");

		// Returning a clone means callers who modify the array cannot alter the static list that
		// isDeviceExist scans.
		return devices.clone();
	}
}
