/*
 * Extends Reader with SLE4428 card operations: Read8Bits and Read9Bits over an address and length,
 * PSC verification that takes an ErrorCount array, and WriteEraseWithoutPB of one byte; each
 * returns 0 as written.
 */
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class Reader4428 extends Reader
{
	public Reader4428(HardwareInterface interfaceI) {
		super(interfaceI);
	}

	public int SLE4428Cmd_Read8Bits(int address, int length, byte[] response, int[] responseLength)
	{
		return 0;
	}
	
	public int SLE4428Cmd_Read9Bits(int address, int length, byte[] bData, byte[] bPData, int[] responseLength)
	{
		return 0;
	}

	public int SLE4428Cmd_VerifyPSCAndEraseErrorCounter(byte Psc1, byte Psc2, int[] ErrorCount)
	{
		return 0;
	}

	public int SLE4428Cmd_WriteEraseWithoutPB(int address, byte bData)
	{
		return 0;
	}
}
