// Stand-in for the server SDK's property type.
package com.dranetor.sdk.properties;

/**
 * A property.
 */
public interface IProperty
{
	/**
	 * Gets the value.
	 */
	Object getValue();
}
