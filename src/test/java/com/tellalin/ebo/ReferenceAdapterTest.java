/*
 * Checks how ReferenceAdapterFactory and the reference methods of AbstractDataObject work
 * together. Adapter classes are registered per data object class. Each data object gets its own
 * adapter instances once and keeps them. Every reference call goes to the first adapter whose
 * isReferenceNameValid accepts the name, and IllegalArgumentException follows when none does.
 * additionalRefNames appends the adapters' names to a class's own reference names without
 * repeating any.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ReferenceAdapterTest {

    /** A data object class for which no adapter is registered. */
    public static class Unregistered extends Item {
    }

    /** A data object class with the same adapter registered twice. */
    public static class Twice extends Item {
        static {
            // Registers two adapters that both answer to "customer", to show that
            // additionalRefNames does not repeat a name.
            ReferenceAdapterFactory.addAdapter(Twice.class, new CustomerAdapter());
            ReferenceAdapterFactory.addAdapter(Twice.class, new CustomerAdapter());
        }

        public Twice() {
        }

        public Twice(String name) {
            super(name);
        }
    }

    /** An adapter without a no-argument constructor. */
    static class NoDefaultAdapter extends CustomerAdapter {
        /**
         * This adapter has only a constructor with an argument, so the factory cannot create it
         * per object and rejects it.
         */
        NoDefaultAdapter(String name) {
            super(name, Item.class, null);
        }
    }

    @Test
    public void referenceIsHeldByTheRegisteredAdapter() {
        Item order = new Item("order");
        Item customer = new Item("Ada");
        order.setReferenceValue("customer", customer);

        assertSame(customer, order.getReferenceValue("customer"));
        assertTrue(order.isReferenceValid("customer"));
        // The first adapter is the CustomerAdapter, registered first for Item, and it holds the
        // value itself.
        assertSame(customer, ReferenceAdapterFactory.getAdapters(order)[0].getReferenceValue("customer"));
    }

    @Test
    public void addAdapterRejectsUnfitClassesAndAdapters() {
        // Integer and String are not data object classes, so registration for them fails.
        assertThrows(IllegalArgumentException.class,
                () -> ReferenceAdapterFactory.addAdapter(Integer.class, new CustomerAdapter()));
        assertThrows(IllegalArgumentException.class,
                () -> ReferenceAdapterFactory.addAdapter(String.class, new CustomerAdapter()));
        assertThrows(IllegalArgumentException.class,
                () -> ReferenceAdapterFactory.addAdapter(Item.class, new NoDefaultAdapter("customer")));
    }

    @Test
    public void eachDataObjectGetsItsOwnAdaptersOnce() {
        Item first = new Item("first");
        Item second = new Item("second");
        // Item has two adapters registered, CustomerAdapter and Lines.
        ReferenceAccess[] adapters = ReferenceAdapterFactory.getAdapters(first);

        assertEquals(2, adapters.length);
        // A second call returns the same cached array, not new adapters.
        assertSame(adapters, ReferenceAdapterFactory.getAdapters(first));
        // Another object gets separate adapter instances, so a reference set on first is not seen
        // on second.
        assertNotSame(adapters[0], ReferenceAdapterFactory.getAdapters(second)[0]);
        first.setReferenceValue("customer", second);
        assertNull(second.getReferenceValue("customer"));
    }

    @Test
    public void unregisteredClassRejectsEveryReferenceCall() {
        // Registrations were made for Item.class exactly, so this subclass gets no adapters.
        Item item = new Unregistered();
        Item other = new Item("other");

        // With no adapters every name is unknown, so each reference method throws.
        assertEquals(0, ReferenceAdapterFactory.getAdapters(item).length);
        assertThrows(IllegalArgumentException.class, () -> item.getReferenceValue("customer"));
        assertThrows(IllegalArgumentException.class, () -> item.setReferenceValue("customer", other));
        assertThrows(IllegalArgumentException.class, () -> item.undefineReferenceValue("customer"));
        assertThrows(IllegalArgumentException.class, () -> item.addToManyReference("lines", other));
        assertThrows(IllegalArgumentException.class, () -> item.removeFromManyReference("lines", other));
        assertThrows(IllegalArgumentException.class, () -> item.isReferenceValid("customer"));
        assertThrows(IllegalArgumentException.class, () -> item.referenceType("customer"));
        assertThrows(IllegalArgumentException.class, () -> item.reverseReferenceName("customer"));
        assertThrows(IllegalArgumentException.class, () -> item.referenceAttributeNames("customer"));
        assertThrows(IllegalArgumentException.class, () -> item.referenceAttributes("customer"));
    }

    @Test
    public void eachCallGoesToTheFirstAdapterThatKnowsTheName() {
        Item order = new Item("order");
        ReferenceAccess[] adapters = ReferenceAdapterFactory.getAdapters(order);

        assertEquals(Item.class, order.referenceType("customer"));
        // "lines" is unknown to the first adapter and reaches the second, which reports List.
        assertEquals(List.class, order.referenceType("lines"));
        assertSame(adapters[1].getReferenceValue("lines"), order.getReferenceValue("lines"));
        // A name that no adapter accepts is rejected, whether the call reads a value or its
        // attributes.
        assertThrows(IllegalArgumentException.class, () -> order.getReferenceValue("missing"));
        assertThrows(IllegalArgumentException.class, () -> order.referenceAttributes("missing"));
    }

    @Test
    public void manyReferenceAddsAndRemoves() {
        Item order = new Item("order");
        Item line = new Item("line");
        // The Lines adapter starts with an empty list, so adding works at once.
        order.addToManyReference("lines", line);

        assertEquals(Collections.singletonList(line), order.getReferenceValue("lines"));
        order.removeFromManyReference("lines", line);
        assertEquals(Collections.emptyList(), order.getReferenceValue("lines"));
    }

    @Test
    public void undefineClearsValueAndSetFlag() {
        Item order = new Item("order");
        order.setReferenceValue("customer", new Item("Ada"));
        // refSet marks the reference as set, and hasRefSet reads that mark back.
        order.refSet("customer");

        assertTrue(order.hasRefSet("customer"));
        // Undefining both clears the adapter's value and removes the set mark.
        order.undefineReferenceValue("customer");
        assertNull(order.getReferenceValue("customer"));
        assertFalse(order.hasRefSet("customer"));
    }

    @Test
    public void additionalRefNamesAppendsEachAdapterNameOnce() {
        // The two "customer" adapters contribute the name only once, after the given names.
        assertArrayEquals(new String[] {"own", "customer"},
                new Twice("twice").additionalRefNames(new String[] {"own"}));
        String[] names = new Item("order").additionalRefNames(new String[] {"own"});
        assertEquals("own", names[0]);
        // The order among adapter names is not asserted, only the set of names and the count of
        // three.
        assertEquals(new HashSet(Arrays.asList("own", "customer", "lines")), new HashSet(Arrays.asList(names)));
        assertEquals(3, names.length);
        String[] given = new String[0];
        // With no adapters, the given array itself is returned, not a copy.
        assertSame(given, new Unregistered().additionalRefNames(given));
    }
}
