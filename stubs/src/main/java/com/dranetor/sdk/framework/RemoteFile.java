// Stand-in for the server SDK's remote file: a file of the store folder.
package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRemoteFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * A file of the store folder.
 */
class RemoteFile implements IRemoteFile
{
	private File m_file;

	RemoteFile(File file)
	{
		m_file = file;
	}

	public String getName()
	{
		return m_file.getName();
	}

	public long getSize()
	{
		return m_file.length();
	}

	public void download(byte[] buffer) throws SDKException
	{
		try ( InputStream in = new FileInputStream(m_file) ) {
			in.readNBytes(buffer, 0, buffer.length);
		}
		catch ( IOException e ) {
			throw new SDKException("Could not read " + m_file + ".");
		}
	}

	public boolean download(OutputStream os)
	{
		try {
			Files.copy(m_file.toPath(), os);
			return true;
		}
		catch ( IOException e ) {
			return false;
		}
	}

	/**
	 * Nothing stays open between calls, so there is nothing to release.
	 */
	public void commit()
	{
	}
}
