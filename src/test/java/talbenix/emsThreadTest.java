/*
 * Drives one EMS session end to end, with the test acting as the gateway on a loopback server
 * socket. Clicking connect makes the program connect, and the test then checks the local-port
 * field, the collector pane for an incoming frame with and without the overhead option, and the
 * raw bytes sent for a typed message. Disconnect must close the socket, empty the port field and
 * end the worker thread. Clear must then empty both panes.
 */
package talbenix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class emsThreadTest {

    @Test
    void sessionShowsFramesSendsTypedBytesAndDisconnects() throws Exception {
        testWindow.open();
        JTextField ip = testWindow.component("jTextFieldEmsIp");
        JTextField port = testWindow.component("jTextFieldEmsPort");
        JTextField localPort = testWindow.component("jTextFieldEmsLokalPort");
        JTextField message = testWindow.component("jTextFieldEmsMessage");
        JTextArea emsPane = testWindow.component("jTextAreaEms");
        JTextArea collectorPane = testWindow.component("jTextAreaCollector");
        JRadioButton overhead = testWindow.component("jRadioButtonOverhead");
        JButton connect = testWindow.component("jButtonConnectEms");
        JButton disconnect = testWindow.component("jButtonDisconnectEms");
        JButton clear = testWindow.component("jButtonLoeschen");
        // A ten-byte frame. Without overhead the pane shows only bytes three to eight, "00 01 02
        // 03 04 05".
        byte[] frame = {(byte) 0x88, 0x00, 0x18, 0x00, 0x01, 0x02, 0x03, 0x04, 0x05, (byte) 0xAA};

        try (ServerSocket gateway = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The timeout makes accept fail after 10 s instead of hanging if connect never reaches
            // the socket.
            gateway.setSoTimeout(10000);
            testWindow.onEdt(() -> {
                // The window is shared with other test classes, so the panes are cleared before
                // anything is compared.
                clear.doClick();
                ip.setText("127.0.0.1");
                port.setText("" + gateway.getLocalPort());
                connect.doClick();
            });
            try (Socket peer = gateway.accept()) {
                peer.setSoTimeout(10000);
                Thread worker = testWindow.component("emsThread");
                InputStream fromProgram = peer.getInputStream();
                OutputStream toProgram = peer.getOutputStream();
                // Seen from the gateway, the program's local port is the peer's remote port.
                testWindow.waitFor(() -> localPort.getText().equals("" + peer.getPort()));

                toProgram.write(frame);
                testWindow.waitFor(() -> collectorPane.getText().equals("00 01 02 03 04 05 \n"));

                // With overhead selected, the same frame shows all ten bytes, including the first
                // three and the last.
                testWindow.onEdt(overhead::doClick);
                toProgram.write(frame);
                testWindow.waitFor(() -> collectorPane.getText().endsWith("\n88 00 18 00 01 02 03 04 05 AA \n"));
                // Clicking again turns overhead off, so later frames are shown as before.
                testWindow.onEdt(overhead::doClick);

                // Typing "10 2F" must put exactly those two bytes on the socket, while the EMS
                // pane shows them after a leading 0B.
                testWindow.pressEnter(message, "10 2F");
                byte[] received = new byte[16];
                int length = fromProgram.read(received);
                assertArrayEquals(new byte[] {0x10, 0x2F}, Arrays.copyOf(received, length));
                testWindow.waitFor(() -> emsPane.getText().endsWith("\n0B 10 2F \n"));
                testWindow.waitFor(() -> collectorPane.getText().endsWith("...\n"));

                testWindow.onEdt(disconnect::doClick);
                // -1 means end of stream, so the program has closed its side of the connection.
                assertEquals(-1, fromProgram.read());
                testWindow.waitFor(() -> localPort.getText().isEmpty());
                worker.join(10000);
                // Waiting up to 10 s for the worker, then asserting it ended, shows that
                // disconnect stops the thread.
                assertFalse(worker.isAlive());
            }
        }
        testWindow.onEdt(clear::doClick);
        assertEquals("", emsPane.getText());
        assertEquals("", collectorPane.getText());
    }
}
