package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

/**
 * What the typed interfaces of a program share: its files, arguments, user, working directory
 * and password.
 */
public interface IProgramInterface
{
	/** Sets the main program file. */
	void setFile(String filePath) throws SDKException;

	/** Adds a file after the main one. */
	void addFile(String filePath) throws SDKException;

	/** Gets the number of files. */
	int fileSize() throws SDKException;

	/** Gets the name of the main program file, or null. */
	String getFileName() throws SDKException;

	/** Gets the names of all files. */
	String[] getFileNames() throws SDKException;

	/** Gets the command line arguments. */
	String getArgs();

	/** Sets the command line arguments. */
	void setArgs(String args);

	/** Gets the user name that the program runs as. */
	String getUserName();

	/** Sets the user name that the program runs as. */
	void setUserName(String userName);

	/** Gets the working directory. */
	String getWorkingDir();

	/** Sets the working directory. */
	void setWorkingDir(String workingDir);

	/** Sets the password that the program runs with. */
	void setPassword(String password);

	/** Whether the password was set. */
	boolean isPasswordSet();

	/** Whether the password is not empty. */
	boolean isPasswordNotEmpty();
}
