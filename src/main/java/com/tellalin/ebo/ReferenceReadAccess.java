package com.tellalin.ebo;

/**
 * For cardinality * references getReferenceValue returns a map keyed by GUID; for cardinality 1 it
 * returns the object.
 */
public interface ReferenceReadAccess
{

    /**
     * Returns the list of references names (could be empty list)
     * originating from the receiver.
     * @return the list of reference names
     */
    String[] referenceNames ();
    
    /**
     * Checks whether a given reference is valid. A reference is 
     * <i>invalid</i> if it contains a time-wise invalidated object.
     * @param refName The name of the reference
     * @return a boolean that indicates whether the given reference is valid
     */
    boolean isReferenceValid (String refName);
    
    /**
     * <code>true</code> iff the given <code>aReferenceName</code>
     * describes a reference of the the receiver.
     * @param aReferenceName the name of the reference to be checked for.
     * @return boolean
     */
    boolean isReferenceNameValid (String aReferenceName);
    
    /**
     * Returns the value of a given reference.
     * If the reference contains references at cardinality * the method will
     * return a HashMap containing the references content. The key into the
     * HashSet is the GUID of the objects.<p>
     * For cardinality 1 reference the method returns the dependent object itself.
     * 
     */
    Object getReferenceValue (String refName);
    
    Class referenceType (String aReferenceName);
    
    String reverseReferenceName (String aReferenceName);
    
    String[] referenceAttributeNames (String refName);
    
    Object[] referenceAttributes (String refName);
    
    boolean isReferenceContainment(String refName);
    
}
