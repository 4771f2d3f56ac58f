/*
 * Unchecked exception thrown by GlobalUniqueID when a class fails its InstanceIdentifiable check;
 * the two-argument constructor keeps the underlying failure as cause.
 */
package com.tellalin.ebo;

public class InvalidClassRuntimeException extends RuntimeException
{

    private static final long serialVersionUID = 3904682686731071536L;

    
    //======================================================== constructors

    public InvalidClassRuntimeException()
    {
        super();
    }

    public InvalidClassRuntimeException(String aMsg)
    {
        super(aMsg);
    }
    
    public InvalidClassRuntimeException(String aMsg, Exception aDetail)
    {
        super(aMsg, aDetail);
    }
    
}
