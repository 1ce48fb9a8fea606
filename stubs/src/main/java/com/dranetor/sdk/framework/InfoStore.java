// Stand-in for the server's InfoStore, not rebuilt: it reads the objects of a store folder,
// one file N.properties an object of id N.
package com.dranetor.sdk.framework;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The objects of a store folder.
 */
class InfoStore implements IInfoStore
{
	private static final Pattern SI_ID = Pattern.compile("SI_ID='(\\d+)'");
	private static final String PROCESSINFO = "SI_PROCESSINFO.";

	private File m_dir;

	InfoStore(File dir)
	{
		m_dir = dir;
	}

	public IInfoObjects query(String query) throws SDKException
	{
		// This stub reads only the first SI_ID='N' in the query and ignores every other clause,
		// unlike the server's InfoStore, which evaluates the whole query.
		Matcher m = SI_ID.matcher(query);
		if ( !m.find() ) {
			throw new SDKException("Query not supported: " + query);
		}
		IInfoObjects result = new Result();
		File file = new File(m_dir, m.group(1) + ".properties");
		if ( !file.exists() ) {
			return result;
		}
		Properties stored = new Properties();
		try ( Reader in = new FileReader(file) ) {
			stored.load(in);
		}
		catch ( IOException e ) {
			throw new SDKException("Could not read " + file + ".");
		}
		IPluginFactory factory = ServiceLoader.load(IPluginFactory.class).iterator().next();
		AbstractSchedulableObject object = (AbstractSchedulableObject)factory.makePlugin("desktop");
		for ( Map.Entry e : stored.entrySet() ) {
			String key = (String)e.getKey();
			String value = ((String)e.getValue()).trim();
			if ( key.equals("SI_FILES") ) {
				for ( String name : value.split(",") ) {
					object.getFiles().add(new RemoteFile(new File(m_dir, name.trim())));
				}
			}
			else if ( key.startsWith(PROCESSINFO) ) {
				object.getProcessingInfo().properties().setProperty(id(key.substring(PROCESSINFO.length())), value(value));
			}
			else {
				Integer id = id(key);
				boolean category = id.equals(PropertyIDs.SI_CORPORATE_CATEGORIES) || id.equals(PropertyIDs.SI_PERSONAL_CATEGORIES);
				object.setProperty(id, category ? categories(value) : value(value));
			}
		}
		result.add(object);
		object.initialize(null, result, new ObjectID_Ex(Integer.parseInt(m.group(1))), (short)0);
		return result;
	}

	private static Integer id(String name) throws SDKException
	{
		try {
			return (Integer)PropertyIDs.class.getField(name).get(null);
		}
		catch ( ReflectiveOperationException e ) {
			throw new SDKException("No property " + name + ".");
		}
	}

	private static Object value(String text)
	{
		if ( text.matches("-?\\d+") ) {
			return Integer.valueOf(text);
		}
		if ( text.equals("true") || text.equals("false") ) {
			return Boolean.valueOf(text);
		}
		return text;
	}

	private static Set categories(String text)
	{
		Set result = new HashSet();
		for ( String id : text.split(",") ) {
			if ( !id.isBlank() ) {
				result.add(Integer.valueOf(id.trim()));
			}
		}
		return result;
	}

	private static class Result extends ArrayList implements IInfoObjects
	{
	}
}
