/*
 * Groups byte-sized option codes for DUKPT PIN entry into nested interfaces, whose fields are
 * implicitly public static final constants that callers pass as single bytes.
 */
package com.pos.sdk.dukpt;

public interface DukptConstant {

    /**
     * Five consecutive codes 0 through 4, each cast to byte so it fits a one-byte parameter.
     */
    interface PIN_ENCRYPT_MODE {

        byte MODE_ZERO = (byte) 0;
        byte MODE_ONE = (byte) 1;
        byte MODE_TWO = (byte) 2;
        byte MODE_THREE = (byte) 3;
        byte MODE_FOUR = (byte) 4;
    }

    interface PIN_INPUT_TIMES {
        /**
         * input pin once
         */
        byte TIMES_ONCE = (byte) 0;
        /**
         * input pin twice
         */
        byte TIMES_TWICE = (byte) 1;
    }

    interface GETPIN_MODE {
        /**
         * default mode
         */
        byte DEFAULT = (byte) 0;
        byte PROCESS = (byte) 1;
    }

    interface PIN_CARDCAL {
        /**
         * card number not needed
         */
        byte NO_NEED_CARD = (byte) 0;
        /**
         * card number needed
         */
        byte NEED_CARD = (byte) 1;
    }
}
