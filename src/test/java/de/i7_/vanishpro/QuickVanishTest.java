package de.i7_.vanishpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

import standin.StandInServer;

public class QuickVanishTest {

	private static final String VANISH = "§bVanish §8┃ §3";

	// plays the lines in the stand-in server, which loads the plugin from plugin.yml, and returns what it prints
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new StandInServer(new PrintStream(out, true, "UTF-8"))
				.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	@Test
	public void vpTakesThePlayerIntoVanishAndBackWhereTheyEntered() throws Exception {
		String out = run("join Steve", "join Alex", "join Olga op", "move Steve 1 2 3", "Steve: /vp",
				"move Steve 7 8 9", "Steve: /vp");
		assertTrue(out.contains("[Steve] plays in SPECTATOR\n[Alex] no longer sees Steve\n[Steve] " + VANISH
				+ "Du hast den §eSpectator-Mode §3betreten\n[Steve] hears CLICK\n"));
		assertTrue(out.contains("[Steve] is at 1.0 2.0 3.0\n[Steve] plays in SURVIVAL\n[Steve] sees Steve\n"
				+ "[Alex] sees Steve\n[Olga] sees Steve\n[Steve] " + VANISH
				+ "Du hast den §eSpectator-Mode §3verlassen\n[Steve] hears CLICK\n"));
	}
}
