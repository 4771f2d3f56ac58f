/*
 * Checks the copying helpers of AbstractDataObject. createCopy and the array form of newInstance
 * produce new objects of the same class with equal attribute values. copyAttributes moves values
 * between existing objects only when the source is loaded. cloneAttribute copies one attribute
 * value through its clone method.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CopyTest {

    @Test
    public void copyHasTheSameValuesAndAFreshModelState() {
        Item item = new Item("Ada");
        item.setDataLoaded(true);
        // The source is moved to VALID to show that the copy does not take over the model state.
        item.changeModelState(ModelState.VALID);
        Item copy = (Item) item.createCopy();

        assertNotSame(item, copy);
        assertSame(Item.class, copy.getClass());
        assertEquals(item.getId(), copy.getId());
        assertEquals("Ada", copy.getName());
        assertTrue(copy.isDataLoaded());
        assertTrue(copy.hasModelState(ModelState.NEW));
    }

    @Test
    public void arrayCopyKeepsTheComponentType() {
        Item[] items = {new Item("a"), new Item("b")};
        // Each element is copied into an array created with the source's component type, so the
        // result can be cast back to Item[].
        DataObject[] copies = AbstractDataObject.newInstance(items);

        assertSame(Item[].class, copies.getClass());
        assertEquals("b", ((Item[]) copies)[1].getName());
        assertNotSame(items[1], copies[1]);
        assertNull(AbstractDataObject.newInstance((DataObject[]) null));
    }

    @Test
    public void staticCopyTakesOnlyALoadedSource() {
        Item source = new Item("source");
        Item target = new Item("target");

        // The source has not been loaded, so nothing is copied and the target's loaded flag stays
        // false.
        AbstractDataObject.copyAttributes(source, target);
        assertEquals("target", target.getName());
        assertFalse(target.isDataLoaded());

        source.setDataLoaded(true);
        AbstractDataObject.copyAttributes(source, target);
        assertEquals("source", target.getName());
        assertTrue(target.isDataLoaded());

        // A null on either side is ignored without an exception.
        AbstractDataObject.copyAttributes(null, target);
        AbstractDataObject.copyAttributes(source, null);
        assertEquals("source", target.getName());
    }

    @Test
    public void cloneAttributeClonesOnlyWhereTheClassDeclaresClone() {
        Item item = new Item("clones");
        ArrayList tags = new ArrayList(Arrays.asList("x", "y"));
        Object clone = item.cloneAttribute(tags);

        assertNotSame(tags, clone);
        assertEquals(tags, clone);
        // String has no public clone, and the anonymous class only marks Cloneable without
        // declaring clone, so both give null.
        assertNull(item.cloneAttribute("text"));
        assertNull(item.cloneAttribute(new Cloneable() { }));
    }
}
