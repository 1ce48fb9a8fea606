// Stand-in for the server SDK's file type.
package com.dranetor.sdk.occa.infostore;

/**
 * A file of an object.
 */
public interface IFile
{
}
