/*
 * Plugin factory that returns a new Program for the "desktop" type and a localized plugin name;
 * every other type string is rejected with an exception.
 */
package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * @exclude from javadocs
 */
public class ProgramFactory implements IPluginFactory
{
	public Object makePlugin(String type) throws SDKException
	{
		if ( "desktop".equals(type) ) {
			return new Program();
		}
		// Null or unknown types reach here, and the requested type is appended to the prog id in
		// the error.
		throw new SDKException.PluginNotFound("CrystalEnterprise.Program." + type);
	}


	public String getLocalizedName(Locale locale)
	{
		// The name is looked up in the server message bundle by the number's string form.
		return ServerMsgResourcesBundle.getString(Integer.toString(60071), locale);
	}
}
