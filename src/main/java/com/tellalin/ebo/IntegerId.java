/*
 * InstanceIdentifiable stub: each method returns null or does nothing, so it carries no identity.
 */
package com.tellalin.ebo;

public class IntegerId implements InstanceIdentifiable 
{
    public GUID guid()
    {
        return null;
    }

    public void initByGUID(GUID globalIdentity)
    {

    }

    public InstanceId instanceId()
    {
        return null;
    }
}
