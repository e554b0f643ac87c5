/*
 * Runs the stub server's main against a plugin folder under target/test-classes, capturing
 * standard output, and checks the printed door states, effects, update notice and region-denied
 * paths.
 */
package me.melrora.irondooropener;

import static org.junit.Assert.*;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class IronDoorOpenerTest {
    String run(String plugins) throws Exception {
        var out = new ByteArrayOutputStream();
        // Output is redirected and not restored, so each run reads only its own fresh buffer.
        System.setOut(new PrintStream(out));
        Server.main(new String[] {"target/test-classes/" + plugins});
        return out.toString();
    }

    @Test public void doorsAndUpdateCheck() throws Exception {
        assertTrue(run("update").contains("Metrics started\ndoor open: false\nDOOR_TOGGLE\ndoor open: true\nDOOR_TOGGLE\ndoor open: false\n"
                + "\u00a7aAn update for IronDoorOpener is available: IronDoorOpener v2"));
        // These static region flags stay set for every later run in this test.
        ApplicableRegionSet.build = false;
        assertTrue(run("empty").contains("false\ndoor open: false\n\u00a7c[ERROR] Could not find a plugin"));
        ApplicableRegionSet.use = true;
        assertTrue(run("empty").contains("true"));
    }
}
