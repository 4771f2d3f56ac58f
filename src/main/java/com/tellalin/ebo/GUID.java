package com.tellalin.ebo;

import java.io.Serializable;

/**
 * Identity of a global identifiable. It is Serializable, so implementations must keep their fields
 * serializable.
 */
public interface GUID extends Serializable, AttributeAccess
{

    /**
     * Return the class of the global identifiable associated with this identity.
     * 
     * @return the class of the global identifiable associated with this identity.
     */
    Class getObjectClass();

    /**
     * Failures surface as the unchecked InitializeException.
     */
    GlobalIdentifiable createGlobalIdentifiable() 
        throws InitializeException;
    
    /**
     * Checks, if the current GUID is valid, i.e. if it has been initialized properly.
     * 
     * @return true if the current GUID is valid, i.e. if it has been initialized properly.
     */
    boolean isValid();
}
