/*
 * Extends Reader with SLE4442 card operations: comparing two verification bytes, reading main,
 * protection or security memory using caller arrays pData and PLen, and updating main or security
 * memory at an address. Construction hands the HardwareInterface to Reader, and each operation
 * returns 0 as written.
 */
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class Reader4442 extends Reader
{
	public Reader4442(HardwareInterface interfaceI) {
		super(interfaceI);
	}

	public int SLE4442Cmd_CompareVerificationData(byte pData1, byte pData2)
	{
		return 0;
	}

	public int SLE4442Cmd_ReadMainMemory(byte bAddress, byte bNumByte, byte[] pData, int[] PLen)
	{
		return 0;
	}

	public int SLE4442Cmd_ReadProtectionMemory(byte bAddress, byte[] pData, int[] PLen)
	{
		return 0;
	}

	public int SLE4442Cmd_ReadSecurityMemory(byte bAddress, byte[] pData, int[] PLen)
	{
		return 0;
	}

	public int SLE4442Cmd_UpdateMainMemory(byte bAddress, byte bData_Delete)
	{
		return 0;
	}

	public int SLE4442Cmd_UpdateSecurityMemory(byte bAddress, byte bData_Delete)
	{
		return 0;
	}

}
