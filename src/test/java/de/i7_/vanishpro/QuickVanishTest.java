/*
 * Runs scripted sessions through StandInServer and checks its printed transcript for the vanish
 * command. Each test feeds commands such as join, move, quit, kick, stop and "Name: /cmd" lines,
 * then asserts that exact runs of consecutive output lines appear. A run only matches if its lines
 * are printed in that order with nothing in between, so the order of effects is part of each test.
 */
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

	/**
	 * Message prefix shared by the expected chat lines below.
	 */
	private static final String VANISH = "§bVanish §8┃ §3";

	// what the stand-in server prints for this input
	private static String run(String input) throws Exception {
		// UTF-8 on both the writer and the decoder keeps §, ┃ and other non-ASCII text intact for
		// the comparisons.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new StandInServer(new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(input)));
		return out.toString("UTF-8");
	}

	@Test
	public void vpTakesThePlayerIntoVanishAndBackWhereTheyEntered() throws Exception {
		// Steve moves to 7 8 9 while vanished, yet the second /vp puts him back at 0 64 0, the
		// spot where he entered.
		String out = run("join Steve\njoin Alex\njoin Olga op\nSteve: /vp\nmove Steve 7 8 9\nSteve: /vp");
		// The expected run has no hide line for Olga, so the op keeps seeing Steve while Alex does
		// not.
		assertTrue(out.contains("[Steve] plays in SPECTATOR\n[Alex] no longer sees Steve\n[Steve] " + VANISH
				+ "Du hast den §eSpectator-Mode §3betreten\n[Steve] hears CLICK\n"));
		// On leaving, every online player, Steve included, gets a show line for Steve, in join
		// order.
		assertTrue(out.contains("[Steve] is at 0.0 64.0 0.0\n[Steve] plays in SURVIVAL\n[Steve] sees Steve\n"
				+ "[Alex] sees Steve\n[Olga] sees Steve\n[Steve] " + VANISH
				+ "Du hast den §eSpectator-Mode §3verlassen\n[Steve] hears CLICK\n"));
	}

	@Test
	public void vpNameTogglesTheTargetForAnOpAndForTheConsole() throws Exception {
		// Olga vanishes Steve, the console brings him back to 0 64 0, the console vanishes him
		// again, and Olga brings him back.
		String out = run("join Steve\njoin Olga op\nOlga: /vp Steve\nmove Steve 7 8 9\n/vp Steve\n/vp Steve\nOlga: /vp Steve");
		String entered = VANISH + "Der Spieler hat den §eSpectator-Mode§3 betreten\n";
		String left = VANISH + "Der Spieler hat den §eSpectator-Mode §3verlassen\n";
		// The sender hears CLICK before the target does.
		assertTrue(out.contains("[Olga] " + entered + "[Olga] hears CLICK\n[Steve] hears CLICK\n[Steve] " + VANISH
				+ "Du wurdest in"));
		assertTrue(out.contains("[Steve] is at 0.0 64.0 0.0\n[Steve] plays in SURVIVAL\n[Steve] sees Steve\n"
				+ "[Olga] sees Steve\n[console] " + left + "[Steve] hears CLICK\n[Steve] " + VANISH
				+ "Du wurdest aus"));
		assertTrue(out.contains("[console] " + entered + "[Steve] hears CLICK\n"));
		assertTrue(out.contains("[Olga] " + left + "[Olga] hears CLICK\n[Steve] hears CLICK\n"));
	}

	@Test
	public void vpRefusesWithAMessage() throws Exception {
		// Alex is not an op and is refused, Olga and the console name someone offline, the console
		// gets the usage line for two arguments, and a bare /vp from the console gets a different
		// refusal.
		String out = run("join Steve\njoin Alex\njoin Olga op\nAlex: /vp Steve\nOlga: /vp Nobody\n/vp Nobody\n/vp a b\n/vp");
		assertTrue(out.contains("Rechte dazu!\n[Alex] hears VILLAGER_NO"));
		// No refused attempt may switch anyone into spectator mode.
		assertFalse(out.contains("SPECTATOR"));
		// Olga's refusal ends with her VILLAGER_NO, and the console's own reply follows directly.
		assertTrue(out.contains("nicht online\n[Olga] hears VILLAGER_NO\n[console] " + VANISH + "Dieser"));
		assertTrue(out.contains("[console] " + VANISH + "Nutze: §e/v [player]\n"));
		assertTrue(out.contains("[console] " + VANISH + "Diese Operation kann nur"));
	}

	@Test
	public void aJoiningPlayerSeesAllButTheVanished() throws Exception {
		// Bob joins after Steve vanished, so he gets a hide line for Steve and a show line for
		// Alex.
		assertTrue(run("join Steve\njoin Alex\nSteve: /vp\njoin Bob")
				.contains("[Bob] no longer sees Steve\n[Bob] sees Alex\n"));
	}

	@Test
	public void aVanishedPlayerWhoQuitsOrIsKickedIsRestoredFirst() throws Exception {
		// Each vanished player is restored before leaving, with the teleport back, the mode reset
		// and the show lines.
		String out = run("join Steve\njoin Alex\njoin Bob\nSteve: /vp\nAlex: /vp\nmove Steve 7 8 9\nmove Alex 7 8 9\nquit Steve\nkick Alex");
		assertTrue(out.contains("[Steve] is at 0.0 64.0 0.0\n[Steve] plays in SURVIVAL\n[Steve] sees Steve\n"
				+ "[Alex] sees Steve\n[Bob] sees Steve\n"));
		// Steve has already quit, so only Alex and Bob get show lines, and endsWith proves that
		// nothing is printed after the kick's restore.
		assertTrue(out.endsWith("[Alex] is at 0.0 64.0 0.0\n[Alex] plays in SURVIVAL\n[Alex] sees Alex\n[Bob] sees Alex\n"));
	}

	@Test
	public void theDisableRestoresEveryVanishedPlayer() throws Exception {
		// stop ends the input loop and triggers onDisable while both players are still online.
		String out = run("join Steve\njoin Alex\nSteve: /vp\nAlex: /vp\nstop");
		assertTrue(out.contains("[Steve] plays in SURVIVAL\n[Steve] sees Steve\n[Alex] sees Steve\n"));
		assertTrue(out.contains("[Alex] plays in SURVIVAL\n[Steve] sees Alex\n[Alex] sees Alex\n"));
	}

	@Test
	public void vAndQvAreTheSameCommand() throws Exception {
		// Both aliases reach the same toggle: /v vanishes Steve and /qv brings him back.
		String out = run("join Steve\nSteve: /v\nSteve: /qv");
		assertTrue(out.contains("[Steve] plays in SPECTATOR\n"));
		assertTrue(out.contains("[Steve] plays in SURVIVAL\n"));
	}
}
