// Stand-in for the server SDK's object type.
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
 * An object of the store.
 */
public interface IInfoObject
{
	/**
	 * Gets the processing info.
	 */
	IProcessingInfo getProcessingInfo();

	/**
	 * Gets the files.
	 */
	IFiles getFiles() throws SDKException;
}
