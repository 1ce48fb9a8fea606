// Stand-in for the server SDK's remote file type.
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

import java.io.OutputStream;

/**
 * A file in the store.
 */
public interface IRemoteFile extends IFile
{
	/**
	 * Gets the file's name.
	 */
	String getName();

	/**
	 * Gets the file's length.
	 */
	long getSize();

	/**
	 * Fills the array from the file.
	 */
	void download(byte[] buffer) throws SDKException;

	/**
	 * Copies the file to the stream; false when that fails.
	 */
	boolean download(OutputStream os);

	/**
	 * Releases the file.
	 */
	void commit();
}
