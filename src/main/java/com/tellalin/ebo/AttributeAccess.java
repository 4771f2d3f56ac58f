package com.tellalin.ebo;

/**
 * Access to the attributes of an object by name.
 *
 */
public interface AttributeAccess {

    /**
     * This method provides the user with a possibility to get all valid attributeNames.
     * Valid Names are those that identify this element's attributes that can be set and
     * accessed by getAttributeValue(), setAttributeValue(...).
     *
     * @return a String array with all possible attribute names
     */
    public String[] attributeNames();

    /**
     * Returns the type of the specified attribute.
     *
     * You only need to implement this method _if_ you want to call this.getValue()/setValue"()
     *
     * @param attributeName the attribute-name for which the Type should be returned.
     * @return the type of the attribute
     */
    public Class attributeType(String attributeName);

    /**
     * Checks if a name is a valid fieldname. This Method does NOT check if the Attribute is NULL or not.
     * It therefore does NOT gurantee that getAttributeValue does a valid call.
     *
     * @param attributeName the fieldname
     * @return true if the fieldname is valid.
     */
    public boolean isAttributeNameValid(String attributeName);

    /**
     * Provides read access to all attributes.
     * <p>
     * The method encapsulates attribute access so that all data accesses goes
     * here in a common way.
     * This makes indirection possible in subclasses. This might be useful for
     * lazy loading.
     * <p>
     */
    public Object getAttributeValue(String theFieldName);

    /**
     * Provides write access to all attributes.
     * <p>
     * The method encapsulates attribute access so that all data accesses
     * goes here in a common way.
     * This makes indirection possible in subclasses. This might be useful for
     * lazy loading.
     * <p>
     */
    public void setAttributeValue(String theFieldName, Object theFieldValue);

}
