// Stand-in for the server SDK's file list.
package com.dranetor.sdk.occa.infostore;

import java.io.File;
import java.util.List;

/**
 * The files of an object, in order.
 */
public interface IFiles extends List
{
	/**
	 * Appends a local file for the path.
	 */
	default void addFile(String path, boolean flag)
	{
		add((ILocalFile)() -> new File(path));
	}

	/**
	 * Puts a local file for the path at the index.
	 */
	default void replace(int index, String path, boolean flag)
	{
		set(index, (ILocalFile)() -> new File(path));
	}
}
