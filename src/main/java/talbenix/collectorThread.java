package talbenix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads one greeting line and then ten more lines from the collector, echoing each to standard
 * output.
 */
public class collectorThread implements Runnable {
    @Override
    public void run() {
        try {
            int loop;

            Socket collectorSocket = null;
            PrintWriter out = null;
            BufferedReader in = null;
            
            // Try to open connection to Collector
            try {
                collectorSocket = new Socket(talbenix_2.getCollectorIp(), talbenix_2.getCollectorPort());
                out = new PrintWriter(collectorSocket.getOutputStream(), true);
                in = new BufferedReader(new InputStreamReader(collectorSocket.getInputStream()));
            } catch (IOException e) {
                // Collector is not available so quit whilst you are ahead
                return;
            }

            // Initial response from the collector
            System.out.println(in.readLine());

            // Read the next ten lines from the collector
            loop = 0;
            // Exactly ten lines are read whatever they contain; once the collector closes the
            // stream, readLine returns null, which prints as "null".
            while (loop < 10) {
                System.out.println(in.readLine() + "\n");
                loop++;
            }
            out.close();
            in.close();
            collectorSocket.close();
        } catch (IOException ex) {
            Logger.getLogger(talbenix_2.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
}
