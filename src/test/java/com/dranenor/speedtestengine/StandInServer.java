package com.dranenor.speedtestengine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts the stand-in server (stubs/server/server.py) on a free localhost port for one test. */
public final class StandInServer implements AutoCloseable {
    private final Process process;
    private final int port;
    private final File stateDir;

    private StandInServer(Process process, int port, File stateDir) {
        this.process = process;
        this.port = port;
        this.stateDir = stateDir;
    }

    public static StandInServer start() throws IOException {
        // The basedir system property, or else the working directory, locates the script.
        File base = new File(System.getProperty("basedir", "."));
        File script = new File(base, "stubs/server/server.py");
        File stateDir = Files.createTempDirectory("standin-state").toFile();
        Process process = new ProcessBuilder("python3", script.getAbsolutePath(), "--port", "0",
                "--state-dir", stateDir.getAbsolutePath())
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("listening on 127.0.0.1:")) {
            process.destroy();
            throw new IOException("stand-in server did not start: " + line);
        }
        return new StandInServer(process, Integer.parseInt(line.substring(line.lastIndexOf(':') + 1).trim()), stateDir);
    }

    public int port() {
        return port;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port + path;
    }

    /** A file the server keeps what it was sent in (results.jsonl, ...). */
    public File stateFile(String name) {
        return new File(stateDir, name);
    }

    @Override
    public void close() {
        // Ends the child process; the tests reach this through try-with-resources.
        process.destroy();
    }
}
