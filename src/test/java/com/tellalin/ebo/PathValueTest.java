/*
 * Checks path access through getValue and setValue. A path joins names with "/", and each step
 * reads a reference or attribute from the object the previous step returned. "|" makes the part
 * before it resolve first, and the rest is applied to the result. A null reference inside a path
 * gives null on read and drops the value on write. An unknown name, or a step taken from something
 * that is not a data object, throws IllegalArgumentException.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PathValueTest {

    @Test
    public void valueIsReadAndWrittenThroughAReference() {
        Item order = new Item("order");
        Item customer = new Item("Ada");
        // "customer" is a single reference, so setValue stores the customer through the adapter.
        order.setValue("customer", customer);

        assertEquals("Ada", order.getValue("customer/name"));
        // Only the final step writes and the earlier steps just read, so the change lands on the
        // customer object.
        order.setValue("customer/name", "Grace");
        assertEquals("Grace", customer.getName());
        assertEquals("order", order.getValue("name"));
    }

    @Test
    public void pipeResolvesItsHeadFirstAndGoesOnFromTheResult() {
        Item order = new Item("order");
        Item customer = new Item("Ada");
        Item agent = new Item("Bob");
        order.setValue("customer", customer);
        customer.setValue("customer", agent);

        // "customer/customer" resolves first to the agent Bob, and "name" is then read from him.
        assertEquals("Bob", order.getValue("customer/customer|name"));
        order.setValue("customer|name", "Grace");
        assertEquals("Grace", customer.getName());
    }

    @Test
    public void oneSeparatorIsCutAtEachEnd() {
        Item order = new Item("order");
        order.setValue("customer", new Item("Ada"));

        assertEquals("Ada", order.getValue("/customer/name/"));
        assertEquals("Ada", order.getValue("|customer|name|"));
        // One leading and one trailing separator are cut, leaving "name".
        order.setValue("/name/", "renamed");
        assertEquals("renamed", order.getName());
        // Only one leading "/" is cut, so "//name" still starts with a separator and is rejected.
        assertThrows(IllegalArgumentException.class, () -> order.getValue("//name"));
    }

    @Test
    public void emptyPathMeansTheObjectItself() {
        Item order = new Item("order");

        assertSame(order, order.getValue(null));
        assertSame(order, order.getValue(""));
        // On write, a null or empty path is ignored rather than rejected.
        order.setValue(null, "x");
        order.setValue("", "x");
        assertEquals("order", order.getName());
    }

    @Test
    public void nullReferenceInsideThePathGivesNullAndDropsTheValue() {
        Item order = new Item("order");

        assertNull(order.getValue("customer/name"));
        assertNull(order.getValue("customer|name"));
        order.setValue("customer/name", "lost");
        order.setValue("customer|name", "lost");
        assertNull(order.getValue("customer"));
    }

    @Test
    public void unknownNameOrNonDataObjectInsideThePathIsRejected() {
        Item order = new Item("order");

        assertThrows(IllegalArgumentException.class, () -> order.getValue("missing"));
        assertThrows(IllegalArgumentException.class, () -> order.setValue("missing", "x"));
        // "lines" holds a List, not a data object, so the next step cannot be resolved.
        assertThrows(IllegalArgumentException.class, () -> order.getValue("lines/name"));
        assertThrows(IllegalArgumentException.class, () -> order.setValue("lines/name", "x"));
        // "name" is a String attribute, so "id" cannot be read from it.
        assertThrows(IllegalArgumentException.class, () -> order.getValue("name|id"));
        assertThrows(IllegalArgumentException.class, () -> order.setValue("name|id", "x"));
    }

    @Test
    public void referenceTypeChoosesReplaceOrAdd() {
        Item order = new Item("order");
        Item first = new Item("first");
        Item second = new Item("second");
        order.setValue("customer", first);
        // A single reference is replaced, while the many-reference "lines" below collects both
        // objects in order.
        order.setValue("customer", second);
        order.setValue("lines", first);
        order.setValue("lines", second);

        assertSame(second, order.getValue("customer"));
        assertEquals(Arrays.asList(first, second), order.getValue("lines"));
        // Setting null clears a single reference.
        order.setValue("customer", null);
        assertNull(order.getValue("customer"));
    }

    @Test
    public void attributeTypeIsTheGettersReturnType() {
        Item item = new Item("typed");

        assertEquals(String.class, item.attributeType("name"));
        assertEquals(List.class, item.attributeType("tags"));
        // "note" is an attribute without a getter, so its type cannot be found and
        // IllegalStateException follows; an unknown name gives IllegalArgumentException instead.
        assertThrows(IllegalStateException.class, () -> item.attributeType("note"));
        assertThrows(IllegalArgumentException.class, () -> item.attributeType("missing"));
    }
}
