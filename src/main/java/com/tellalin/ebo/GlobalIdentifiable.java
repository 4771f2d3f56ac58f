package com.tellalin.ebo;

public interface GlobalIdentifiable 
{

    /**
     * Returns the global identity of this object or raises an <code>InitializeException</code>.
     * @return A GUID object that represents the global identity of this object.
     *         If no object id can be resolved, an InitializeException will be raised.
     * @see GUID
     * @see InitializeException
     */
    GUID guid (); 
    
    /**
     * Counterpart of guid(). GlobalUniqueID.createGlobalIdentifiable calls it right after creating
     * the object.
     */
    void initByGUID (GUID globalIdentity);
    
}
