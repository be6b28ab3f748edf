package talbenix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread um die Kommunikation EMS-Bus <-> Collector abzuwickeln
 */

public class emsThread implements Runnable {

    byte[] inBytes = null;
    Socket emsSocket = null;
    OutputStream out = null;
    InputStream in = null;

    /**
     * Methode die der Thread nach Start ausführt.
     * Thread, der die Kommunikation zwischen EMS-Bus und Collector
     * bearbeitet, Bytes empfängt, umwandelt und ausgibt, sowie manuell
     * eingegebene Nachrichten an den Collector sendet.
     */
    
    @Override
    public void run() {
        // A single read takes at most 255 bytes, so a longer burst is split over several reads and
        // printed on separate lines.
        inBytes = new byte[255];
        try {
            emsSocket = new Socket(talbenix_2.getEmsIp(), talbenix_2.getEmsPort());
            if (emsSocket.isConnected()) {
                System.out.println("Verbindung hergestellt, lokaler Port:" + emsSocket.getLocalPort());
                talbenix_2.setLokalPortText("" + emsSocket.getLocalPort());
            } else {
                System.out.println("Verbindung konnte nicht hergestelltwerden, lokaler Port:" + emsSocket.getLocalPort());
                System.out.println("emsSocket.isClosed()="+emsSocket.isClosed());
                talbenix_2.setLokalPortText("");
            }
            out = emsSocket.getOutputStream();
            in = emsSocket.getInputStream();
        
            while (!Thread.currentThread().isInterrupted()) {
                if (talbenix_2.getEmsMessageTyped()) {
                    handleEmsMessage();
                }
                // Reading only when bytes are waiting keeps the loop from blocking, so typed
                // messages and an interrupt are still noticed while the bus is silent.
                if (in.available()> 0) {
                    int laenge = in.read(inBytes);
                    int tmpLoop;
                    // Ohne Overhead werden die ersten drei Bytes und das letzte Byte ausgelassen
                    if (talbenix_2.getOverheadEnabled()) {
                        tmpLoop = 0;
                    } else {
                        tmpLoop = 3;
                        // Together with the start at index 3, this shows bytes 3 to laenge-2. A
                        // 10-byte read prints 6 bytes, and a read of 4 bytes or fewer prints an
                        // empty line.
                        laenge--;
                    }
                    // Checking the interrupt here lets the thread stop in the middle of a long
                    // line.
                    for (int loop = tmpLoop; loop < laenge && !Thread.currentThread().isInterrupted(); loop++) {
                        talbenix_2.addCollectorText(convert.byte2HexStr(inBytes[loop])+" ");
                    }
                    talbenix_2.addCollectorText("\n");
                    talbenix_2.addEmsText("\n");
                }
            }
            // This cleanup runs only after an interrupt. An IOException skips it and ends the
            // thread through the catch block, which closes the socket and so its streams.
            out.close();
            in.close();
            emsSocket.close();
            if (emsSocket.isClosed()) {
                System.out.println("Verbindung wurde getrennt");
                talbenix_2.setLokalPortText("");
            } else {
                System.out.println("Fehler beim Verbindungsabbau: emsSocket.isClosed()="+emsSocket.isClosed());
                talbenix_2.setLokalPortText(""+emsSocket.getLocalPort());
            }
            emsSocket=null;
            out=null;
            in=null;
        } catch (IOException ex) {
            Logger.getLogger(talbenix_2.class
                    .getName()).log(Level.SEVERE, null, ex);
            try {
                if (emsSocket != null) {
                    emsSocket.close();
                }
            } catch (IOException e) {
                Logger.getLogger(emsThread.class.getName()).log(Level.SEVERE, null, e);
            }
        }
    }

    /**
     * Sends the typed message and echoes it to both text panes. A write error is only logged, and
     * the receive loop keeps running.
     */
    private void handleEmsMessage() {
        try {
            byte[] byteBuffer = talbenix_2.getTypedEmsMessage();
            out.write(byteBuffer);
            out.flush();
            talbenix_2.addCollectorText("...\n");
            talbenix_2.addEmsText((byte) 0x0b, byteBuffer);
            talbenix_2.addEmsText("\n");
        } catch (IOException ex) {
            Logger.getLogger(emsThread.class.getName()).log(Level.SEVERE, null, ex);
        }

    }


}
