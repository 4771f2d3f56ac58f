package com.tellalin.ebo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is useful as a base class for classes that need to implement
 * an instance identification based on a set of <code>Object</code>s. 
 * It keeps a generic identification map.
 * Warning: there is no check on the type or the value of the added attributes
 * but only null checks are performed in the <code>isDefined</code> method
 */
public class InstanceIdImpl implements InstanceId
{
    //================================================= class variables

    //--------------------------------------------------------------------
    
    private static final long serialVersionUID = 3256439209639032887L;

    //======================================== instance variables - protected
    
    /**
     * A <code>Map</code> of key to Object (identification tuples).
     */
    protected Map instanceIdMap;
       
    //======================================================== constructors
    
    /**
     * Creates an <code>InstanceIdImpl</code> with an empty identification map.
     */
    public InstanceIdImpl()
    {
        // The no-arg instance owns a fresh, empty HashMap.
        this(new HashMap());
    }

    /**
     * Creates an <code>InstanceIdImpl</code> with an identity map that is
     * has same values as the given one.<br>
     * 
     * <b>NOTE:</b> The contents of the given identity map are copied <b>not</b>
     * shared. 
     * 
     * @param origin A not null <code>InstanceId</code>.
     */
    public InstanceIdImpl(InstanceId origin)
    {
        // The source's tuples are copied into a new HashMap, whatever its implementation.
        if (origin instanceof InstanceIdImpl)
            instanceIdMap = new HashMap(((InstanceIdImpl)origin).instanceIdMap);
        else
        {
            instanceIdMap = new HashMap();
            for (Iterator i = origin.keySet().iterator(); i.hasNext();)
            {
                Object key = i.next();
                instanceIdMap.put(key, origin.get(key));
            }
        }
    }

    /*
     * Creates an <code>InstanceIdImpl</code> with a given identification map (copy the reference).
     * 
     * @param instanceIdMap not null map
     */
    public InstanceIdImpl(Map instanceIdMap)
    {
        // Shares the caller's map. Later changes to that map show through this id and alter its
        // hash code.
        this.instanceIdMap = instanceIdMap;
    }
    
    //=========================================================== methods 
     
    public Object get(Object key)
    {
        return instanceIdMap.get(key);
    }

    public Object put(Object key, Object value)
    {
        return instanceIdMap.put(key, value);
    }

    public boolean equals(Object obj)
    {
        if (this == obj) 
            return true;
            
        // Requiring the exact same class keeps equals symmetric with subclasses. Equality is then
        // that of the maps.
        if (obj == null || getClass() != obj.getClass()) 
            return false;
            
        return instanceIdMap.equals(((InstanceIdImpl)obj).instanceIdMap);
    }

    public int hashCode()
    {
        // Derived from the map. A put after this id is used as a hash key changes the hash and
        // breaks lookups.
        return instanceIdMap.hashCode();
    }

    public String toString()
    {
        StringBuffer s = new StringBuffer();
        s.append("[");
            
        // Keys follow the map's iteration order, e.g. "[a=1 | b=2]", which for a HashMap is
        // unspecified.
        Iterator i = instanceIdMap.keySet().iterator();

        while (i.hasNext())
        {
            Object key = i.next();
            s.append(key + "=");
            s.append(get(key));

            if (i.hasNext())
               s.append(" | ");
        }
    
        s.append("]");
        return s.toString();
    }
    
    public boolean isDefined()
    {
        // An empty map, or any null value, makes the id undefined. Types of the values are not
        // checked.
        return !instanceIdMap.isEmpty() && !instanceIdMap.containsValue(null);

    }

    public Set keySet()
    {
        // Live view of the map's keys.
        return instanceIdMap.keySet();
    }

}
