/*
 * Checks the desktop program plug-in against a store folder in a temporary directory. load writes
 * object 1 as a properties file and reads it back through logon and query, while make builds an
 * object straight from ProgramFactory with nothing stored. The tests cover the factory, the prog
 * id, the mapping from program type to typed interface, and the typed interface's files and
 * settings. They also cover the result read from the first file and the global settings of an
 * object whose parent ID is 27.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import static org.junit.Assert.*;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IBinaryProgram;
import com.dranetor.sdk.plugin.desktop.program.IJavaProgram;
import com.dranetor.sdk.plugin.desktop.program.IProgramInterface;
import com.dranetor.sdk.plugin.desktop.program.IScriptProgram;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgramTest
{
	/**
	 * A fresh folder for each test, so every load starts from an empty store.
	 */
	@Rule
	public TemporaryFolder m_dir = new TemporaryFolder();

	/** Writes object 1 of the given properties, with a result file out.txt, and reads it as the host does. */
	private Program load(String... lines) throws Exception
	{
		File dir = m_dir.getRoot();
		// The token t must be listed here, because logonWithToken("t") checks it against this
		// file.
		Files.writeString(new File(dir, "tokens").toPath(), "t\n");
		Files.writeString(new File(dir, "out.txt").toPath(), "hello");
		Files.write(new File(dir, "1.properties").toPath(), Arrays.asList(lines));
		// Set before logon, because the session manager reads the store location when it logs on.
		System.setProperty("infostore.dir", dir.getPath());
		IInfoStore store = (IInfoStore)CrystalEnterprise.getSessionMgr().logonWithToken("t").getService("InfoStore");
		// The store reads only the SI_ID='N' form of a query; object 1 is the file 1.properties.
		return (Program)store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID='1'").get(0);
	}

	private static Program make() throws Exception
	{
		Program program = (Program)new ProgramFactory().makePlugin("desktop");
		program.initialize(null, null, new ObjectID_Ex(2), (short)0);
		return program;
	}

	@Test
	public void factoryMakesTheDesktopPluginOnly() throws Exception
	{
		assertTrue(new ProgramFactory().makePlugin("desktop") instanceof Program);
		assertEquals("Program", new ProgramFactory().getLocalizedName(Locale.GERMAN));
		try {
			new ProgramFactory().makePlugin("web");
			fail();
		}
		catch ( SDKException.PluginNotFound e ) {
			// The message names the prog id built from CrystalEnterprise.Program and the requested
			// kind, here web.
			assertTrue(e.getMessage().contains("CrystalEnterprise.Program.web"));
		}
	}

	@Test
	public void initializeSetsTheProgIdOverAStoredOne() throws Exception
	{
		// The stored Other is overwritten when the object is initialized after loading, and the id
		// 1 comes from the queried SI_ID.
		Program program = load("SI_PROGID_MACHINE=Other");
		assertEquals("CrystalEnterprise.Program", program.properties().getString(PropertyIDs.SI_PROGID_MACHINE));
		assertEquals(1, program.properties().getInt(PropertyIDs.SI_ID));
	}

	@Test
	public void typeGivesTheTypedInterface() throws Exception
	{
		Program program = make();
		try {
			// Before any type is set this throws Unexpected, while a stored type outside 1 to 3
			// gives UnexpectedValue further down.
			program.getProgramInterface();
			fail();
		}
		catch ( SDKException.Unexpected e ) {
		}
		Class[] types = { IBinaryProgram.class, IJavaProgram.class, IScriptProgram.class };
		// Types map in order, 1 to IBinaryProgram, 2 to IJavaProgram and 3 to IScriptProgram, so
		// types[type - 1] picks the expected one. 0 and 4 fall outside and are rejected.
		for ( int type = 1; type <= 3; type++ ) {
			program.setProgramType(type);
			assertEquals(type, program.getProgramType());
			assertTrue(types[type - 1].isInstance(program.getProgramInterface()));
		}
		for ( int type : new int[] { 0, 4 } ) {
			try {
				program.setProgramType(type);
				fail();
			}
			catch ( IllegalArgumentException e ) {
			}
		}
		try {
			// A stored type of 4 never passes through setProgramType, so the error only shows when
			// the interface is asked for.
			load("SI_PROCESSINFO.SI_TYPE=4").getProgramInterface();
			fail();
		}
		catch ( SDKException.UnexpectedValue e ) {
		}
	}

	@Test
	public void typedInterfaceConfiguresTheProgram() throws Exception
	{
		// Type 1, args -x and the single file out.txt are stored, but no user or working
		// directory, so those read as the empty defaults.
		Program program = load("SI_PROCESSINFO.SI_TYPE=1", "SI_PROCESSINFO.SI_ARGS=-x", "SI_FILES=out.txt");
		IProgramInterface typed = (IProgramInterface)program.getProgramInterface();
		assertEquals("out.txt", typed.getFileName());
		assertEquals("-x", typed.getArgs());
		assertEquals("", typed.getUserName());
		assertEquals("", typed.getWorkingDir());
		typed.setFile("/a/b.exe");
		typed.setFile("/a/c.exe");
		typed.addFile("/a/d.txt");
		// c.exe replaced b.exe and d.txt was appended; the names come back without their
		// directories.
		assertArrayEquals(new String[] { "c.exe", "d.txt" }, typed.getFileNames());
		typed.setArgs("-y");
		typed.setUserName("u");
		typed.setWorkingDir("/w");
		// Getting the interface again checks that the new values were stored on the object, not
		// just held by the first interface.
		typed = (IProgramInterface)program.getProgramInterface();
		assertEquals(2, typed.fileSize());
		assertEquals("-y u /w", typed.getArgs() + " " + typed.getUserName() + " " + typed.getWorkingDir());
		assertFalse(typed.isPasswordSet());
		typed.setPassword("");
		assertTrue(typed.isPasswordSet());
		assertFalse(typed.isPasswordNotEmpty());
		typed.setPassword("pw");
		assertTrue(typed.isPasswordNotEmpty());
		// The password is kept in the processing info under SI_CRED_KEY in a form other than the
		// plain text.
		assertNotEquals("pw", program.getProcessingInfo().properties().getString(PropertyIDs.SI_CRED_KEY));
	}

	@Test
	public void resultIsReadFromTheFirstFile() throws Exception
	{
		Program program = load("SI_FILES=out.txt");
		// hello is five bytes, hence the length 5.
		assertEquals("hello", new String(program.getResultByteStream()));
		assertEquals(5, program.getResultLength());
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		program.writeResult(os);
		assertEquals("hello", os.toString());
		assertEquals("text/plain", program.getResultMIMEType());
	}

	@Test
	public void globalSettingsLiveOnTheParent27Object() throws Exception
	{
		// The text "5, 6" is parsed into the Integer set {5, 6}; personal categories are not
		// stored and come back empty.
		Program global = load("SI_PARENTID=27", "SI_CORPORATE_CATEGORIES=5, 6");
		// Setting each flag true and then false shows the getters follow the setters and not a
		// fixed default.
		for ( boolean flag : new boolean[] { true, false } ) {
			global.setRunBinaryAndScriptAllowed(flag);
			global.setRunJavaAllowed(flag);
			global.setJavaImpersonationUsed(flag);
			global.setGlobalCredentialsEnabled(flag);
			assertEquals(flag, global.isRunBinaryAndScriptAllowed());
			assertEquals(flag, global.isRunJavaAllowed());
			assertEquals(flag, global.isJavaImpersonationUsed());
			assertEquals(flag, global.isGlobalCredentialsEnabled());
		}
		try {
			// No user name is stored on the global object, and unlike the typed interface it gives
			// no empty default but throws PropertyNotFound.
			global.getUserName();
			fail();
		}
		catch ( SDKException.PropertyNotFound e ) {
		}
		global.setUserName("admin");
		assertEquals("admin", global.getUserName());
		assertFalse(global.isPasswordSet());
		global.setPassword("");
		assertTrue(global.isPasswordSet());
		assertFalse(global.isPasswordNotEmpty());
		global.setPassword("pw");
		assertTrue(global.isPasswordNotEmpty());
		assertEquals(Set.of(5, 6), global.getCorporateCategories());
		assertTrue(global.getPersonalCategories().isEmpty());
		try {
			// make() gives an object with no stored parent ID, so it is not the global object and
			// setPassword throws UnexpectedValue.
			make().setPassword("pw");
			fail();
		}
		catch ( SDKException.UnexpectedValue e ) {
		}
	}
}
