package com.tellalin.ebo;

/**
 * Single-valued references use set and undefine; cardinality * references use add and remove.
 */
public interface ReferenceAccess extends ReferenceReadAccess
{

    /**
     * Sets the relation value for the given reference name.<br>
     * If the reference has cardinality * this method is not invoked.
     * @param aReferenceName
     * @param aValue
     */
    void setReferenceValue (String aReferenceName, Object aValue);
    
    /**
     * Undefined the value of a reference (i.e. a reference field of a 
     * data object may have a null value)
     * If the reference has cardinality * this method is not invokded.
     * @param aReferenceName
     */
    void undefineReferenceValue (String aReferenceName);

    /**
     * Add an object to a reference named aReferenceName. If the reference has cardinality * 
     * @param aReferenceName
     * @param anObject
     */
    void addToManyReference (String aReferenceName, DataObject anObject);
    
    /**
     * Removes an object from the reference named aReferenceName. If the reference has cardinality * 
     * @param aReferenceName
     * @param anObject
     */
    void removeFromManyReference (String aReferenceName, DataObject anObject);

}
