package com.meltatia;

/**
 * The class DeviceException represents the exceptions generated when the device prompt. <br/>
 * Device error/exception code:
 */
public class DeviceException extends Exception {
	private static final long serialVersionUID = 4066743061223798736L;

	/**
	 * 
	 * Bad control mode(-1),e.g.When some devices not open,we call it destination
	 */
	public static final int BAD_CONTROL_MODE = -1;
	/**
	 * 
	 * No implement(-2),some functions are not implemented
	 */
	public static final int NO_IMPLEMENT = -2;
	/**
	 * 
	 * Request Pending(-3), some devices are waiting
	 */
	public static final int REQUEST_PENDING = -3;
	/**
	 * 
	 * No request Pending(-4) ,some devices haven't request pending and we call it
	 */
	public static final int NO_REQUEST_PENDING = -4;
	/**
	 * 
	 * No Permission(-5),There is no permission to handle some devices now
	 */
	public static final int NO_PERMISSION = -5;
	/**
	 * 
	 * General Exception(-6),The general common anomalies
	 */
	public static final int GENERAL_EXCEPTION = -6;
	/**
	 * 
	 * Argument Exception(-7),The parameters incorrect causing exception
	 */
	public static final int ARGUMENT_EXCEPTION = -7;
   /**
     * 
     * Duplicate user key exception(-8)
     */
    public static final int DUPLICATE_USER_KEY = -8;
    /**
     * 
     * LEVEL 3 HALTED(-46),Device is in LEVEL 3 halted state
     */
    public static final int LEVEL_3_HALTED = -46;
    /**
     * 
     * TIMEOUT_EXCEPTION(-11),Operation timeout 
     * 
     */
    public static final int TIMEOUT_EXCEPTION = -11;

	/**
	 * 
	 * Construct an instance of this class with error code assigned
	 * @param c the exception/error code
	 */
	public DeviceException(int c) {
		// No message is set, so getMessage() returns null and only the code identifies the error.
		code = c;
	}

	public DeviceException (int c, String message)
	{
		super ( message);
		code = c;
	}

	public DeviceException(int c, String message, Throwable cause) {
		super(message, cause);
		code = c;
	}

	/**
	 * A message-only exception always gets code GENERAL_EXCEPTION (-6).
	 */
	public DeviceException(String message) {
		super(message);
		code = GENERAL_EXCEPTION;
	}

	/**
	 * Code is GENERAL_EXCEPTION; the message is passed as null, so getMessage() returns null even
	 * though a cause is given.
	 */
	public DeviceException(Throwable cause) {
		this(GENERAL_EXCEPTION, null, cause);
	}
	/**
	 * 
	 * Get the code that assigned when this exception instance constructed.
	 * @return exception code
	 */
	public final int getCode() {
		return code;
	}

	/**
	 * Prefixes the code, e.g. code -7 with no message gives "Code:-7
	 * com.meltatia.DeviceException".
	 */
	public String toString() {
		return "Code:" + code + " " + super.toString();
	}

	private int code;
}
