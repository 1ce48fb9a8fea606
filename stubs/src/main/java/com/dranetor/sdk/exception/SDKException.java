// Stand-in for the server SDK's exception.
package com.dranetor.sdk.exception;

/**
 * An error of the SDK.
 */
public class SDKException extends Exception
{
	/**
	 * Makes the exception with its message.
	 */
	public SDKException(String message)
	{
		super(message);
	}

	/** An unexpected error. */
	public static class Unexpected extends SDKException
	{
		/** Makes the exception. */
		public Unexpected()
		{
			super("Unexpected error.");
		}
	}

	/** A property holds a value it should not. */
	public static class UnexpectedValue extends SDKException
	{
		/** Makes the exception for the property and its value. */
		public UnexpectedValue(Integer id, Object value)
		{
			super("Unexpected value " + value + " of property " + id + ".");
		}
	}

	/** A property is not there. */
	public static class PropertyNotFound extends SDKException
	{
		/** Makes the exception for the property. */
		public PropertyNotFound(Integer id)
		{
			super("Property " + id + " not found.");
		}
	}

	/** No plug-in has the prog id. */
	public static class PluginNotFound extends SDKException
	{
		/** Makes the exception for the prog id. */
		public PluginNotFound(String progId)
		{
			super("Plugin " + progId + " not found.");
		}
	}
}
