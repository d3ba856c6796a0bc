package com.hp.ov.lic.sm;

/**
 * This class encapsulates an int value, so that a method can hand one back through a parameter.
 */

public class IntValue {

        // Holds the value, 0 until it is set
        private int intValue = 0;

        /**
         * Returns the value.
         * @return int the value held.
         */
        public int getIntValue() {
            return intValue;
        }

        /**
         * Sets the value.
         * @param intValue the value to hold.
         * @return void
         */
        public void setIntValue(int intValue) {
            this.intValue = intValue;
        }
}
