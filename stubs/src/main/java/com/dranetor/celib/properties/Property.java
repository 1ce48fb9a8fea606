// Stand-in for the server SDK's property.
package com.dranetor.celib.properties;

import com.dranetor.sdk.properties.IProperty;

/**
 * A value and its flags.
 */
public class Property implements IProperty
{
	private Object m_value;
	private int m_flags;

	Property(Object value, int flags)
	{
		m_value = value;
		m_flags = flags;
	}

	/**
	 * Gets the value.
	 */
	public Object getValue()
	{
		return m_value;
	}
}
