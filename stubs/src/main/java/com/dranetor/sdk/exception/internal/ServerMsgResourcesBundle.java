// Stand-in for the server SDK's message bundle.
package com.dranetor.sdk.exception.internal;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The server's messages by key.
 */
public class ServerMsgResourcesBundle extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return new Object[][] { { "60071", "Program" } };
	}

	/**
	 * Gets the message of the key in the locale.
	 */
	public static String getString(String key, Locale locale)
	{
		return ResourceBundle.getBundle(ServerMsgResourcesBundle.class.getName(), locale).getString(key);
	}
}
