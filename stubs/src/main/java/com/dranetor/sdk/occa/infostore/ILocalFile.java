// Stand-in for the server SDK's local file type.
package com.dranetor.sdk.occa.infostore;

import java.io.File;

/**
 * A file on this machine.
 */
public interface ILocalFile extends IFile
{
	/**
	 * Gets the file.
	 */
	File getFile();
}
