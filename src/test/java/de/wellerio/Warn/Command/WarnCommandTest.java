/*
 * Runs the plugin end to end through the stub server. Each run feeds command lines on standard
 * input, captures standard output and checks that every expected message appears as a whole line.
 * The config file is deleted before and after each test, so saved warnings carry over only between
 * runs inside one test.
 */
package de.wellerio.Warn.Command;

import static org.junit.Assert.*;

import de.wellerio.Warn.main.Warn;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WarnCommandTest {

	private static final String P = "§8[§cWarn§8] ";

	@Before
	@After
	public void clear() {
		Warn.config.delete();
	}

	private void run(String input, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Each call starts a new server with Alice and Bob online, and enabling the plugin reloads
		// cfg from the file any earlier run saved.
		Server.main(new String[] { "Alice", "Bob" });
		for (String line : lines) {
			assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains(line + "\n"));
		}
	}

	@Test
	public void thirdWarningBans() throws Exception {
		run("warnen Bob spam in chat\nwarnen Bob fluchen\n", "[Alice] " + P + "§cBob §9wurde verwarnt Grund : fluchen");
		// Counts on the two warnings the first run saved. The third warning bans Bob and issues a
		// zeitban command, which the stub server reports as unknown.
		run("warns Bob\nwarnen Bob griefing\n", "[Console] " + P + "§cBob§9 wurde verwarnt mit den Gründen : 1.) spam in chat 2.) fluchen",
				"[Bob] " + P + "§cBob §9 wurde für 5 Tage vom Server Gesperrt Grund : griefing",
				"[Console] Unknown command: zeitban Bob 5 Tag 3 Warnungen§8(§c griefing§8)");
		assertEquals("{Warns=0}", YamlConfiguration.loadConfiguration(Warn.config).get("Warn.Bob").toString());
	}

	@Test
	public void ownWarns() throws Exception {
		run("warnen Bob spam\nBob: warns\nAlice: warns\nwarnen\n", "[Bob] " + P + "§9Du wurdest verwarnt mit dem Grund : spam",
				"[Alice] " + P + "§9Du wurdest noch nicht verwarnt!", P + "§aPlugin made by examplemaker!");
	}

	@Test
	public void refusals() throws Exception {
		run("warnen Bob\nBob: warnen Alice x\nwarnen Carl spam\nwarns Bob Carl\n", P + "§cGib einen Grund an!",
				"[Bob] " + P + "§cDu hast keine Rechte!", P + "§cCarl §cist nicht online!", P + "§cZu viel Argumente!");
		assertFalse(Warn.config.exists());
	}
}
