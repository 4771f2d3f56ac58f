package com.tellalin.ebo;

import java.util.List;

/**
 * The caller's data object in the tests: primary key "id", attributes "name" and "tags" with
 * getters and "note" without one. Its references, "customer" and "lines", are held by the two
 * adapters registered here, in that order.
 */
public class Item extends AbstractDataObject {

    static {
        ReferenceAdapterFactory.addAdapter(Item.class, new CustomerAdapter());
        ReferenceAdapterFactory.addAdapter(Item.class, new CustomerAdapter.Lines());
    }

    /** Adapters stay cached per guid for the whole run, so each named item gets a fresh key. */
    private static int sfNextId = 1;

    private Integer fId;
    private String fName;
    private List fTags;
    private String fNote;

    public Item() {
    }

    public Item(String name) {
        fId = Integer.valueOf(sfNextId++);
        fName = name;
    }

    public String[] primaryKeys() {
        return new String[] {"id"};
    }

    public String[] attributeNames() {
        return new String[] {"id", "name", "tags", "note"};
    }

    public String[] referenceNames() {
        return additionalRefNames(new String[0]);
    }

    public Integer getId() {
        return fId;
    }

    public String getName() {
        return fName;
    }

    public List getTags() {
        return fTags;
    }

    public Object getAttributeValue(String attributeName) {
        if ("id".equals(attributeName)) return fId;
        if ("name".equals(attributeName)) return fName;
        if ("tags".equals(attributeName)) return fTags;
        if ("note".equals(attributeName)) return fNote;
        return super.getAttributeValue(attributeName);
    }

    public void setAttributeValue(String attributeName, Object value) {
        if ("id".equals(attributeName)) fId = (Integer) value;
        else if ("name".equals(attributeName)) fName = (String) value;
        else if ("tags".equals(attributeName)) fTags = (List) value;
        else if ("note".equals(attributeName)) fNote = (String) value;
        else super.setAttributeValue(attributeName, value);
    }
}
