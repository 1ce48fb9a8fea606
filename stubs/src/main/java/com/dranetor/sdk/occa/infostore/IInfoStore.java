// Stand-in for the server SDK's store type.
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
 * The store of objects.
 */
public interface IInfoStore
{
	/**
	 * Gets the objects the query finds.
	 */
	IInfoObjects query(String query) throws SDKException;
}
