package com.tellalin.ebo;

import java.io.Serializable;
import java.util.Set;

/**
 * Map-like identity of one instance. GlobalUniqueID relies on equals and hashCode, so
 * implementations must keep both consistent.
 */
public interface InstanceId extends Serializable
{
    Object get(Object key);
    
    Object put(Object key, Object value);

    Set keySet();

    /**
     * Used to compare two InstanceId. Two InstanceId are equals if
     * their numerical id attrs are equals.
     * 
     * @param obj 
     * @return if the given InstanceId is equal to this one, false otherwise
     */
    boolean equals(Object obj);
    
    int hashCode();
    
    /**
     * Check if the numeric id attributes are not null and there is at least 
     * one attribute. String type ids are not involved in this check as
     * long as their value is not null.
     * 
     * @return true if the id is not null and there is at least 
     * one attribute, false otherwise.
     */
    boolean isDefined();
}
