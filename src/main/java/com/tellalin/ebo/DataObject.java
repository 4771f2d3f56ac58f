package com.tellalin.ebo;

import java.io.Serializable;

/**
 * The DataObject interface specifies persistent instance of the classes from the domain model.
 * This is the root interface for all classes that represent elements of the domain model.<p>
 *
 * DataObjects represent objects of the domain layer. They get their
 * data from the technical layer.
 * {@link AbstractDataObject} does not implement all methods required
 * by this interface.
 *
 */
public interface DataObject extends GlobalIdentifiable, AttributeAccess, ReferenceAccess, Serializable {

    /**
     * Returns whether the attributes of this data object are loaded initially from the database.
     * This attribute is set by the setDataLoaded-method.
     *
     * @return	<code>true</code> if the attribute values of this DO are initially filled with values from the database
     * @see #setDataLoaded(boolean)
     */
    public boolean isDataLoaded();

    /**
     * sets the Flag specifying, whether or not the attributes of
     * this DataObject are initially filled with values from the backend.
     *
     * @param aFlag <code>true</code> if the attributes of this DataObject are initially filled with values from
     * 				the Database, <code>false</code> if not.
     * @see #isDataLoaded()
     */
    public void setDataLoaded(boolean aFlag);

    /**
     * Alters the modelState of this DO if the new state is has 'higher priority' than the current.
     *
     * @param newModelState the new model-State.
     * @see com.tellalin.ebo.ModelState#changeState(ModelState, ModelState)
     */
    public void changeModelState(ModelState newModelState);

    /**
     * Gets this objects current modelState.
     * @return the current modelState.
     */
    public ModelState modelState();

    /**
     * Checks if this object has a particular modelState.
     * The State will be present if this object has changed from its
     * 'neutral'-State towards this state.
     *
     * @param aModelState the state to check for.
     * @return true if the state is present.
     */
    public boolean hasModelState(final ModelState aModelState);

    /**
     * Creates a copy of this object.
     *
     * @return a copy of this object.
     */
    public DataObject createCopy();

    /**
     * gets the Value by a path. References will be seperated by "/",
     * Last Element of a path can be an attribute or a reference
     * Example:   'product/productProvider/name' returns a string
     * Example 2: 'product/productProvider' returns a product_provider_DO
     *
     *
     * @param path the path to the value, if path=NULL or path="" the dataObject itself will be returned.
     * @return the value specified by the path-expression
     * @throws IllegalArgumentException if the path is invalid
     */
    public Object getValue(String path);

    /**
     * sets the Value using the (attribute- and/or reference) path,
     * references are seperated by "/".
     * If path="" or path=null, nothing will be done!
     * In order to determine the kind of a reference-assignment
     * (assign an empty collection to a many-to-one || add a single object
     * to a many-to-one || or determine setReferenceValue(.. Object)) it is
     * necessary to implement at least "referenceType" or (in the fallback
     * case) setReferenceValue(.. Object).<br>
     * Example:   'product/productProvider/name'
     * Example 2: 'product/productProvider'
     *
     * @param path the path to the value.
     * @param value value that shall be set.
     */
    public void setValue(String path, Object value);
}
