/*
 * Each public method forwards to a ProgramInterfaceHelper built over the program object, so the
 * typed interface of a binary, java or script program reads and writes that object's stored values
 * instead of fields of its own. initialize must run before any other member, because m_helper
 * stays null until then.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.program.IProgramInterface;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Base of BinaryProgram, ScriptProgram and JavaProgram: each member delegates to a
 * ProgramInterfaceHelper over the program object.
 */
abstract class ProgramInterface implements IProgramInterface
{
	/**
	 * Null until initialize runs; every public method dereferences it.
	 */
	private ProgramInterfaceHelper m_helper;

	/**
	 * Binds this interface to the object; args, user name and working directory not yet stored
	 * get an empty default.
	 */
	void initialize(IInfoObject object)
	{
		m_helper = new ProgramInterfaceHelper(object);
		// The three arrays are parallel, one entry per property id. The defaults apply only where
		// nothing is stored: in ProgramTest a stored SI_ARGS of -x stays -x, while the unstored
		// user name and working directory read as empty strings.
		m_helper.setDefaultValues(new Integer[] { PropertyIDs.SI_ARGS, PropertyIDs.SI_USER, PropertyIDs.SI_WORKINGDIR },
		                          new Object[] { "", "", "" }, new int[3]);
	}

	/**
	 * As ProgramTest shows, a second setFile replaces the main file instead of adding one, and
	 * addFile appends after it.
	 */
	public void setFile(String filePath) throws SDKException
	{
		m_helper.setFile(filePath);
	}

	public void addFile(String filePath) throws SDKException
	{
		m_helper.addFile(filePath);
	}

	public int fileSize() throws SDKException
	{
		return m_helper.fileSize();
	}

	public String getFileName() throws SDKException
	{
		return m_helper.getFileName();
	}

	public String[] getFileNames() throws SDKException
	{
		return m_helper.getFileNames();
	}

	public String getArgs()
	{
		return m_helper.getArgs();
	}

	public void setArgs(String args)
	{
		m_helper.setArgs(args);
	}

	public String getUserName()
	{
		return m_helper.getUserName();
	}

	public void setUserName(String userName)
	{
		m_helper.setUserName(userName);
	}

	public String getWorkingDir()
	{
		return m_helper.getWorkingDir();
	}

	public void setWorkingDir(String workingDir)
	{
		m_helper.setWorkingDir(workingDir);
	}

	public void setPassword(String password)
	{
		m_helper.setPassword(password);
	}

	/**
	 * An empty password counts as set but not as non-empty, as ProgramTest checks.
	 */
	public boolean isPasswordSet()
	{
		return m_helper.isPasswordSet();
	}

	public boolean isPasswordNotEmpty()
	{
		return m_helper.isPasswordNotEmpty();
	}
}
