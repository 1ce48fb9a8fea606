/*
 * Runs ProgramWrapper as a separate java process, with a store folder holding object 7, a java
 * program with args -x, and checks its exit code and combined output. Ex and Base are the user
 * programs it loads by class name: Ex prints the object ID, the arguments, the type and the stored
 * args, and Base prints only the arguments. The wrapper takes the logon token, the object ID and
 * the class name, then the program's own arguments.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import static org.junit.Assert.*;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.plugin.desktop.program.IProgramBase;
import com.dranetor.sdk.plugin.desktop.program.IProgramBaseEx;
import com.dranetor.sdk.plugin.desktop.program.IProgramInterface;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgramWrapperTest
{
	/** A user program run with its object. */
	public static class Ex implements IProgramBaseEx
	{
		public void run(IEnterpriseSession session, IInfoStore infoStore, IInfoObject object, String id, String[] args) throws SDKException
		{
			IProgram program = (IProgram)object;
			System.out.println(id + " " + Arrays.toString(args) + " " + program.getProgramType() + " "
			                   + ((IProgramInterface)program.getProgramInterface()).getArgs());
		}
	}

	/** A user program run with its arguments. */
	public static class Base implements IProgramBase
	{
		public void run(IEnterpriseSession session, IInfoStore infoStore, String[] args)
		{
			System.out.println("base " + Arrays.toString(args));
		}
	}

	@Rule
	public TemporaryFolder m_dir = new TemporaryFolder();

	/** Runs ProgramWrapper in its own JVM on a store holding object 7; gives its exit code, a space and its output. */
	private String wrapper(String... args) throws Exception
	{
		File dir = m_dir.getRoot();
		Files.writeString(new File(dir, "tokens").toPath(), "t\n");
		Files.writeString(new File(dir, "7.properties").toPath(), "SI_PROCESSINFO.SI_TYPE=2\nSI_PROCESSINFO.SI_ARGS=-x\n");
		// The child uses the same java binary and class path, so it can load Ex and Base by name,
		// and it reads the store location from infostore.dir.
		List command = new ArrayList(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
		    "-Dinfostore.dir=" + dir, "-cp", System.getProperty("java.class.path"), ProgramWrapper.class.getName()));
		command.addAll(Arrays.asList(args));
		// Merging stderr into the output means messages printed to either stream are compared.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		// Gives text such as "0 7 [a, b] 2 -x" plus a newline, which callers trim.
		return process.waitFor() + " " + output;
	}

	@Test
	public void extendedProgramRunsWithItsObject() throws Exception
	{
		// Ex prints the ID 7, the arguments [a, b], type 2 from SI_TYPE=2 and the stored args -x.
		assertEquals("0 7 [a, b] 2 -x", wrapper("t", "7", Ex.class.getName(), "a", "b").trim());
	}

	@Test
	public void baseProgramRunsWithItsArguments() throws Exception
	{
		assertEquals("0 base [a]", wrapper("t", "7", Base.class.getName(), "a").trim());
	}

	@Test
	public void errorsPrintTheirMessageAndExit1() throws Exception
	{
		String ex = Ex.class.getName();
		// Each case is the expected start of the message followed by the wrapper's arguments: too
		// few arguments, an unknown class, a class implementing neither program interface, a token
		// not in the tokens file, an ID that is not a plain number, and an ID with no stored
		// object.
		String[][] cases = {
			{ "Internal error.", "t", "7" },
			{ "Could not instantiate no.Such", "t", "7", "no.Such" },
			{ "Program does not implement correct interface.", "t", "7", "java.lang.String" },
			{ "Could not log on with token.", "x", "7", ex },
			{ "Error retrieving program infoobject.", "t", "7 OR 1=1", ex },
			{ "Error retrieving program infoobject.", "t", "8", ex },
		};
		for ( String[] c : cases ) {
			String output = wrapper(Arrays.copyOfRange(c, 1, c.length));
			// Every case must exit with 1, and the output doubles as the assertion message so a
			// failing case shows what was printed.
			assertTrue(output, output.startsWith("1 " + c[0]));
		}
	}
}
