package brisato.hw;

/** Specifies the type of connection we are using for the smart card reader
 *
 */
public enum HWType {
	/**
	 * Declaration order fixes ordinal(); reordering changes any stored ordinal values.
	 */
	eUSB,
	eSerial,
	eBluetooth
}
