/*
 * Implements every ReferenceAccess method over one name, one type and one stored value, and each
 * per-name method checks the name first. The default constructor serves the single reference
 * "customer" of type Item. Lines reuses the same code for a List-valued many-reference, whose add
 * and remove act on that list.
 */
package com.tellalin.ebo;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller's reference adapter in the tests: holds the single reference "customer" of one data
 * object and rejects every other name with IllegalArgumentException. {@link Lines} holds the
 * many-reference "lines" as a List.
 */
public class CustomerAdapter implements ReferenceAccess {

    /**
     * The only reference name this instance answers to, fixed at construction.
     */
    private final String fName;
    private final Class fType;
    /**
     * The held value: for "customer" the referenced object or null, for Lines a list that starts
     * empty.
     */
    private Object fValue;

    public CustomerAdapter() {
        this("customer", Item.class, null);
    }

    /**
     * Package-private, so classes in this package, such as Lines and the tests' subclasses, can
     * choose another name, type or starting value.
     */
    CustomerAdapter(String name, Class type, Object value) {
        fName = name;
        fType = type;
        fValue = value;
    }

    public static class Lines extends CustomerAdapter {
        public Lines() {
            // Starting with an empty list lets addToManyReference work without an earlier
            // setReferenceValue.
            super("lines", List.class, new ArrayList());
        }
    }

    private void check(String referenceName) {
        if (!fName.equals(referenceName)) {
            throw new IllegalArgumentException("unknown reference: " + referenceName);
        }
    }

    public String[] referenceNames() {
        return new String[] {fName};
    }

    /**
     * Unlike the other methods, this one answers false for a foreign name instead of throwing, so
     * callers can test a name before dispatching to it.
     */
    public boolean isReferenceNameValid(String referenceName) {
        return fName.equals(referenceName);
    }

    public boolean isReferenceValid(String referenceName) {
        check(referenceName);
        return fValue != null;
    }

    public Object getReferenceValue(String referenceName) {
        check(referenceName);
        return fValue;
    }

    public void setReferenceValue(String referenceName, Object value) {
        check(referenceName);
        fValue = value;
    }

    public void undefineReferenceValue(String referenceName) {
        setReferenceValue(referenceName, null);
    }

    /**
     * The cast needs a List value, as Lines holds; for "customer" the value is an Item or null.
     */
    public void addToManyReference(String referenceName, DataObject anObject) {
        check(referenceName);
        ((List) fValue).add(anObject);
    }

    public void removeFromManyReference(String referenceName, DataObject anObject) {
        check(referenceName);
        ((List) fValue).remove(anObject);
    }

    public Class referenceType(String referenceName) {
        check(referenceName);
        return fType;
    }

    public String reverseReferenceName(String referenceName) {
        check(referenceName);
        return null;
    }

    public String[] referenceAttributeNames(String referenceName) {
        check(referenceName);
        return new String[0];
    }

    public Object[] referenceAttributes(String referenceName) {
        check(referenceName);
        return new Object[0];
    }

    public boolean isReferenceContainment(String referenceName) {
        check(referenceName);
        // Both reference kinds are reported as containment.
        return true;
    }
}
