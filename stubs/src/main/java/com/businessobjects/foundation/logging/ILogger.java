// Stand-in for the server SDK's logger type.
package com.businessobjects.foundation.logging;

/**
 * A named logger.
 */
public interface ILogger
{
	/**
	 * Logs the message as an error when the condition is false.
	 */
	void assertTrue(boolean condition, String message);
}
