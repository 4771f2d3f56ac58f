/*
 * Identifies an object globally by pairing its class, which must implement InstanceIdentifiable,
 * with an InstanceId held in AbstractGUID. Every constructor that takes a class routes it through
 * setObjectClass, which uses isValidClass to reject null or non-InstanceIdentifiable classes.
 * createGlobalIdentifiable turns the identity back into an object, through the inherited factory
 * when one is set or by reflective no-arg instantiation otherwise, then hands this GUID to
 * initByGUID. equals and hashCode use both the class and the instance id, so equal GUIDs hash
 * alike.
 */
package com.tellalin.ebo;

public class GlobalUniqueID extends AbstractGUID
{
    //================================================= class variables

    //--------------------------------------------------------------------
    private static final long serialVersionUID = 3257291313971083316L;
    
    //======================================= instance variables - private   

    private Class fOjectClass;
    
    /**
     * <p><b>PostCondition:</b><br>
     * <ol>
     * <li>The object class is intialized with null.
     * <li>The instance id is null.
     */
    public GlobalUniqueID()
    {
        super();
    }
 
    
    /**
     * <p><b>Precondition:</b><br>
     * <ol><li><tt>objectClass</tt> implements the InstanceIdentifiable interface.
     */
    public GlobalUniqueID(Class objectClass, InstanceId anInstanceId)
        throws InvalidClassRuntimeException
    {
        super(anInstanceId);
        // The class is checked after super has stored the id; a failing check still aborts
        // construction with InvalidClassRuntimeException.
        setObjectClass(objectClass);
    }

    public GlobalUniqueID(InstanceIdentifiable instanceIdentifiable)
    {
        super(instanceIdentifiable);
        // The argument's runtime class implements InstanceIdentifiable, so this check cannot fail
        // for a non-null argument.
        setObjectClass(instanceIdentifiable.getClass());
    }

    /**
     * <p><b>Precondition:</b><br>
     * <ol><li><tt>globalIdentifiable</tt> is an AbstractDataObject.
     */
    public GlobalUniqueID(GlobalIdentifiable globalIdentifiable)
    {
        // Only an AbstractDataObject can supply instanceId() here; any other GlobalIdentifiable,
        // or null, ends in IllegalArgumentException.
        if (globalIdentifiable instanceof AbstractDataObject)
        {
            setInstanceId(((AbstractDataObject)globalIdentifiable).instanceId());
            setObjectClass(globalIdentifiable.getClass());
        }
        else
        {
            throw new IllegalArgumentException("The provided globalIdentifiable must be an instance of InstanceIdentifiable.");
        }
    }
    
    
    //============================================ methods - public instance

    public InstanceId getInstanceId()
    {
        return super.getInstanceId();
    }
    
    public Class getObjectClass()
    {
        return fOjectClass;
    }

    public void setInstanceId(InstanceId instanceId)
    {
        super.setInstanceId(instanceId);
    }
    
    /**
     * 
     * @param objectClass a non null class that implements the InstanceIdentifiable interface.
     */
    public void setObjectClass(Class objectClass) throws InvalidClassRuntimeException
    {
        // isValidClass returns false for null, so setObjectClass(null) throws and the previous
        // class is kept.
        if (isValidClass(objectClass))
        {
            fOjectClass = objectClass;
        }
        else
        {
            throw new InvalidClassRuntimeException("Class " + objectClass + " does not implement the InstanceIdentifiable interface.");
        }
    }

    public GlobalIdentifiable createGlobalIdentifiable()
        throws InitializeException
    {
        GlobalIdentifiable newIdentifiable = null;
        
        try
        {
            // getGlobalIdentifiableFactory comes from the superclass; a null result selects the
            // reflective path.
            IGlobalIdentifiableFactory factory = getGlobalIdentifiableFactory();
            if (factory != null)
            {
                newIdentifiable = factory.createGlobalIdentifiable(this);
            }
            else
            {
                // Needs an accessible no-arg constructor; after the no-arg GlobalUniqueID
                // constructor the class is null, and the resulting NullPointerException is wrapped
                // by the catch below.
                newIdentifiable = (GlobalIdentifiable)fOjectClass.newInstance();
            }
            // Both paths end here, so the new object always receives this GUID; any failure in
            // creation, cast or initialization surfaces as InitializeException with the original
            // as cause.
            newIdentifiable.initByGUID(this); 
            
            return newIdentifiable;
        }
        catch (Exception ex) 
        {
            throw new InitializeException("Creating and initializing the global identifiable object failed.", ex);
        }
    }
    
    //=========================================== methods - protected const
    
    protected static boolean isValidClass(Class aClass) 
        throws InvalidClassRuntimeException
    {
        boolean validClass = false;
        
        if (aClass != null)
        {
            try
            {
                // True for InstanceIdentifiable itself and for any class or interface that extends
                // or implements it.
                validClass = InstanceIdentifiable.class.isAssignableFrom(aClass);
            }
            catch (Exception ex)
            {
                System.err.println(ex);
                throw new InvalidClassRuntimeException("Creating a default instance of the the provided class " + aClass + " failed.", ex);
            }
        }
        
        return validClass;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (this == obj) 
            return true;
            
        if (obj == null) 
            return false;
            
        if (obj instanceof GlobalUniqueID)
        {
            GlobalUniqueID guid = (GlobalUniqueID)obj;
            
            // Both classes and both instance ids must be non-null and equal; a GUID from the
            // no-arg constructor therefore equals only itself, through the reference check above.
            if (fOjectClass != null && guid.getObjectClass() != null && fOjectClass.equals(guid.getObjectClass()))
            {
                if (getInstanceId() != null && guid.getInstanceId() != null)
                {
                    return getInstanceId().equals(guid.getInstanceId());
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return "[" + getClass() + ": objectClass=" + fOjectClass + " | instanceId=" + getInstanceId() + "]"; 
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // XORs the two hashes, counting a null part as 0; equal GUIDs share both parts and so hash
        // alike.
        return ((fOjectClass == null) ? 0 : fOjectClass.hashCode()) ^ 
               ((getInstanceId() == null) ? 0 : getInstanceId().hashCode());
    }

}
