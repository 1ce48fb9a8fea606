package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * The global program settings, held by the object whose parent ID is 27.
 */
public interface IProgramGlobal
{
	/** Whether binary and script programs may run. */
	boolean isRunBinaryAndScriptAllowed() throws SDKException;

	/** Sets whether binary and script programs may run. */
	void setRunBinaryAndScriptAllowed(boolean flag) throws SDKException;

	/** Whether java programs may run. */
	boolean isRunJavaAllowed() throws SDKException;

	/** Sets whether java programs may run. */
	void setRunJavaAllowed(boolean flag) throws SDKException;

	/** Whether java programs run with the forwarded credentials. */
	boolean isJavaImpersonationUsed() throws SDKException;

	/** Sets whether java programs run with the forwarded credentials. */
	void setJavaImpersonationUsed(boolean flag) throws SDKException;

	/** Whether the global credentials are used. */
	boolean isGlobalCredentialsEnabled() throws SDKException;

	/** Sets whether the global credentials are used. */
	void setGlobalCredentialsEnabled(boolean flag) throws SDKException;

	/** Gets the user name that programs run as. */
	String getUserName() throws SDKException;

	/** Sets the user name that programs run as. */
	void setUserName(String s) throws SDKException;

	/** Sets the password that programs run with. */
	void setPassword(String password) throws SDKException;

	/** Whether the password is not empty. */
	boolean isPasswordNotEmpty() throws SDKException;

	/** Whether the password was set. */
	boolean isPasswordSet() throws SDKException;

	/** Gets the corporate categories. */
	Set getCorporateCategories() throws SDKException;

	/** Gets the personal categories. */
	Set getPersonalCategories() throws SDKException;
}
