// Stand-in for the server SDK's property ids.
package com.dranetor.sdk.properties.internal;

/**
 * The ids of properties.
 */
public class PropertyIDs
{
	public static final Integer SI_ID = 1;
	public static final Integer SI_PARENTID = 2;
	public static final Integer SI_PROGID_MACHINE = 3;
	public static final Integer SI_TYPE = 4;
	public static final Integer SI_ARGS = 5;
	public static final Integer SI_USER = 6;
	public static final Integer SI_WORKINGDIR = 7;
	public static final Integer SI_CRED_KEY = 8;
	public static final Integer SI_BINARY_SCRIPT_ALLOWED = 9;
	public static final Integer SI_JAVA_ALLOWED = 10;
	public static final Integer SI_JAVA_IMPERSONATE = 11;
	public static final Integer SI_ENABLED = 12;
	public static final Integer SI_CORPORATE_CATEGORIES = 13;
	public static final Integer SI_PERSONAL_CATEGORIES = 14;
}
