// Stand-in for the server SDK's session manager type.
package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;

/**
 * Logs on to the server.
 */
public interface ISessionMgr
{
	/**
	 * Logs on with a logon token.
	 */
	IEnterpriseSession logonWithToken(String token) throws SDKException;
}
