/*
 * Runs the Welcome plug-in on the stub server inside the test, capturing standard output so the
 * printed chat and the plug-in's YAML files can be compared with expected text.
 */
package net.lanvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class WelcomePluginTest {
	private static final String PLAYERS = "This_Plugin_Will_Not_Welcome_The_Players_In_This_File_Okay.yml";
	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() {
		// The folder is made first because listFiles returns null for a missing folder, and
		// emptying it keeps files from earlier tests out of each run.
		new File("plugins/Welcome").mkdirs();
		for (File file : new File("plugins/Welcome").listFiles()) {
			file.delete();
		}
		System.setOut(new PrintStream(out));
	}

	// Returns the chat so far, without the join lines.
	private String start(String... names) throws Exception {
		Server server = new Server();
		server.enable(getClass().getClassLoader());
		for (String name : names) {
			server.join(name);
		}
		// Waits for the delayed greetings to finish, so that out holds them before it is read.
		server.getScheduler().shutdown();
		return out.toString().replaceAll(".* joined the game\n", "");
	}

	private String file(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get("plugins/Welcome", name)));
	}

	private void write(String name, String text) throws Exception {
		Files.write(Paths.get("plugins/Welcome", name), text.getBytes());
	}

	@Test
	public void enable() throws Exception {
		start();
		// Expects eight default messages, with the first and last fixed, and a delay of 160 ticks,
		// which is 8 s on the stub scheduler.
		assertTrue(file("config.yml").matches("messages:\n- welcome dude!\n(- .*\n){6}- Welcome %s!\ntimeInTicks: 160\n"));
		assertEquals("players: []\n", file(PLAYERS));
	}

	@Test(expected = RuntimeException.class)
	public void enableMalformed() throws Exception {
		write(PLAYERS, "players: [");
		start("Alex");
	}

	@Test
	public void greet() throws Exception {
		write("config.yml", "messages: ['%p %l %n %s']\ntimeInTicks: 1");
		// Alex joins an empty server, so only the two later joins are greeted; for Steve123 the
		// four placeholders give Steve123, steve123, Steve and Ste.
		assertEquals("<Alex> Bob bob Bob Bob\n<Alex> Steve123 steve123 Steve Ste\n<Bob> Steve123 steve123 Steve Ste\n",
				start("Alex", "Bob", "Steve123"));
	}

	@Test
	public void remember() throws Exception {
		write(PLAYERS, "players: [12345]");
		write("config.yml", "messages: ['hi %p']\ntimeInTicks: 1");
		start("Alex", "12345", "Bob");
		// out is not reset between runs, so this is the chat of both runs, and the second run adds
		// no lines.
		assertEquals("<Alex> hi Bob\n<12345> hi Bob\n", start("Alex", "Bob"));
	}
}
