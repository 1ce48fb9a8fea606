package com.dranetor.sdk.plugin.desktop.program.example;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.plugin.desktop.program.IProgramBaseEx;
import com.dranetor.sdk.plugin.desktop.program.IProgramInterface;

import java.util.Arrays;

/**
 * An example user program: prints what ProgramWrapper hands it.
 */
public class PrintProgram implements IProgramBaseEx
{
	/**
	 * Prints the object ID, the arguments, the program type and the args of its typed interface.
	 */
	public void run(IEnterpriseSession session, IInfoStore infoStore, IInfoObject programObject, String objectID, String[] args) throws SDKException
	{
		IProgram program = (IProgram)programObject;
		System.out.println("Object ID: " + objectID);
		System.out.println("Arguments: " + Arrays.toString(args));
		System.out.println("Program type: " + program.getProgramType());
		System.out.println("Program args: " + ((IProgramInterface)program.getProgramInterface()).getArgs());
	}
}
