// Stand-in for the server SDK's processing info type.
package com.dranetor.sdk.occa.infostore;

import com.dranetor.celib.properties.PropertyBag;

/**
 * How an object is processed.
 */
public interface IProcessingInfo
{
	/**
	 * Gets the properties.
	 */
	PropertyBag properties();
}
