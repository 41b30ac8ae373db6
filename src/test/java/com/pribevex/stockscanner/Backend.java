/*
 * Runs the backend server script once per JVM and gives every caller the same base URL. start is
 * synchronized and keeps the URL in url, so only the first call starts the process, and later
 * calls, such as the one in each AppTest.backend request, return at once. A non-empty
 * stockscanner.backend property set beforehand is used as the URL, and no process is started.
 */
package com.pribevex.stockscanner;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Starts the backend stand-in (stubs/backend/server.py) once per JVM on a free loopback port and
 * points the app at it through the "stockscanner.backend" setting.
 */
public final class Backend {

    private static String url;

    private Backend() {
    }

    public static synchronized String start() {
        if (url != null) {
            return url;
        }
        String given = System.getProperty("stockscanner.backend");
        if (given != null && !given.isEmpty()) {
            return url = given;
        }
        try {
            int port;
            // Port 0 lets the system pick a free port; the socket closes before the script binds
            // it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process process = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", String.valueOf(port))
                    .directory(new File(System.getProperty("user.dir")))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/backend.log"))
                    .start();
            // Stops the script when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Polls every 100 ms for up to 20 seconds until a connection to the port succeeds, and
            // fails early if the script has exited.
            long deadline = System.currentTimeMillis() + 20000;
            while (true) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (Exception e) {
                    if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                        throw new IllegalStateException("backend stand-in did not start, see target/backend.log");
                    }
                    Thread.sleep(100);
                }
            }
            url = "http://127.0.0.1:" + port;
            // Later calls and app code that read the property get this URL.
            System.setProperty("stockscanner.backend", url);
            return url;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
