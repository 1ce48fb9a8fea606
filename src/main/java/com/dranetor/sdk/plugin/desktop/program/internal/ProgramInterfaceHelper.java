package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.celib.encryption.Encryption;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * ProgramInterfaceHelper class is a helper for the concrete classes BinaryProgram, ScriptProgram
 * and JavaProgram which implement the interfaces IBinaryProgram, IScriptProgram and IJavaProgram.
 */

class ProgramInterfaceHelper
{

	///
	/// Reference to the wrapped info object
	///
	private IInfoObject m_object;

	/**
	 * Processing-info bag of the wrapped object, captured once at construction. Arguments, user,
	 * working directory and password are all kept here.
	 */
	private PropertyBag m_processBag;

	/// The files associated with the m_object, fetched on first use.
	private IFiles m_files;


	/**
	 * Index 0 holds the main program file; files added with addFile follow it.
	 */
	private static final int FILE_INDEX = 0;


	ProgramInterfaceHelper(IInfoObject object)
	{
		m_processBag = object.getProcessingInfo().properties();
		m_object = object;
	}


	/**
	 * Sets the mainProgram name.
	 *
	 * @param filePath - the name of the main file of the program.
	 */
	void setFile(String filePath) throws SDKException
	{
		ensureFiles();
		// The first file is added when the list is empty and replaced otherwise, so repeated calls
		// never grow the list.
		if ( m_files.size() == 0 ) {
			m_files.addFile(filePath, false);
		}
		else {
			m_files.replace(FILE_INDEX, filePath, false);
		}
	}


	int fileSize() throws SDKException
	{
		ensureFiles();
		return m_files.size();
	}


	void addFile(String filePath) throws SDKException
	{
		ensureFiles();
		m_files.addFile(filePath, false);
	}


	/**
	 * Gets the name of the main program.
	 *
	 * @throws com.dranetor.sdk.exception.SDKException if the files cannot be retrieved
	 * @return - String - the name of the main program, or null if there are no files.
	 */
	String getFileName() throws SDKException
	{
		ensureFiles();
		if ( m_files.size() > 0 ) {
			IFile file = (IFile)m_files.get(FILE_INDEX);
			return getFileName(file);
		}
		return null;
	}


	/**
	 * Gets the names of all files of the program.
	 *
	 * @throws com.dranetor.sdk.exception.SDKException if the files cannot be retrieved
	 * @return - String[] - the names of the program files.
	 */
	String[] getFileNames() throws SDKException
	{
		ensureFiles();

		// An empty file list gives an empty array, not null.
		String[] result = new String[m_files.size()];
		for ( int i = 0; i < m_files.size(); ++i ) {
			result[i] = getFileName((IFile)m_files.get(i));
		}

		return result;
	}


	/**
	 * Sets the command line arguments for the BinaryProgram
	 *
	 * @param newArgs String - command line arguments
	 */
	void setArgs(String newArgs)
	{
		m_processBag.setProperty(PropertyIDs.SI_ARGS, newArgs);
	}


	/**
	 * Retrieve the command line arguments for the BinaryProgram.
	 *
	 * @return String - command line arguments
	 */
	String getArgs()
	{
		return m_processBag.getString(PropertyIDs.SI_ARGS);
	}


	/**
	 * Get the login user name for the BinaryProgram.
	 *
	 * @return String - login user name
	 */
	String getUserName()
	{
		return m_processBag.getString(PropertyIDs.SI_USER);
	}


	/**
	 * Set the login user name which will be used to run the BinaryProgram.
	 *
	 * @param userName - the login user name
	 */
	void setUserName(String userName)
	{
		m_processBag.setProperty(PropertyIDs.SI_USER, userName);
	}


	/**
	 * Get the working directory for the BinaryProgram.
	 *
	 * @return String - working directory
	 */
	String getWorkingDir()
	{
		return m_processBag.getString(PropertyIDs.SI_WORKINGDIR);
	}


	/**
	 * Set the working directory which will be used to run the BinaryProgram.
	 *
	 * @param workingDir - the working directory
	 */
	void setWorkingDir(String workingDir)
	{
		m_processBag.setProperty(PropertyIDs.SI_WORKINGDIR, workingDir);
	}


	/**
	 * Set the user password which will be used to run the BinaryProgram.
	 *
	 * @param password - the user password
	 */
	void setPassword(String password)
	{
		// Uses the same flags value as the global password in Program.setPassword.
		m_processBag.addItem(PropertyIDs.SI_CRED_KEY, password, 25165824);
	}


	/**
	 * Set default values for the given property list.
	 * If the property was already set, this call does nothing.
	 * If not, the new value and flags are used.
	 *
	 * @param properties - the list of properties to initialize
	 * @param values - the default values if the property is not set
	 * @param flags - the flags to set
	 */
	void setDefaultValues(Integer[] properties, Object[] values, int[] flags)
	{
		// The three arrays are read by the same index, so values and flags must be at least as
		// long as properties. A property that already exists keeps both its value and its flags.
		for ( int i = 0; i < properties.length; i++ ) {
			Integer p = properties[i];
			Property prop = m_processBag.getItem(p);
			if ( prop == null ) {
				m_processBag.addItem(p, values[i], flags[i]);
			}
		}
	}


	/**
	 * Get the name of the given file.
	 * Will handle local and remote files.
	 * @param file  the file whose name is returned
	 */
	static String getFileName(IFile file)
	{
		// Any file that is not an ILocalFile is treated as remote; another IFile type fails the
		// cast.
		if ( file instanceof ILocalFile ) {
			ILocalFile localFile = (ILocalFile)file;
			return localFile.getFile().getName();
		}
		IRemoteFile remoteFile = (IRemoteFile)file;
		return remoteFile.getName();
	}


	/**
	 * Return whether the password property is set or not.
	 */
	boolean isPasswordSet()
	{
		Property prop = m_processBag.getItem(PropertyIDs.SI_CRED_KEY);
		return (prop != null);
	}


	/**
	 * Determines if the password set for this program is not the empty string.
	 *
	 * @return true if the password is non empty.
	 */
	boolean isPasswordNotEmpty()
	{
		boolean result = false;
		Property prop = m_processBag.getItem(PropertyIDs.SI_CRED_KEY);
		Encryption encrypter = m_processBag.getEncrypter();
		// Decrypted before the empty-string test. An absent property yields false.
		if ( prop != null && !"".equals(encrypter.decrypt((String)prop.getValue())) ) {
			result = true;
		}
		return result;
	}


	private void ensureFiles() throws SDKException
	{
		// Fetched once and cached, so every change made through this helper goes to the same
		// IFiles instance.
		if ( m_files == null ) {
			m_files = m_object.getFiles();
		}
	}

}
