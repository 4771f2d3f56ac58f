package com.tellalin.ebo;

/**
 * GlobalUniqueID requires its object class to implement this interface.
 */
public interface InstanceIdentifiable extends GlobalIdentifiable
{

    /**
     * Returns the instance identity of this object or null.
     * @return A InstanceId object that represents the instance identity of the object.
     *         <code>null</code> if no object id can be resolved.
     * @see InstanceId
     */
    InstanceId instanceId();
    
}
