/*
 * Exercises the static handoff of typed messages in talbenix_2. Pressing Enter in a message field
 * parses space-separated hex tokens. A rejected line stays in the field and sets no flag. An
 * accepted line empties the field and sets the flag, and reading the bytes clears it again. A last
 * test checks that the two horizontal split panes keep their dividers together.
 */
package talbenix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSplitPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class talbenix_2Test {

    @Test
    void typedEmsMessageWithATokenThatIsNotHexStaysAndIsNotSent() throws Exception {
        testWindow.open();
        JTextField message = testWindow.component("jTextFieldEmsMessage");
        // As with the collector getter below, which clears its flag, reading the EMS message first
        // keeps an earlier message from setting the flag checked here.
        talbenix_2.getTypedEmsMessage();

        testWindow.pressEnter(message, "0B XY");

        assertEquals("0B XY", message.getText());
        assertFalse(talbenix_2.getEmsMessageTyped());
    }

    @Test
    void typedEmsMessageOfMoreThan31BytesIsCutTo31() throws Exception {
        testWindow.open();
        JTextField message = testWindow.component("jTextFieldEmsMessage");
        // Builds "00 01 … 27", forty tokens. The expected bytes are 0x00 (left as the array
        // default) followed by 1 to 30, so tokens 31 to 39 fall past the 31-byte limit.
        StringBuilder text = new StringBuilder("00");
        byte[] expected = new byte[31];
        for (int i = 1; i < 40; i++) {
            text.append(" ").append(convert.byte2HexStr((byte) i));
            if (i < 31) {
                expected[i] = (byte) i;
            }
        }

        testWindow.pressEnter(message, text.toString());

        assertEquals("", message.getText());
        assertTrue(talbenix_2.getEmsMessageTyped());
        assertArrayEquals(expected, talbenix_2.getTypedEmsMessage());
    }

    @Test
    void typedCollectorMessageIsHandedOnOnceAndOnlyWhenHex() throws Exception {
        testWindow.open();
        JTextField message = testWindow.component("jTextFieldCollectorMessage");

        testWindow.pressEnter(message, "0B 1A FF");
        assertTrue(talbenix_2.getCollectorMessageTyped());
        assertArrayEquals(new byte[] {0x0B, 0x1A, (byte) 0xFF}, talbenix_2.getTypedCollectorMessage());
        // A second read of the flag returns false, so each typed message is handed on only once.
        assertFalse(talbenix_2.getCollectorMessageTyped());

        testWindow.pressEnter(message, "0B XY");
        assertEquals("0B XY", message.getText());
        assertFalse(talbenix_2.getCollectorMessageTyped());
    }

    @Test
    void movingOneHorizontalDividerMovesTheOther() throws Exception {
        testWindow.open();
        JSplitPane panes = testWindow.component("jSplitPane1");
        JSplitPane messages = testWindow.component("jSplitPane2");

        // Setting either pane's divider sets the other to the same location, 300 one way and 500
        // the other.
        testWindow.onEdt(() -> messages.setDividerLocation(300));
        assertEquals(300, panes.getDividerLocation());
        testWindow.onEdt(() -> panes.setDividerLocation(500));
        assertEquals(500, messages.getDividerLocation());
        // Leaves both dividers at 445 for later tests that share the window.
        testWindow.onEdt(() -> panes.setDividerLocation(445));
    }
}
