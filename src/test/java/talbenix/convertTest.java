/*
 * Checks the hex formatting in convert: digits come out upper case, are left-padded with zeros to
 * the requested width, and keep only their rightmost digits when too long.
 */
package talbenix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class convertTest {

    @Test
    void leadingZerosArePaddedBackToTheDigitsAsked() {
        assertEquals("00A3", convert.str2HexStr("00a3", 4));
        assertEquals("05", convert.byte2HexStr((byte) 5));
        assertEquals("001A", convert.byte2HexStr((byte) 0x1a, 4));
    }

    @Test
    void valuesLongerThanTheDigitsKeepTheirRightmostDigits() {
        assertEquals("A3", convert.str2HexStr("1a3", 2));
        // (byte) -128 is the bit pattern 0x80, so the two-digit form is "80".
        assertEquals("80", convert.byte2HexStr((byte) -128));
        assertEquals("FF", convert.byte2HexStr((byte) -1, 2));
    }

    @Test
    void byteArrayGivesEachByteFollowedByASpace() {
        // Even the last byte keeps its trailing space, and an empty array gives an empty string.
        assertEquals("0B 1A FF ", convert.byte2HexStr(new byte[] {0x0b, 0x1a, (byte) 0xff}));
        assertEquals("", convert.byte2HexStr(new byte[0]));
    }
}
