/*
 * Keeps a static registry of ReferenceAccess adapters per data-object class and gives each data
 * object its own adapter instances. addAdapter appends a prototype adapter for a class after
 * checking that the class and the adapter can both be built with a no-arg constructor. getAdapters
 * first looks for an array cached under the object's GUID. Otherwise it builds fresh instances
 * from each prototype's class, caches them under that GUID and returns them, so adapters added
 * after an object's first call are not seen by that object.
 */
package com.tellalin.ebo;

import java.util.HashMap;
import java.util.Map;

public class ReferenceAdapterFactory
{

    //================================================= class variables

    //--------------------------------------------------------------------

    private static final ReferenceAccess[] NO_ADAPTERS = new ReferenceAccess[0];
    
    private static Map sfAdaptersLookup = new HashMap();

    private static Map sfAdapters = new HashMap();
        
    //=========================================================== methods 
    
    public static ReferenceAccess[] getAdapters (DataObject dataObject)
    {
        // test if we have an instance specific array in the lookup map
        Object adapters = sfAdaptersLookup.get(dataObject.guid());
        
        // A cached array is returned as is, so repeated calls with equal GUIDs share the same
        // adapter instances.
        if (adapters != null)
            return (ReferenceAccess[])adapters;
        
        // check if an array of adapters is defined for the given dataObject
        ReferenceAccess[] registeredAdapters = (ReferenceAccess[])sfAdapters.get(dataObject.getClass());

        // Looked up by exact runtime class; adapters registered for a superclass are not used.
        if (registeredAdapters != null)
        {
            // if yes instantiate the adapter classes and register the adapter array in the lookup map 
            ReferenceAccess[] newAdapters = new ReferenceAccess[registeredAdapters.length]; 
             
            for (int i = 0; i < registeredAdapters.length; i++)
            {
                try 
                {
                    // A failed instantiation prints the stack trace and leaves that slot null.
                    newAdapters[i] = (ReferenceAccess)registeredAdapters[i].getClass().newInstance();
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }                                           
            }
            sfAdaptersLookup.put(dataObject.guid(), newAdapters);
            return newAdapters;
        }
        else
        {
            // The shared empty array is not cached, so this class lookup repeats on each call.
            return NO_ADAPTERS;
        }
    }
    
    public static void addAdapter (Class clazz, ReferenceAccess adapter)
    {
        Object object;
        try 
        {
            // The instances created in these checks are discarded; they only prove that no-arg
            // construction works and that clazz yields a GlobalIdentifiable.
            object = clazz.newInstance();
        } 
        catch (Exception e) 
        {
            throw new IllegalArgumentException("The argument " + clazz.getName() + " must implement default constructor.");
        }
        if (!(object instanceof GlobalIdentifiable))
        {
            throw new IllegalArgumentException("The argument " + clazz.getName() + " must implement GlobalIdentifiable.");
        }
        try 
        {
            adapter.getClass().newInstance();
        } 
        catch (Exception e) 
        {
            throw new IllegalArgumentException("The adapter must implement default constructor.");
        }

        // add the adapter to the sfAdapters
        Object registeredAdapters = sfAdapters.get(clazz);
        if (registeredAdapters == null)
        {
            ReferenceAccess[] newAdapters = new ReferenceAccess[1];
            newAdapters[0] = adapter;
            sfAdapters.put(clazz, newAdapters);
        }
        else
        {
            // Grows by copying into an array one longer, so registration order is kept: with two
            // adapters already present, the new one goes to index 2. Duplicates are not filtered.
            ReferenceAccess[] oldAdapters = (ReferenceAccess[])registeredAdapters;
            ReferenceAccess[] newAdapters = new ReferenceAccess[oldAdapters.length + 1];
            System.arraycopy(oldAdapters, 0, newAdapters, 0, oldAdapters.length);
            newAdapters[oldAdapters.length] = adapter;
            sfAdapters.put(clazz, newAdapters);
        }
            
    }
}
