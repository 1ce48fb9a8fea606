package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

import java.io.OutputStream;

/**
 * A program object: its type, its typed interface and the result file of a run.
 */
public interface IProgram
{
	/**
	 * Gets the typed interface: an IBinaryProgram, IJavaProgram or IScriptProgram.
	 */
	Object getProgramInterface() throws SDKException;

	/**
	 * Gets the program type: 1 for binary, 2 for java or 3 for script.
	 */
	int getProgramType();

	/**
	 * Sets the program type: 1 for binary, 2 for java or 3 for script.
	 */
	void setProgramType(int programType);

	/**
	 * Gets the result of a run as a byte array.
	 */
	byte[] getResultByteStream() throws SDKException;

	/**
	 * Writes the result of a run to the stream.
	 */
	void writeResult(OutputStream os) throws SDKException;

	/**
	 * Gets the length of the result of a run.
	 */
	long getResultLength() throws SDKException;

	/**
	 * Gets the MIME type of the result.
	 */
	String getResultMIMEType();
}
