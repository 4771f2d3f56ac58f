/*
 * Signals an authorization failure as a DAOException subtype, so handlers catching DAOException
 * also catch it; each constructor forwards its arguments unchanged to the parent.
 */
package com.tellalin.ebo.security;

import com.tellalin.ebo.DAOException;

public class AuthorizationException extends DAOException {

	private static final long serialVersionUID = 3832621798335788594L;

	public AuthorizationException() {
		super();
	}

	public AuthorizationException(String aMsg){
		super(aMsg);
	}
	
	public AuthorizationException(String aMsg, Exception aDetail){
		super(aMsg, aDetail);
	}

}
