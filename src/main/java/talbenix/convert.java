/*
 * Turns hex strings and bytes into uppercase hex text of a fixed width, padding with leading zeros
 * and keeping only the rightmost digits when the text is too long; arrays reuse the two-digit byte
 * form.
 */
package talbenix;

public class convert {
    
    public static String str2HexStr(String value, int digits) {
        String tmpString = "";
        int tmpDigits;

        // Throws NumberFormatException if value is not valid hex, e.g. "a" with digits 4 gives
        // "000A".
        tmpString = tmpString + Integer.toHexString(Integer.parseInt(value, 16));
        tmpDigits = digits - tmpString.length();
        for (int loop = 1; tmpDigits >= loop; loop++) {
            tmpString = "0" + tmpString;
        }
        if (tmpString.length() > digits) {
            tmpString = tmpString.substring(tmpString.length()-digits,tmpString.length());
        }
        return tmpString.toUpperCase();
        
    }
    
    public static String byte2HexStr(byte value) {
        return byte2HexStr(value, 2);
    }

    public static String byte2HexStr(byte value, int digits) {
        String tmpString = "";
        int tmpDigits;

        tmpString = tmpString + Integer.toHexString(value);
        tmpDigits = digits - tmpString.length();
        for (int loop = 1; tmpDigits >= loop; loop++) {
            tmpString = "0" + tmpString;
        }
        if (tmpString.length() > digits) {
            // A negative byte is sign-extended by toHexString, so -1 gives "ffffffff" and is cut
            // to "FF" here.
            tmpString = tmpString.substring(tmpString.length()-digits,tmpString.length());
        }
        return tmpString.toUpperCase();
        
    }
    
    public static String byte2HexStr(byte[] value) {
        String tmpString = "";
        
        for (int loop = 0; value.length > loop; loop++) {
            // Each byte is followed by a space, so the result ends with one; an empty array gives
            // "".
            tmpString = tmpString + byte2HexStr(value[loop]) + " ";
        }
        
        return tmpString;
    }

}
