/*
 * Identifies one object by its class and an InstanceId, which maps key attribute names to values
 * and is exposed through the attribute-access methods. createGlobalIdentifiable turns a GUID back
 * into an object: it creates the instance through the optional factory, or by reflection when
 * there is none, and then hands the GUID to the new object's initByGUID. Equality and hashing
 * combine the object class with the instance id.
 */
package com.tellalin.ebo;

import java.util.Iterator;

/**
 * Base implementation for a GUID.
 *
 */
public abstract class AbstractGUID implements GUID {

    /**
     * Key names mapped to key values. Every attribute method below dereferences it directly, so it
     * must not be null when they are called.
     */
    private InstanceId fInstanceId;
    /**
     * Optional. While it is null, createGlobalIdentifiable falls back to reflective instantiation.
     */
    private IGlobalIdentifiableFactory fFactory;
    
    public AbstractGUID(){
        this(new InstanceIdImpl());
    }

    public AbstractGUID(InstanceId instanceId){
        fInstanceId = instanceId;
    }
    
    /**
     * Constructor for creating a new instance of GlobalIdentifiable by providing an 
     * instanceIdentifiable.
     * 
     * @param instanceIdentifiable The instanceIdentifiable providing the instance id for creating this global identifiable.
     * @exception IllegalArgumentException If the given instanceIdentifiable is null.
     */
    public AbstractGUID(InstanceIdentifiable instanceIdentifiable) throws IllegalArgumentException  {
        if (instanceIdentifiable != null) {
            fInstanceId = instanceIdentifiable.instanceId();
        } else {
            throw new IllegalArgumentException("The provided instanceIdentifiable must not be null.");
        }
    }
    
    /**
     * Constructor for creating a new instance of GlobalIdentifiable by providing a global identifiable.
     * 
     * @param globalIdentifiable The globalIdentifiable providing the instance id for creating this global identifiable.
     * @exception IllegalArgumentException If the given globalIdentifiable is not instance of InstanceIdentifiable.
     */
    public AbstractGUID(GlobalIdentifiable globalIdentifiable) {
        if (globalIdentifiable instanceof InstanceIdentifiable) {
            this.fInstanceId = ((InstanceIdentifiable) globalIdentifiable).instanceId();
        } else {
            throw new IllegalArgumentException("The provided globalIdentifiable object musst implement the InstanceIdentifiable interface.");
        }
    }
    
    /**
     * @return InstanceId the instanceId of the object identified by this GUID
     */
    public InstanceId getInstanceId() {
        return fInstanceId;
    }
    
    protected void setInstanceId(InstanceId instanceId) {
        fInstanceId = instanceId;
    }

    public GlobalIdentifiable createGlobalIdentifiable() throws InitializeException {
        GlobalIdentifiable newIdentifiable = null;
        try{
            IGlobalIdentifiableFactory factory = getGlobalIdentifiableFactory();
            if(factory!=null){
                newIdentifiable = factory.createGlobalIdentifiable(this);
            }else{
                // The reflective path needs a public no-argument constructor on the class returned
                // by getObjectClass().
                newIdentifiable = (GlobalIdentifiable) getObjectClass().newInstance();
            }
            // The new object receives this GUID so it can copy the key values in.
            // AbstractDataObject.initByGUID, for example, sets each of its primary keys from
            // getInstanceId().
            newIdentifiable.initByGUID(this);
        }catch(Exception ex){
            throw new InitializeException("Creating and initializing the global identifiable object failed.", ex);
        }
        return newIdentifiable;
    }
    
    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        
        if(obj == null){
            return false;
        }
        
        if(obj instanceof AbstractGUID) {
            AbstractGUID guid = (AbstractGUID) obj;
            // Null object classes or null instance ids never compare equal. Two such GUIDs differ
            // unless they are the same reference, which the identity check above catches.
            if(getObjectClass() != null && guid.getObjectClass() != null &&
                    getObjectClass().equals(guid.getObjectClass())){
                if(getInstanceId() != null && guid.getInstanceId() != null){
                    return getInstanceId().equals(guid.getInstanceId());
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }
        
        return false;
    }
    
    /*
     * @see java.lang.Object#hashCode()
     */
    public int hashCode(){
        // Null parts count as 0. Equal GUIDs share both class and instance id, so their XORed
        // hashes match.
        return ((getObjectClass() == null)?0:getObjectClass().hashCode()) ^ ((getInstanceId() == null)?0:getInstanceId().hashCode());
    }
    
    /*
     * @see java.lang.Object#toString()
     */
    public String toString(){
        return "[" + this.getClass() + ": objectClass=" + getObjectClass() + " | instanceId=" + getInstanceId() + "]";
    }

    public String[] attributeNames() {
        // The order follows the key set's iteration order, and each key is converted with
        // toString.
        String[] names = new String[fInstanceId.keySet().size()];
        Iterator i = fInstanceId.keySet().iterator();
        int j = 0;
        while (i.hasNext()) {
            names[j++] = i.next().toString();
        }
        return names;
    }

    public Class attributeType(String attributeName) {
        Object attribute = fInstanceId.get(attributeName);
        if (attribute != null) {
            // The type is read from the current value's runtime class. A key that is absent or
            // holds null yields null rather than a type.
            return attribute.getClass();
        } else {
            return null;
        }
    }

    public Object getAttributeValue(String attributeName) {
        return fInstanceId.get(attributeName);
    }

    public boolean isAttributeNameValid(String attributeName) {
        return fInstanceId.keySet().contains(attributeName);
    }

    public void setAttributeValue(String attributeName, Object attributeValue) {
        // An unknown name is added as a new key. It then appears in attributeNames and counts as a
        // valid name.
        fInstanceId.put(attributeName, attributeValue);
    }

    public boolean isValid(){
        // The GUID is valid only when an object class exists and the instance id reports itself
        // defined.
        return (getObjectClass() != null && fInstanceId.isDefined());
    }

    protected IGlobalIdentifiableFactory getGlobalIdentifiableFactory() {
        return fFactory;
    }

    public void setGlobalIdentifiableFactory(IGlobalIdentifiableFactory theFactory) throws InitializeException{
        fFactory = theFactory;
    }
}
