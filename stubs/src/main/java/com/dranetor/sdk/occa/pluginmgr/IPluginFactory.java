// Stand-in for the server SDK's plug-in factory type.
package com.dranetor.sdk.occa.pluginmgr;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

/**
 * Makes plug-in objects.
 */
public interface IPluginFactory
{
	/**
	 * Makes the plug-in of the kind.
	 */
	Object makePlugin(String type) throws SDKException;

	/**
	 * Gets the plug-in's display name.
	 */
	String getLocalizedName(Locale locale);
}
