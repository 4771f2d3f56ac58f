/*
 * Builds an identifiable for a GUID; GlobalUniqueID.createGlobalIdentifiable calls it when a
 * factory is set.
 */
package com.tellalin.ebo;

public interface IGlobalIdentifiableFactory
{

    GlobalIdentifiable createGlobalIdentifiable (GUID identity)
        throws InitializeException;
}
