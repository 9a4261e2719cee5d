/*
 * Holds string keys for device diagnostics, grouped under battery, network, Bluetooth, SIM card,
 * storage and RAM.
 */
package com.renratra.device_abstraction_layer.utils;

public class Constants {

    /**
     * Inner class holding only compile-time constants, so code reads them as
     * Constants.DeviceDiagnosticsInfoDetails.NAME without creating any instance.
     */
    public class DeviceDiagnosticsInfoDetails{

        //Battery Information
        public static final String BATTERY_PERCENTAGE = "Battery_Percentage";
        public static final String BATTERY_HEALTH = "Battery_Health";
        public static final String BATTERY_CHARGING_MODE = "Battery_Charging_Mode";
        public static final String BATTERY_STATUS = "Battery_Status";
        public static final String BATTERY_TECHNOLOGY = "Battery_Technology";
        public static final String BATTERY_TEMPERATURE = "Battery_Temperature";
        public static final String BATTERY_VOLTAGE = "Battery_Voltage";
        public static final String BATTERY_SCALE = "Battery_Scale";

        //Network Information
        public static final String NETWORK_OPERATOR_SIM1 = "Network_Operator_Sim1";
        public static final String NETWORK_OPERATOR_SIM2 = "Network_Operator_Sim2";
        public static final String WIFI_MAC = "Wifi_Mac";
        public static final String WIFI_STATUS = "Wifi_Status";
        public static final String WIFI_SIGNAL_STRENGTH = "Wifi_Signal_Strength";
        public static final String NETWORK_OPERATOR_SIM1_SIGNAL_STRENGTH = "Network_Operator_Sim1_Signal_Strength";
        public static final String NETWORK_OPERATOR_SIM2_SIGNAL_STRENGTH = "Network_Operator_Sim2_Signal_Strength";

        //Bluetooth Information
        public static final String BLUETOOTH_MAC = "Bluetooth_Mac";
        public static final String BLUETOOTH_NAME = "Bluetooth_Name";
        public static final String BLUETOOTH_STATUS = "Bluetooth_Status";

        //Sim Card Information
        public static final String SIM1_CARD_STATUS = "Sim_Card1_Status";
        public static final String SIM2_CARD_STATUS = "Sim_Card2_Status";

        //Storage Information
        public static final String AVAILABLE_INTERNAL_MEMORY_IN_MB = "Available_Internal_Memory_In_MB";
        /**
         * The value ends in "IN_MB" while the internal-memory key ends in "In_MB"; a string
         * comparison must match each spelling exactly.
         */
        public static final String AVAILABLE_EXTERNAL_MEMORY_IN_MB = "Available_External_Memory_IN_MB";
        public static final String EXTERNAL_MEMORY_STATUS = "External_Memory_Status";

        //Ram Information
        public static final String RAM_USAGE_IN_MB = "Ram_Usage_In_MB";
    }
}
