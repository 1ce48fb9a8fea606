// Stand-in for the server SDK's property bag.
package com.dranetor.celib.properties;

import com.dranetor.celib.encryption.Encryption;

import java.util.HashMap;

/**
 * Properties by Integer id.
 */
public class PropertyBag extends HashMap
{
	/** The flag bit that stores a value encrypted. */
	private static final int ENCRYPTED = 0x1000000;

	private Encryption m_encrypter = new Encryption();

	/**
	 * Stores the value with its flags, replacing any; encrypted when the flags say so.
	 */
	public void addItem(Integer id, Object value, int flags)
	{
		if ( ( flags & ENCRYPTED ) != 0 ) {
			value = m_encrypter.encrypt((String)value);
		}
		put(id, new Property(value, flags));
	}

	/**
	 * Same as addItem.
	 */
	public void add(Integer id, Object value, int flags)
	{
		addItem(id, value, flags);
	}

	/**
	 * Stores the value without flags.
	 */
	public void setProperty(Integer id, Object value)
	{
		addItem(id, value, 0);
	}

	/**
	 * Gets the property, or null.
	 */
	public Property getItem(Integer id)
	{
		return (Property)get(id);
	}

	/**
	 * Same as getItem.
	 */
	public Property getProperty(Integer id)
	{
		return getItem(id);
	}

	/**
	 * Gets the value as an int, 0 when absent.
	 */
	public int getInt(Integer id)
	{
		Property prop = getItem(id);
		return prop == null ? 0 : ((Number)prop.getValue()).intValue();
	}

	/**
	 * Gets the value as a String, null when absent.
	 */
	public String getString(Integer id)
	{
		Property prop = getItem(id);
		return prop == null ? null : (String)prop.getValue();
	}

	/**
	 * Gets the encryption of this bag's values.
	 */
	public Encryption getEncrypter()
	{
		return m_encrypter;
	}
}
