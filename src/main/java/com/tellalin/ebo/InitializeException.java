/*
 * Unchecked exception signalling that creating or initializing an object failed;
 * GlobalUniqueID.createGlobalIdentifiable wraps any such failure in it and keeps the original as
 * cause through the two-argument constructor.
 */
package com.tellalin.ebo;

public class InitializeException extends RuntimeException
{
    
    //================================================= class variables

    //--------------------------------------------------------------------

    private static final long serialVersionUID = 3257006548998894388L;

    //======================================================== constructors

    public InitializeException()
    {
        super();
    }

    public InitializeException(String aMsg)
    {
        super(aMsg);
    }
    
    public InitializeException(String aMsg, Exception aDetail)
    {
        super(aMsg, aDetail);
    }
    
} // end of class
