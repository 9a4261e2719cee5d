/*
 * Holds integer IDs for the SDK's services, each a distinct value from 1 to 12 with no gaps or
 * repeats, so no two names share a number.
 */
package com.zenvotec.sdk.api.constant;

public class ServiceID {
//	service id
    public static final int SERVICE_ID_SYSTEM 					= 1;
	public static final int SERVICE_ID_CARD    					= 2;
	public static final int SERVICE_ID_PRINTER 					= 3;
	public static final int SERVICE_ID_EMV                      = 4;
	public static final int SERVICE_ID_QPBOC                    = 5;
    public static final int SERVICE_ID_PAYPASS                  = 6;
	public static final int SERVICE_ID_PAYWAVE                  = 7;
	public static final int SERVICE_ID_PINPAD				    = 8;
	public static final int SERVICE_ID_SYSTEM_READUSERKEY	    = 9;
	public static final int SERVICE_ID_SYSTEM_ENCDEC 		    = 10;
	/**
	 * Named with a SERVICE_NAME prefix, yet it is an int in the same sequence as the IDs around
	 * it.
	 */
	public static final int SERVICE_NAME_UARTMANAGER_MODULE 	= 11;
	public static final int SERVICE_ID_GET_PASSWORD_KEY 		= 12;
}
