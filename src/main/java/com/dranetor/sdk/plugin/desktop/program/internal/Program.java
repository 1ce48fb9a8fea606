package com.dranetor.sdk.plugin.desktop.program.internal;

import com.businessobjects.foundation.logging.ILogger;
import com.businessobjects.foundation.logging.LoggerManager;
import com.dranetor.celib.encryption.Encryption;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.plugin.desktop.program.IProgramGlobal;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.OutputStream;
import java.util.Set;

/**
 * Plugin object for program infoobjects. One class serves both a single program (type, result
 * file) and the global settings object. The global getters and setters that go through
 * getGlobalOption, setGlobalOption or setPassword reject any object whose parent ID is not 27.
 */
class Program extends AbstractSchedulableObject implements IProgram, IProgramGlobal
{
	/** Logger for trace and error messages */
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.program.internal.Program");
	/**
	 * Results are always read from the first entry of the object's file list.
	 */
	private static final int RESULT_FILE_INDEX = 0;

	/**
	 * Initializes the object and sets SI_PROGID_MACHINE to the Program prog id.
	 */
	public void initialize(
	    ISecuritySession sess,
	    IInfoObjects objects,
	    ObjectID_Ex idex,
	    short view)
	    throws SDKException
	{
		super.initialize(sess, objects, idex, view);

		// The prog id is set on every initialize, whatever the object carried before.
		setProperty(PropertyIDs.SI_PROGID_MACHINE, "CrystalEnterprise.Program");
	}

	/**
	 * Get the appropriate interface for this Program.  You must cast
	 * the object to the appropriate type of IProgram.
	 *
	 * @return The program's extended interface.
	 * @throws SDKException
	 */
	public Object getProgramInterface() throws SDKException
	{
		// Maps SI_TYPE to a wrapper: 1 binary, 2 java, 3 script. 0 means the type was never set,
		// and any other value is reported as an unexpected SI_TYPE. Each call builds a new wrapper
		// bound to this object, so nothing is shared between calls.
		int type = getProgramType();

		switch ( type ) {
			case 0:
				// uninitialized program type
				throw new SDKException.Unexpected();
			case 1:
				// binary program
				BinaryProgram binaryProgram = new BinaryProgram();
				binaryProgram.initialize(this);
				return binaryProgram;
			case 3:
				// script program
				ScriptProgram scriptProgram = new ScriptProgram();
				scriptProgram.initialize(this);
				return scriptProgram;
			case 2:
				// java program
				JavaProgram javaProgram = new JavaProgram();
				javaProgram.initialize(this);
				return javaProgram;
			default:
				throw new SDKException.UnexpectedValue(PropertyIDs.SI_TYPE, type);
		}
	}

	/**
	 * Gets the program type: 1 for binary, 2 for java or 3 for script.
	 *
	 * @return The program type
	 */
	public int getProgramType()
	{
		// The type lives in the processing-info bag, not in the object's top-level properties.
		PropertyBag pb = getProcessingInfo().properties();
		return pb.getInt(PropertyIDs.SI_TYPE);
	}

	/**
	 * Gets the program result as a byte array
	 *
	 * @return byte array containing output from the executed program
	 */
	public byte[] getResultByteStream() throws SDKException
	{
		// Requires a job that has already produced a result file (see getResultFile). The buffer
		// is sized from the reported file size, so the whole result is held in memory at once.
		IRemoteFile remoteFile = getResultFile();
		byte[] result = new byte[(int)remoteFile.getSize()];
		remoteFile.download(result);
		remoteFile.commit(); // Free the libfile.
		return result;
	}


	/**
	 * Gets a file that contains the program results
	 * @return the result file
	 * @throws SDKException
	 */
	private IRemoteFile getResultFile() throws SDKException
	{
		// the caller should ensure that there _is_ a file. In other words, don't call
		// this method unless you are truly positive that the job has been run.
		IFiles files = getFiles();
		LOG.assertTrue(files.size() > 0, "getResultByteStream(): File's size must be greated than 0");
		IFile file = (IFile)files.get(RESULT_FILE_INDEX);
		LOG.assertTrue(file instanceof IRemoteFile, "getResultByteStream(): must be a remote file");
		return (IRemoteFile)file;
	}


	/**
	 * Write the contents of the result file to the output stream
	 * @param os output stream
	 * @throws SDKException
	 */
	public void writeResult(OutputStream os) throws SDKException
	{
		IRemoteFile remoteFile = getResultFile();
		// The file is committed only when download reports success; on false it is left
		// uncommitted.
		if (remoteFile.download(os))
		{
			remoteFile.commit(); // Free the libfile.
		}
	}


	/**
	 * Get the length of the result file
	 */
	public long getResultLength() throws SDKException
	{
		// Same precondition as getResultByteStream: the job must have produced a result file.
		return getResultFile().getSize();
	}


	/**
	 * Gets the MIME type of the program result
	 *
	 * @return The MIME type
	 */
	public String getResultMIMEType()
	{
		// The same type is reported for every program type.
		return "text/plain";
	}


	/**
	 * Set the Program type: 1 for binary, 2 for java or 3 for script.
	 *
	 * @param programType - program type.
	 */
	public void setProgramType(int programType)
	{
		// Only 1 to 3 are accepted, so the uninitialized value 0 can never be written back through
		// here.
		if ( programType < 1 || programType > 3 ) {
			throw new IllegalArgumentException();
		}
		PropertyBag pb = getProcessingInfo().properties();
		pb.setProperty(PropertyIDs.SI_TYPE, programType);
	}




	//
	// IProgramGlobal methods
	//

	/**
	 * Gets the global ("AdminOption") value for
	 * whether we are allowed to run binary and script programs.
	 *
	 * @return boolean.
	 * @throws SDKException 
	 */
	public boolean isRunBinaryAndScriptAllowed() throws SDKException
	{
		// Throws PropertyNotFound if the option was never stored. The stored value must be a
		// Boolean, or the cast fails.
		return ((Boolean)getGlobalOption(PropertyIDs.SI_BINARY_SCRIPT_ALLOWED)).booleanValue();
	}


	/**
	 * Sets the global ("AdminOption") value for whether we are allowed to run
	 * binary or script programs.
	 *
	 * @param flag boolean.
	 * @throws SDKException 
	 */
	public void setRunBinaryAndScriptAllowed(boolean flag) throws SDKException
	{
		setGlobalOption(PropertyIDs.SI_BINARY_SCRIPT_ALLOWED, flag ? Boolean.TRUE : Boolean.FALSE);
	}


	/**
	 * Gets the global ("AdminOption") value for whether we are allowed to run java programs
	 *
	 * @return boolean.
	 * @throws SDKException 
	 */
	public boolean isRunJavaAllowed() throws SDKException
	{
		return ((Boolean)getGlobalOption(PropertyIDs.SI_JAVA_ALLOWED)).booleanValue();
	}


	/**
	 * Sets the global ("AdminOption") value for whether we are allowed to run java programs
	 *
	 * @param flag boolean.
	 * @throws SDKException 
	 */
	public void setRunJavaAllowed(boolean flag) throws SDKException
	{
		setGlobalOption(PropertyIDs.SI_JAVA_ALLOWED, flag ? Boolean.TRUE : Boolean.FALSE);
	}


	/**
	 * Gets the global ("AdminOption") value for whether we are forwarding credentials (impersonation)
	 * or using the Server Intelligence Agent's credentials (no impersonation).
	 *
	 * @return boolean.
	 * @throws SDKException 
	 */
	public boolean isJavaImpersonationUsed() throws SDKException
	{
		return ((Boolean)getGlobalOption(PropertyIDs.SI_JAVA_IMPERSONATE)).booleanValue();
	}


	/**
	 * Sets the global ("AdminOption") value for whether we are forwarding credentials (impersonation)
	 * or using the Server Intelligence Agent's credentials (no impersonation).
	 *
	 * @param flag boolean.
	 * @throws SDKException 
	 */
	public void setJavaImpersonationUsed(boolean flag) throws SDKException
	{
		setGlobalOption(PropertyIDs.SI_JAVA_IMPERSONATE, flag ? Boolean.TRUE : Boolean.FALSE);
	}


	/**
	 * Gets the global ("AdminOption") value for whether we are using a global
	 * set of credentials (as opposed to overriding them with credentials that
	 * might be set at the object level).
	 *
	 * @return boolean.
	 * @throws SDKException 
	 */
	public boolean isGlobalCredentialsEnabled() throws SDKException
	{
		return ((Boolean)getGlobalOption(PropertyIDs.SI_ENABLED)).booleanValue();
	}


	/**
	 * Sets the global ("AdminOption") value for whether we are using a global set of credentials.
	 *
	 * @param flag boolean.
	 * @throws SDKException 
	 */
	public void setGlobalCredentialsEnabled(boolean flag) throws SDKException
	{
		setGlobalOption(PropertyIDs.SI_ENABLED, flag ? Boolean.TRUE : Boolean.FALSE);
	}


	/**
	 * Gets the global ("AdminOption") value for
	 * the user name to use for running internal Program Objects.
	 *
	 * @return String.
	 * @throws SDKException 
	 */
	public String getUserName() throws SDKException
	{
		// Global object only; throws PropertyNotFound when no user name is stored.
		return (String)getGlobalOption(PropertyIDs.SI_USER);
	}


	/**
	 * Sets the global ("AdminOption") value for a global user name
	 * to use for running internal program objects.
	 *
	 * @param s String.
	 * @throws SDKException 
	 */
	public void setUserName(String s) throws SDKException
	{
		setGlobalOption(PropertyIDs.SI_USER, s);
	}


	/**
	 * Sets the global ("AdminOption") value for the password to use for running
	 * internal Program Objects.
	 *
	 * @param password String
	 * @throws SDKException 
	 */
	public void setPassword(String password) throws SDKException
	{
		// Stored only on the global object, with the same flags value that ProgramInterfaceHelper
		// uses for per-program passwords.
		ensureIsSystemObject();
		properties().add(PropertyIDs.SI_CRED_KEY, password, 25165824);
	}


	/**
	 * Determines if the global password being used for internal jobs is not the empty string.
	 *
	 * @return true if the password is non empty.
	 */
	public boolean isPasswordNotEmpty() throws SDKException
	{
		boolean result = false;
		// Unlike the option getters, this does not check the parent ID, and it returns false when
		// the property is absent.
		IProperty prop = properties().getProperty(PropertyIDs.SI_CRED_KEY);
		PropertyBag pb = properties();
		Encryption encrypter = pb.getEncrypter();
		// The stored value is encrypted, so it is decrypted before being compared with the empty
		// string.
		if ( prop != null && !"".equals(encrypter.decrypt((String)prop.getValue())) ) {
			result = true;
		}
		return result;
	}


	/**
	 * Determines if the global password being used for internal jobs
	 * was ever set.
	 *
	 * @return true if the password was set.
	 */
	public boolean isPasswordSet() throws SDKException
	{
		IProperty prop = properties().getProperty(PropertyIDs.SI_CRED_KEY);
		// Only presence is tested; an empty password still counts as set.
		return (prop != null);
	}


	/**
	 * Ensure that this IProgramGlobal is the singleton global program
	 * with parentID == 27 which contains all the global ("AdminOptions") settings.
	 */
	private void ensureIsSystemObject() throws SDKException
	{
		// Only the global settings object has parent ID 27. Any other object throws
		// UnexpectedValue naming SI_PARENTID.
		if ( getParentID() != 27 ) {
			throw new SDKException.UnexpectedValue(PropertyIDs.SI_PARENTID,
			                                       getParentID());
		}
	}


	/**
	 * A utility function to assert this IProgramGlobal is the right object
	 * and read the specified global option.
	 */
	private Object getGlobalOption(Integer id) throws SDKException
	{
		ensureIsSystemObject();
		IProperty prop = properties().getProperty(id);
		// An absent option raises PropertyNotFound instead of returning null, so the callers'
		// casts never see null.
		if ( prop == null ) {
			throw new SDKException.PropertyNotFound(id);
		}
		return prop.getValue();
	}


	/**
	 * A utility function to assert this IProgramGlobal is the right object
	 * and set the specified global option.
	 */
	private void setGlobalOption(Integer id, Object value) throws SDKException
	{
		ensureIsSystemObject();
		properties().setProperty(id, value);
	}


	/*
	 *
	 * IProgramGlobal Reserved methods
	 *
	 */

	/**
	 * Gets the global ("AdminOption") value for
	 * the categories to use for running internal Program Objects.
	 *
	 * @return A set of Corporate Categories that apply to this object.
	 * @throws SDKException thrown if category cannot be fetched
	 */
	public Set getCorporateCategories() throws SDKException
	{
		// Behaviour is exactly that of the base class.
		return super.getCorporateCategories();
	}


	/**
	 * Gets the global ("AdminOption") value for
	 * the categories to use for running internal Program Objects.
	 *
	 * @return A set of Categories that apply to this object.
	 * @throws SDKException
	 */
	public Set getPersonalCategories() throws SDKException
	{
		return super.getPersonalCategories();
	}

	/**
	 * Returns true to indicate destinations for scheduling of objects which do not have a fixed location of saving
	 * files should provide the ability to specify a file system directory for saving files.
	 */
	public boolean isUnmanagedDestinationSupported() {
		// Always true for programs.
		return true;
	}
}
