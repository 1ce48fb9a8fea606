// Stand-in for the server SDK's logger factory, over java.util.logging.
package com.businessobjects.foundation.logging;

import java.util.logging.Logger;

/**
 * Gives loggers by name.
 */
public class LoggerManager
{
	/**
	 * Gets the logger of the given name.
	 */
	public static ILogger getLogger(String name)
	{
		Logger logger = Logger.getLogger(name);
		return (condition, message) -> {
			if ( !condition ) {
				logger.severe(message);
			}
		};
	}
}
