/*
 * A card reader API built on a HardwareInterface, covering opening and closing, slot and mode
 * selection, power, protocol and card status queries, ATR text, APDU transmit and escape commands.
 * As written, no state is kept, and every method returns a fixed 0, false or null without reading
 * its arguments.
 */
package brisato.ccid;

import brisato.hw.HardwareInterface;

public class Reader {

	public Reader(HardwareInterface interfaceI)
	{
    }
    
    public int transmit(byte[] commandapdu, int commandapdu_length, byte[] responseapdu, int[] responseapdu_length){
    	return 0;
    }

    public void setSlot(byte slot)
    {
    }
    
    public int switchMode(byte mode)
    {
    	return 0;
    }
    
    public String getAtrString()
    {
    	return null;
    }
    
    public int getCardStatus(byte[] response)
    {
    	return 0;
    }

    public int close()
    {
    	return 0;
    }
    
    public boolean open()
    {
    	return false;
    }

	public int setPower(int power) {
		return 0;
	}

	public int getProtocol(byte[] readerProt) {
		return 0;
	}

	public int escape(byte[] commandHex, int commandLength, byte[] responseHex, int[] responseLength) {
		return 0;
	}
}
