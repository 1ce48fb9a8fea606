// Stand-in for the server SDK's object id.
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

/**
 * The id of an object.
 */
public class ObjectID_Ex
{
	/** The object's id. */
	public int id;

	/**
	 * Makes the id.
	 */
	public ObjectID_Ex(int id)
	{
		this.id = id;
	}
}
