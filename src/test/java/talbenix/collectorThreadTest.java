/*
 * Runs collectorThread on the test thread against a loopback server socket, after pointing the
 * shared window's collector address fields at that socket and redirecting System.out into a
 * buffer. In one test a peer thread sends a greeting and ten numbered lines, and the captured text
 * must match exactly. In the other test nothing listens on the port, and nothing may be printed.
 */
package talbenix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class collectorThreadTest {

    /**
     * Opens the window first, because the component lookup reads fields of the frame that opening
     * finds.
     */
    private static String runWithCollectorAt(int port) throws Exception {
        testWindow.open();
        JTextField ip = testWindow.component("jTextFieldCollectorIp");
        JTextField portField = testWindow.component("jTextFieldCollectorPort");
        // The fields are set through invokeAndWait, so they hold the address before run starts
        // reading them.
        testWindow.onEdt(() -> {
            ip.setText("127.0.0.1");
            portField.setText("" + port);
        });
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream standardOut = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            // run is called directly rather than through start, so it finishes before the buffer
            // is read.
            new collectorThread().run();
        } finally {
            // Restoring in finally keeps a failing run from leaving System.out redirected for
            // later tests.
            System.setOut(standardOut);
        }
        return printed.toString();
    }

    @Test
    void printsTheGreetingAndTheNextTenLines() throws Exception {
        // Port 0 lets the system choose a free port, bound to loopback only with a backlog of one.
        try (ServerSocket collector = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread answering = new Thread(() -> {
                try (Socket peer = collector.accept();
                        PrintWriter out = new PrintWriter(peer.getOutputStream(), true)) {
                    out.println("Collector ready");
                    for (int line = 1; line <= 10; line++) {
                        out.println("line " + line);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            answering.start();

            String printed = runWithCollectorAt(collector.getLocalPort());

            answering.join(10000);
            String n = System.lineSeparator();
            StringBuilder expected = new StringBuilder("Collector ready" + n);
            for (int line = 1; line <= 10; line++) {
                expected.append("line ").append(line).append("\n").append(n);
            }
            assertEquals(expected.toString(), printed);
        }
    }

    @Test
    void returnsQuietlyWhenNothingAnswers() throws Exception {
        int port;
        // The socket is bound and then closed at once, giving a port number on which nothing
        // accepts connections.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertEquals("", runWithCollectorAt(port));
    }
}
