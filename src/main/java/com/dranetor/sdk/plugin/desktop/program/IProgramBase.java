package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoStore;

/**
 * A user's Java program, run with its arguments.
 */
public interface IProgramBase
{
	/**
	 * Runs the program.
	 */
	void run(IEnterpriseSession session, IInfoStore infoStore, String[] args) throws SDKException;
}
