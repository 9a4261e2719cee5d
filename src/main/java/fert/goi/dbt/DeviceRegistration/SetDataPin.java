/*
 * Keeps one retailer PIN in a static field, so every instance and both static accessors share it,
 * and constructing with a PIN overwrites any earlier value.
 */
package fert.goi.dbt.DeviceRegistration;

public class SetDataPin
{
    private static String m_retailer_pin;

    public SetDataPin() {
    }

    public SetDataPin(String m_retailer_pin) {
        SetDataPin.m_retailer_pin = m_retailer_pin;
    }

    public static String getRetailer_pin() {
        return m_retailer_pin;
    }

    public static void setRetailer_pin(String m_retailer_pin) {
        SetDataPin.m_retailer_pin = m_retailer_pin;
    }
}
