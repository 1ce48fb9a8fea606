// Stand-in for the server SDK's session type.
package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;

/**
 * A session on the server.
 */
public interface IEnterpriseSession
{
	/**
	 * Gets a service by name.
	 */
	Object getService(String name) throws SDKException;
}
