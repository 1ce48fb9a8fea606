// Stand-in for the server SDK's base of plug-in objects.
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * An object with its properties, its processing info and its files.
 */
public abstract class AbstractSchedulableObject implements IInfoObject
{
	private PropertyBag m_properties = new PropertyBag();
	private PropertyBag m_processBag = new PropertyBag();
	private IFiles m_files = new FileList();
	private ISecuritySession m_session;
	private IInfoObjects m_objects;
	private short m_view;

	/**
	 * Records the session, the result the object is in and the view, and sets SI_ID.
	 */
	public void initialize(ISecuritySession sess, IInfoObjects objects, ObjectID_Ex idex, short view) throws SDKException
	{
		m_session = sess;
		m_objects = objects;
		m_view = view;
		setProperty(PropertyIDs.SI_ID, idex.id);
	}

	/**
	 * Sets a property.
	 */
	public void setProperty(Integer id, Object value)
	{
		m_properties.setProperty(id, value);
	}

	/**
	 * Gets the properties.
	 */
	public PropertyBag properties()
	{
		return m_properties;
	}

	public IProcessingInfo getProcessingInfo()
	{
		return () -> m_processBag;
	}

	public IFiles getFiles()
	{
		return m_files;
	}

	/**
	 * Gets SI_PARENTID.
	 */
	public int getParentID()
	{
		return m_properties.getInt(PropertyIDs.SI_PARENTID);
	}

	/**
	 * Gets the corporate category IDs.
	 */
	public Set getCorporateCategories() throws SDKException
	{
		return categories(PropertyIDs.SI_CORPORATE_CATEGORIES);
	}

	/**
	 * Gets the personal category IDs.
	 */
	public Set getPersonalCategories() throws SDKException
	{
		return categories(PropertyIDs.SI_PERSONAL_CATEGORIES);
	}

	/**
	 * Whether a file system directory may be given for saving files.
	 */
	public boolean isUnmanagedDestinationSupported()
	{
		return false;
	}

	private Set categories(Integer id)
	{
		IProperty prop = m_properties.getProperty(id);
		return prop == null ? new HashSet() : (Set)prop.getValue();
	}

	private static class FileList extends ArrayList implements IFiles
	{
	}
}
