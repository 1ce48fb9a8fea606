// Stand-in for the server SDK's entry class: the server's sign-in is not rebuilt. It logs on
// against the file tokens of the store folder named by the system property infostore.dir.
package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The entry to the server.
 */
public class CrystalEnterprise
{
	/**
	 * Gets the session manager.
	 */
	public static ISessionMgr getSessionMgr()
	{
		return token -> {
			File dir = new File(System.getProperty("infostore.dir", "."));
			try {
				if ( !Files.readAllLines(new File(dir, "tokens").toPath()).contains(token) ) {
					throw new SDKException("Logon token not valid.");
				}
			}
			catch ( IOException e ) {
				throw new SDKException("No tokens in " + dir + ".");
			}
			return name -> {
				if ( !"InfoStore".equals(name) ) {
					throw new SDKException("No service " + name + ".");
				}
				return new InfoStore(dir);
			};
		};
	}
}
