/*
 * Checked exception declared by HardwareInterface.Init, built with no arguments, a message, or a
 * message and cause.
 */
package brisato.hw;

public class ReaderHwException extends Exception 
{
    
	public ReaderHwException()
	{
    }

    public ReaderHwException(String message) {
        super(message);
    }

    public ReaderHwException(String message, Throwable cause) {
        super(message, cause);
    }
}
