package com.dranetor.sdk.plugin.desktop.program.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.ISessionMgr;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.program.IProgramBase;
import com.dranetor.sdk.plugin.desktop.program.IProgramBaseEx;

/**
 * @exclude from javadocs
 * <p>Wraps code for external programs implemented using the IProgramBaseXXX interfaces</p>
 */
public class ProgramWrapper
{
	public static void main(String[] args)
	{
		// check we have the three necessary parameters
		if ( args.length < 3 ) {
			System.out.println("Internal error.");
			System.exit(1);
		}

		// the parameters
		String logonToken = args[0];
		String objectID = args[1];
		String mainClass = args[2];

		// load the program class through the context class loader
		Class clazz = null;
		try {
			// Uses the thread's context loader, so a program class visible only to that loader can
			// still be found.
			ClassLoader cloader = Thread.currentThread().getContextClassLoader();
			clazz = cloader.loadClass(mainClass);
		}
		catch ( Exception e ) {
			System.out.println("Could not instantiate " + mainClass);
			System.out.println(e);
			System.exit(1);
		}

		// check whether the class implements one of the IProgramBaseXXX interfaces
		boolean useExtendedInterface = false;
		// The extended interface is tested first, so a class implementing both gets the extended
		// run with its infoobject.
		if ( IProgramBaseEx.class.isAssignableFrom(clazz) )
		{
			useExtendedInterface = true;
		}
		else if ( IProgramBase.class.isAssignableFrom(clazz) )
		{
			useExtendedInterface = false;
		}
		else {
			System.out.println("Program does not implement correct interface.");
			System.exit(1);
		}

		// get the enterprise session
		IEnterpriseSession entSession = null;
		try {
			ISessionMgr sessionMgr = CrystalEnterprise.getSessionMgr();
			entSession = sessionMgr.logonWithToken(logonToken);
		}
		catch ( SDKException e ) {
			System.out.println("Could not log on with token.");
			System.out.println(e);
			System.exit(1);
		}

		// get the InfoStore
		IInfoStore infostore = null;
		try {
			infostore = (IInfoStore)entSession.getService("InfoStore"); // $NON-NLS-1$
		}
		catch ( SDKException e ) {
			System.out.println("Could not get InfoStore.");
			System.out.println(e);
			System.exit(1);
		}

		// With exactly three arguments this is an empty array.
		String[] subArgs = new String[args.length - 3];
		System.arraycopy(args, 3, subArgs, 0, args.length - 3);

		// instantiate the class and call run with the correct parameters
		if ( useExtendedInterface ) {
			IProgramBaseEx program = null;
			try {
				program = (IProgramBaseEx)clazz.newInstance();
			}
			catch ( Exception e ) {
				System.out.println("Could not instantiate " + mainClass);
				System.out.println(e);
				System.exit(1);
			}

			IInfoObject pluginObject = null;
			IInfoObjects resultSet = null;
			try {
				// only a numeric id may be put into the query
				if ( !objectID.matches("\\d+") ) {
					System.out.println("Error retrieving program infoobject.");
					System.exit(1);
				}
				String queryString = "SELECT * FROM CI_INFOOBJECTS,CI_APPOBJECTS WHERE SI_ID='" + objectID + "'"; // $NON-NLS-1$ //$NON-NLS-2$
				resultSet = infostore.query(queryString);
				// Exactly one matching object is required; zero or several exit with status 1.
				if ( resultSet.getResultSize() != 1 ) {
					System.out.println("Error retrieving program infoobject.");
					System.exit(1);
				}
				pluginObject = (IInfoObject)resultSet.get(0);
			}
			catch ( SDKException e ) {
				System.out.println("Error retrieving program infoobject.");
				System.out.println(e);
				System.exit(1);
			}

			try {
				// The raw ID string is passed along with the fetched object.
				program.run(entSession, infostore, pluginObject, objectID, subArgs);
			}
			catch ( SDKException e ) // The plugin might throw a SDKException
			{
				System.out.println("Error running the program.");
				System.out.println(e);
				System.exit(1);
			}
		}
		else {
			IProgramBase program = null;
			try {
				program = (IProgramBase)clazz.newInstance();
			}
			catch ( Exception e ) {
				System.out.println("Could not instantiate " + mainClass);
				System.out.println(e);
				System.exit(1);
			}

			try {
				program.run(entSession, infostore, subArgs);
			}
			catch ( SDKException e ) // The plugin might throw a SDKException
			{
				System.out.println("Error running the program.");
				System.out.println(e);
				System.exit(1);
			}
		}
	}
}
