/*
 * Wraps an attribute object that g returns unchanged, and create picks the class to build from
 * attributes.j(i_2.p8): a match with i_2.u5 gives n0.a_2, a match with i_2.w5 gives b_2, and
 * anything else gives a plain BaseDevice.
 */
package c0;

import n0.b_2;

import u.d_2;
import u.i_2;

import z.c_2;

/**
 * Base device,each device extends this class.
 */
public class BaseDevice implements c_2 {
	@Override
	public d_2 g() {
		return attributes;
	}

	/**
	 * Create device by Attributes supplied
	 * @param attributes Attributes
	 */
	protected BaseDevice(d_2 attributes) {
		this.attributes = attributes;
	}
    protected BaseDevice() {
        attributes = new d_2();
    }
	public static BaseDevice create(d_2 attributes) {
		BaseDevice device = null;
		if (i_2.u5.equals(attributes.j(i_2.p8))) {
            device = new n0.a_2(attributes);      
		} else if (i_2.w5.equals(attributes.j(i_2.p8))) {
            device = new b_2(attributes);
        }else {
            device = new BaseDevice(attributes);
		}
		return device;
	}

	protected final d_2 attributes;
}
