package brisato.ccid;

import brisato.hw.HardwareInterface;

/**
 * Every operation here returns a fixed result: the status methods return 0, open() returns false
 * and getAtrString() returns null, so callers must handle a null ATR.
 */
public class Reader {

	public Reader(HardwareInterface interfaceI)
	{
    }
    
    public int transmit(byte[] commandapdu, int commandapdu_length, byte[] responseapdu, int[] responseapdu_length){
    	int status = 0;
    	return status;
    }

    public void setSlot(byte slot)
    {
    }
    
    public int switchMode(byte mode)
    {
    	int status = 0;
    	return status;
    }
    
    public String getAtrString()
    {
    	return null;
    }
    
    public int getCardStatus(byte[] response)
    {
    	int status = 0;
    	return status;
    }

    public int close()
    {
    	int status = 0;
    	
    	return status;
    }
    
    public boolean open()
    {
    	return false;
    }

	public int setPower(int power) {
		int status = 0;
		
		return status;
	}

	public int getProtocol(byte[] readerProt) {
		int status = 0;
		return status;
	}

	public int escape(byte[] commandHex, int commandLength, byte[] responseHex, int[] responseLength) {
		int status = 0;
		return status;
	}
}
