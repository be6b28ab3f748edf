/*
 * Stand-in for the EMS-bus gateway device, which can't be had here; it is not part of the program.
 * Start it as `java stubs/EmsGateway.java [port]` (port 7950 when none is given). It listens on the
 * loopback address only and takes one connection of the program at a time. Each line of hex bytes
 * typed on standard input (e.g. "88 00 18 00 01 02 03 04 05 AA") goes to the program as those raw
 * bytes in one write; each chunk of bytes received from the program is printed as hex on a line.
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class EmsGateway {

    private static volatile OutputStream program;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7950;
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress());
        System.out.println("Gateway stand-in listening on 127.0.0.1:" + port);
        Thread typing = new Thread(EmsGateway::sendTypedLines);
        typing.setDaemon(true);
        typing.start();
        while (true) {
            try (Socket socket = server.accept()) {
                System.out.println("Program connected from port " + socket.getPort());
                program = socket.getOutputStream();
                InputStream in = socket.getInputStream();
                byte[] chunk = new byte[255];
                int length;
                while ((length = in.read(chunk)) > 0) {
                    StringBuilder line = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        line.append(String.format("%02X ", chunk[i]));
                    }
                    System.out.println(line.toString().trim());
                }
            } catch (IOException e) {
                System.out.println("Connection error: " + e.getMessage());
            }
            program = null;
            System.out.println("Program closed the connection");
        }
    }

    private static void sendTypedLines() {
        BufferedReader typed = new BufferedReader(new InputStreamReader(System.in));
        try {
            String line;
            while ((line = typed.readLine()) != null) {
                if (line.isBlank()) {
                    continue;
                }
                String[] tokens = line.trim().split("\\s+");
                byte[] frame = new byte[tokens.length];
                try {
                    for (int i = 0; i < tokens.length; i++) {
                        frame[i] = (byte) Integer.parseInt(tokens[i], 16);
                    }
                } catch (NumberFormatException e) {
                    System.out.println("Not hex: " + line);
                    continue;
                }
                OutputStream out = program;
                if (out == null) {
                    System.out.println("No program connected");
                    continue;
                }
                try {
                    out.write(frame);
                    out.flush();
                } catch (IOException e) {
                    System.out.println("Sending failed: " + e.getMessage());
                }
            }
        } catch (IOException e) {
            System.out.println("Standard input failed: " + e.getMessage());
        }
    }
}
