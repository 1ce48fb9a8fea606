// Stand-in for the server SDK's query result type.
package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * The objects a query found.
 */
public interface IInfoObjects extends List
{
	/**
	 * Gets how many objects were found.
	 */
	default int getResultSize()
	{
		return size();
	}
}
