// Stand-in for the server SDK's security session type.
package com.dranetor.sdk.occa.security.internal;

/**
 * A security session.
 */
public interface ISecuritySession
{
}
