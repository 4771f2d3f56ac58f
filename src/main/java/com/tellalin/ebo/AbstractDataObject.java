package com.tellalin.ebo;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
* This class defines functionality
* common to all domain level classes (DataObject).<p>
*/
public abstract class AbstractDataObject implements DataObject, InstanceIdentifiable {

    /**
     * "/" steps through references. "|" marks a many-to-one hop, and getValue and setValue split
     * on it before looking at "/".
     */
    protected static final String REFERENCE_PATH_SEPERATOR = "/";
    protected static final String ATTRIBUTE_PATH_SEPERATOR = "|";
    protected static final String[] NAMES_ALL = new String[0];
    protected static final String[] REFERENCE_NAMES_ALL = new String[0];
    protected static final Map REVERSE_REFERENCE_NAMES_ALL = Collections.EMPTY_MAP;

    /**
     * Transient, so after deserialization guid() rebuilds the GUID from the primary key values.
     */
    private transient GUID fGuid = null;
    private boolean fDataLoaded = false;
    private ModelState fModelState = null;

    /**
     * Needs a public no-argument constructor on the runtime class. Only the loaded flag and the
     * attribute values are copied; the GUID, model state, reference flags and references start
     * fresh. Any failure is printed and gives null, as does a DataObject that is not an
     * AbstractDataObject.
     */
    public static DataObject newInstance(DataObject dataObject) {
        if (dataObject instanceof AbstractDataObject) {
            try {
                AbstractDataObject sourceDataObject = (AbstractDataObject)dataObject;
                AbstractDataObject newDataObject = (AbstractDataObject)sourceDataObject.getClass().newInstance();
                //copy
                newDataObject.fDataLoaded = sourceDataObject.fDataLoaded;

                // Values go over as they are returned by getAttributeValue, so mutable values end
                // up shared by both objects.
                sourceDataObject.copyAttributes(newDataObject);
                return newDataObject;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public DataObject copyAttributes(DataObject newDataObject) {
        String attributes[] = attributeNames();
        for (int i = 0; i < attributes.length; i++) {
            newDataObject.setAttributeValue(attributes[i], getAttributeValue(attributes[i]));
        }
        return newDataObject;
    }

    /**
     * The new array keeps the runtime component type, so callers can cast it back to the concrete
     * array type. Elements that cannot be copied become null, and a null array gives null.
     */
    public static DataObject[] newInstance(DataObject []dataObjectArray){
        if(dataObjectArray!=null){
            try{
                DataObject [] newDataObjectArray=
                    (DataObject[]) Array.newInstance(dataObjectArray.getClass().getComponentType(), dataObjectArray.length);
                for(int i=0;i<dataObjectArray.length;i++){
                    newDataObjectArray[i] = AbstractDataObject.newInstance(dataObjectArray[i]);
                }
                return newDataObjectArray;
            }
            catch(Exception e){ e.printStackTrace();}
        }
        return null;
    }

    /**
     * Copies nothing unless the source is marked loaded; a null on either side is ignored.
     */
    public static void copyAttributes(DataObject fromDO, DataObject toDO) {
        if (fromDO != null && toDO != null) {
            if (fromDO.isDataLoaded()) {
                String attributes[] = fromDO.attributeNames();
                for (int i = 0; i < attributes.length; i++) {
                    toDO.setAttributeValue(attributes[i], fromDO.getAttributeValue(attributes[i]));
                }
                toDO.setDataLoaded(true);
            }
        }
        else {
            return;
        }
    }

    /**
     * Use this method to get the GUID for this GlobalIdentifiable object.
     * Implementors should not redefine this method - redefine createGuid() instead.
     *
     * If the user wants to have a specific GUID for this GlobalIdentifiable object,
     * this is realized by overriding createGuid().
     * <p>
     * @return The GUID.
     */
    public GUID guid() {
        // Cached after the first call. Any change to a primary key attribute needs resetGUID(), or
        // the old identity stays in use.
        if (fGuid == null) {
            fGuid = createGuid();
        }
        return fGuid;
    }

    /**
     * Implementors should override this method if the user wants to have a specific GUID for this
     * GlobalIdentifiable object. To retrieve the GUID for this GlobalIdentifiable object use guid(). In
     * this method create the GUID for this GlobalIdentifiable object.
     * Implementors should not call this method directly (use guid() instead).
     *
     * @return The GUID
     */
    protected GUID createGuid() {
        return new GlobalUniqueID(getClass(), instanceId());
    }

    /**
     * @see InstanceIdentifiable#instanceId
     */
    public InstanceId instanceId() {
        // Builds the id from the current values of the primaryKeys() attributes, so it changes
        // when those values change.
        InstanceId id  = new InstanceIdImpl(new HashMap(primaryKeys().length));
        for (int i = 0; i < primaryKeys().length; i++) {
            id.put(primaryKeys()[i], getAttributeValue(primaryKeys()[i]));
        }
        return id;
    }

    /**
     * Reset guid. This is necessary if one of the attributes which are
     * part of the primary keys have changed.
     */
    protected void resetGUID() {
        fGuid = null;
    }

    /**
     * Returns the names of the attributes that make up the primary key.
     */
    public abstract String []primaryKeys();

    /**
     * Initialize the state of this GlobalIdentifiable by a GUID.
     *
     * @param theGUID
     * @exception InitializeException if setting the primary key attributes
     *            from the GUID fails.
     */
    public void initByGUID(GUID theGUID) throws InitializeException{
        // A GUID that is not an AbstractGUID is ignored, and the primary keys stay untouched.
        if(theGUID instanceof AbstractGUID){
            InstanceId instanceId = ((AbstractGUID) theGUID).getInstanceId();
            try{
                for(int i=0;i<primaryKeys().length;i++){
                    setAttributeValue(primaryKeys()[i], instanceId.get(primaryKeys()[i]));
                }
            }catch(Exception ex){
                throw new InitializeException("Initializing DataObject failed: "+ex.getMessage(), ex);
            }
        }
    }

    public boolean isAttributeNameValid(String attributeName) {
        return attributeNames()!=null && Arrays.asList(attributeNames()).contains(attributeName);
    }

    /**
     * @see com.tellalin.ebo.DataObject#isDataLoaded()
     */
    public boolean isDataLoaded() {
        return fDataLoaded;
    }

    /**
     * Changes the current modelstate. If the modelState has not been set before,
     * the change starts from ModelState.NEW.
     *
     * @param newModelState the new model-State.
     */
    public void changeModelState(ModelState newModelState) {
        // The state starts at NEW, and ModelState.changeState decides what replaces it.
        if (null == fModelState) {
            fModelState = ModelState.NEW;
        }
        fModelState = ModelState.changeState(fModelState, newModelState);
    }

    /**
     * Gets this objects model-State. If the modelState has not yet been set,
     * the modelState is ModelState.NEW.
     *
     * @return the current modelState.
     */
    public ModelState modelState() {
        // Reading the state stores NEW on first access, so this getter writes the field.
        if (null == fModelState) {
            fModelState = ModelState.NEW;
        }
        return fModelState;
    }

    /**
     * Checks if a modelState is set.
     * If no modelState has been set yet, the modelState is ModelState.NEW.
     *
     * @param aModelState the modelState to check for.
     * @return true if the modelState is set.
     */
    public boolean hasModelState(ModelState aModelState) {
        if (null == fModelState) {
            fModelState = ModelState.NEW;
        }
        return fModelState.isState(aModelState);
    }

    public boolean isReferenceNameValid(String referenceName) {
        return referenceNames()!=null && Arrays.asList(referenceNames()).contains(referenceName);
    }

    /**
     * @see com.tellalin.ebo.DataObject#setDataLoaded(boolean)
     */
    public void setDataLoaded(boolean aFlag) {
        fDataLoaded = aFlag;
    }

    /**
     * @see com.tellalin.ebo.AttributeAccess#getAttributeValue(String)
     */
    public Object getAttributeValue(String attributeName) {
        // The base class knows no attributes; subclasses override both accessors.
        throw new IllegalArgumentException("field does not exist: " + attributeName);
    }

    /**
     * @see com.tellalin.ebo.AttributeAccess#setAttributeValue(String, Object)
     */
    public void setAttributeValue(String attributeName, Object value) {
        throw new IllegalArgumentException("field does not exist: " + attributeName);
    }

    /**
     * @see com.tellalin.ebo.ReferenceAccess#getReferenceValue(String)
     */
    public Object getReferenceValue(String referenceName) {
        // Adapters are tried in order. The first one that does not throw IllegalArgumentException
        // answers, even with null, so adapters must reject unknown names by throwing. With no
        // adapters every name is rejected.
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                return adapters[i].getReferenceValue(referenceName);
            } catch (IllegalArgumentException e) {
                // try the next or throw a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * @see com.tellalin.ebo.ReferenceAccess#setReferenceValue(String, Object)
     */
    public void setReferenceValue(String referenceName, Object value) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                adapters[i].setReferenceValue(referenceName, value);
                return;
            } catch (IllegalArgumentException e) {
                // try the next or throw a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    protected String attributesToString() {
        return "";
    }

    /**
     * Removes a reference-value of this object and clears the flag set by refSet(...).
     * Another call to hasRefSet shall return false.
     *
     * @param referenceName the name of the reference to undefine
     */
    public final void undefineReferenceValue(String referenceName) {
        // The reference is cleared before the flag is removed. If the setter throws, the flag
        // stays set.
        this.setReferenceValue(referenceName, null);

        if (null == fReferenceSetFlags) {
            return;
        }
        fReferenceSetFlags.remove(referenceName);
    }

    /**
     * Checks if a reference was flagged as set by refSet(...).
     *
     * @param referenceName
     * @return true if the refernce was set and shall be treated as intention to be kept while doing a reload.
     */
    protected final boolean hasRefSet(String referenceName) {
        if (null == fReferenceSetFlags) {
            return false;
        }
        return fReferenceSetFlags.contains(referenceName);
    }

    /**
     * Tells the model to treat the value-change of the reference as uncomited but valid value.
     * The flag can be deleted by undefineReferenceValue(...).
     *
     * @param referenceName Name of the reference to flag.
     */
    protected final void refSet(String referenceName) {
        if (null == fReferenceSetFlags) {
            fReferenceSetFlags = new HashSet();
        }
        fReferenceSetFlags.add(referenceName);
    }

    /**
     * For internal use only.<p>
     *
     * Names of the references flagged by refSet(...).
     */
    private Set fReferenceSetFlags = null;

    /**
     * For internal use only.<p>
     *
     * Appends the reference names of all ReferenceAccess adapters to the given names.
     *
     * @param referenceNames
     * @return the real set of reference names.
     */
    protected String[] additionalRefNames(String[] referenceNames) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        Set adapterRefNames = new HashSet();
        for (int i = 0; i < adapters.length; i++) {
            String[] names = adapters[i].referenceNames();
            for (int j = 0; j < names.length; j++) {
                adapterRefNames.add(names[j]);
            }
        }

        // When the adapters add nothing, the caller's own array is returned. Otherwise names
        // repeated across adapters appear once, in set order, after the given ones. For example,
        // {"a"} plus adapters naming "b" twice gives {"a","b"}.
        if (adapterRefNames.isEmpty()) {
            return referenceNames;
        }

        String[] allRefNames = new String[referenceNames.length + adapterRefNames.size()];
        System.arraycopy(referenceNames, 0, allRefNames, 0, referenceNames.length);
        Iterator i = adapterRefNames.iterator();
        int j = referenceNames.length;
        while(i.hasNext()) {
            allRefNames[j++] = (String)i.next();
        }
        return allRefNames;
    }

    /**
     * Adds an object to a many-reference, using the first reference adapter
     * that knows the reference.
     *
     * @param referenceName
     * @param aDO the object that has one-to-many relation to this
     */
    public void addToManyReference(String referenceName, DataObject aDO) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                adapters[i].addToManyReference(referenceName, aDO);
                return;
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * Removes an object from the many-side of a One-to-Many relation, using
     * the first reference adapter that knows the reference.
     *
     * @param referenceName
     * @param aDO The object that has one-to-many relation to this
     */
    public void removeFromManyReference(String referenceName, DataObject aDO) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                adapters[i].removeFromManyReference(referenceName, aDO);
                return;
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * @see com.tellalin.ebo.ReferenceAccess#isReferenceValid(java.lang.String)
     */
    public boolean isReferenceValid(String referenceName) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                return adapters[i].isReferenceValid(referenceName);
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * Gets the names of the attributes of a reverse-reference that are used for
     * building the key of this object.<br>
     * The referenceAttributes have to be taken in the right order with their corresponding
     * fields within the primarykey which is undecidable without this information.
     *
     * @param referenceName the name of the many-to-one reference to work on.
     * @return an array with all the attributes that are used to make up the key.
     */
    public String[] referenceAttributeNames(String referenceName) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                return adapters[i].referenceAttributeNames(referenceName);
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * Gets the values of the attributes of a reverse-reference that are used for
     * identifying the referenced object.
     * @param referenceName the name of the many-to-one reference to work on.
     * @return an array with all the attributes values corresponding to the CONSTRAINED attributes.
     */
    public Object[] referenceAttributes(String referenceName) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                return adapters[i].referenceAttributes(referenceName);
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * @see com.tellalin.ebo.ReferenceAccess#referenceType(java.lang.String)
     */
    public Class referenceType(String referenceName) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                return adapters[i].referenceType(referenceName);
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    /**
     * @see com.tellalin.ebo.ReferenceAccess#reverseReferenceName(java.lang.String)
     */
    public String reverseReferenceName(String referenceName) {
        ReferenceAccess[] adapters = getReferenceAccessAdapters();
        for (int i = 0; i < adapters.length; i++) {
            try {
                return adapters[i].reverseReferenceName(referenceName);
            } catch (IllegalArgumentException e) {
                // try the next or thow a IllegalArgumentException at the end
            }
        }
        throw new IllegalArgumentException("field does not exist: " + referenceName);
    }

    private ReferenceAccess[] getReferenceAccessAdapters() {
        return ReferenceAdapterFactory.getAdapters(this);
    }

    /**
     * Creates a copy of this object.
     *
     * @return a copy of this object.
     */
    public DataObject createCopy() {
        return newInstance(this);
    }

    /**
     * Returns the type of the given attribute, taken from the return type
     * of its getter method.
     *
     * @param attributeName the name of the attribute.
     * @return the type of the attribute
     */
    public Class attributeType(String attributeName){

        if (isAttributeNameValid(attributeName)){
            String methodName = createMethodName(attributeName);
            try{
                // Only public getters taking no arguments are found, inherited ones included. A
                // valid attribute without a matching "get" method gives IllegalStateException.
                Method method = getClass().getMethod(methodName);
                return method.getReturnType();
            }catch(NoSuchMethodException e){
                throw new IllegalStateException("Method does not exist: "+methodName);
            }
        }else{
            throw new IllegalArgumentException("Attribute does not exist: "+attributeName);
        }
    }

    private static String createMethodName(String pathElement){
        // "name" becomes "getName"; the first letter is upper-cased.
        return "get" + pathElement.substring(0,1).toUpperCase() + pathElement.substring(1);
    }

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
    public Object getValue(String path){
        Object result=null;
        // A null or empty path returns this object itself.
        if(path==null||path.length()==0){
            result=this;
        }else{
            // first cut trailing or invalid separators
            path = unifyPath(path);
            // now find, whether we have to go to a many-to-one reference
            int firstPipe = path.indexOf(ATTRIBUTE_PATH_SEPERATOR);
            // A pipe splits first. "a/b|c" resolves "a/b" through getValue, then "c" on that
            // result.
            if(firstPipe==-1){
                // seems to go only within the standard hierarchy
                // does at first find the next element (which is not yet the final
                // reference-/attributname
                int firstSlash = path.indexOf(REFERENCE_PATH_SEPERATOR);
                if(firstSlash==-1){
                    // When an attribute and a reference share a name, the attribute wins.
                    if (isAttributeNameValid(path)){
                        result= getAttributeValue(path);
                    }else if(isReferenceNameValid(path)){
                        result= getReferenceValue(path);
                    }else{
                        throw new IllegalArgumentException("Invalid path '"+path+"' on "+this);
                    }
                }else{
                    //the path is longer than one element
                    String myPath = path.substring(0, firstSlash);
                    String newPath = path.substring(firstSlash+1);
                    Object o= getReferenceValue(myPath);
                    // A null reference along the path ends the walk with null instead of throwing.
                    if(o==null){
                        result= null;
                    }else if(o instanceof DataObject){
                        result= ((DataObject)o).getValue(newPath);
                    }else{
                        throw new IllegalArgumentException("The elements within a path must be of type DataObject (except last one)!");
                    }
                }
            }else{
                //we have a many-to-one reference
                Object o=getValue(path.substring(0,firstPipe));
                if(o==null){
                    result=null;
                }else if(o instanceof DataObject){
                    result= ((DataObject)o).getValue(path.substring(firstPipe +1));
                }else{
                    throw new IllegalArgumentException("The element within a path pointed to with a '|' must be of type DataObject!");
                }
            }
        }
        return result;
    }

    /**
     * Cuts invalid separators around path.
     * This might occur if the path is built upon user input while the format is unknown.
     *
     * @param path the path from which to cut.
     * @return the unified path.
     */
    protected String unifyPath(String path) {
        // first cut beginning
        if(path.startsWith(REFERENCE_PATH_SEPERATOR)||path.startsWith(ATTRIBUTE_PATH_SEPERATOR)){
            // Only one separator is cut at each end: "/a/b/" becomes "a/b", but "//a" becomes
            // "/a".
            path = path.substring(1,path.length());
        }
        // now cut end
        if (path.endsWith(REFERENCE_PATH_SEPERATOR)||path.endsWith(ATTRIBUTE_PATH_SEPERATOR)) {
            path = path.substring(0, path.length() -1);
        }
        return path;
    }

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
     * @throws IllegalArgumentException if the path is invalid
     */
    public void setValue(String path, Object value){
        if(path==null||path.length()==0){
            ;
        }else{
            // first cut trailing or invalid separators
            path = unifyPath(path);
            // now find, whether we have to go to a many-to-one reference
            int firstPipe = path.indexOf(ATTRIBUTE_PATH_SEPERATOR);
            if(firstPipe==-1){
                // seems to go only within the standard hierarchy
                // does at first find the next element (which is not yet the final
                // reference-/attributname
                int firstSlash = path.indexOf(REFERENCE_PATH_SEPERATOR);
                if(firstSlash==-1){
                    if (isAttributeNameValid(path)){
                        setAttributeValue(path, value);
                    }else if(isReferenceNameValid(path)){
                        // The declared reference type picks the operation. A DataObject-typed
                        // reference with a DataObject or null value is replaced. A collection or
                        // array reference gets a DataObject added, and any other value replaces it
                        // whole. Any other combination is dropped without error.
                        Class refType = referenceType(path);
                        if (DataObject.class.isAssignableFrom(refType) &&
                            (value instanceof DataObject || value == null)) {
                            // set attribute on DO if it is a single reference and
                            // it is compatible with the DO type
                            setReferenceValue(path, value);
                        } else if (Collection.class.isAssignableFrom(refType) ||
                                refType.isArray()) {
                            // add one or several values to a list if reference
                            // is a collection or array
                            if(value instanceof DataObject) {
                                addToManyReference(path, (DataObject) value);
                            } else {
                                setReferenceValue(path, value);
                            }
                        } else {
                            // DO attribute maybe set on attribute with super
                            // type but not assignable compatible to given type
                            // or vice versa
                        }
                    }else{
                        throw new IllegalArgumentException("Invalid path '"+path+"' on "+this);
                    }
                }else{
                    // the path is longer than one element
                    String myPath = path.substring(0, firstSlash);
                    String newPath = path.substring(firstSlash +1);
                    Object o = getReferenceValue(myPath);
                    // A null intermediate reference drops the value without error.
                    if(o==null){
                        ;
                    }else if(o instanceof DataObject){
                        ((DataObject)o).setValue(newPath, value);
                    }else{
                        throw new IllegalArgumentException("The elements within a path must be of type DataObject (except last one)!");
                    }
                }
            }else{
                // we have a many-to-one reference
                Object o=getValue(path.substring(0,firstPipe));
                if(o==null){
                    ;
                }else if(o instanceof DataObject){
                    ((DataObject)o).setValue(path.substring(firstPipe +1), value);
                }else{
                    throw new IllegalArgumentException("The element within a path pointed to with a '|' must be of type DataObject!");
                }
            }
        }
    }

    /**
     * Will return a clone of the given object
     * if the object is a primitive or class cloning will
     * not be performed but null gets returned.<br>
     * Subclass has to overwrite clone (public) with more access to
     * get a clone here.
     *
     * @param obj object to be cloned.
     * @return the cloned object or null
     */
    protected Object cloneAttribute(Object obj) {
        if(obj instanceof Cloneable){
            try {
                // getDeclaredMethod sees only a clone declared by the object's own class, not an
                // inherited one. A clone that is declared but not accessible fails on invoke, and
                // null is returned.
                Method cloneMethod = obj.getClass().getDeclaredMethod("clone", null);
                if (cloneMethod != null) {
                    return cloneMethod.invoke(obj, null);
                }
            }
            catch(Exception e) { ; } // no accessible clone method declared by the object's class
        }
        return null;
    }

    /**
     * Informs the model that the reference is aggregating its information
     * (returns value TRUE) to the owner.
     * This is used if a composed object is removed from its container,
     * then a delete is performed with the datamodel.
     *
     * @param referenceName the name of the reference.
     */
    public boolean isReferenceContainment(String referenceName) {
        // By default every reference counts as containment, so removing a contained object leads
        // to its deletion.
        return true;
    }
}
