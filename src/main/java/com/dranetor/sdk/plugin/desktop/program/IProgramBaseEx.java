package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;

/**
 * A user's Java program, run with its program object and its arguments.
 */
public interface IProgramBaseEx
{
	/**
	 * Runs the program.
	 */
	void run(IEnterpriseSession session, IInfoStore infoStore, IInfoObject programObject, String objectID, String[] args) throws SDKException;
}
