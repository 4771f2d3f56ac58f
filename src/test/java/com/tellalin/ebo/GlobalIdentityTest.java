/*
 * Checks the global identity of data objects. A guid is built from the object's class and its
 * primary-key values and is cached on the object until resetGUID. It can re-create an object of
 * that class with those keys set, either through the class's no-argument constructor or through a
 * factory set on the guid. The tests also cover which ids count as defined and how a guid exposes
 * its key values as attributes.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class GlobalIdentityTest {

    /** A data object class of another name. */
    public static class Other extends Item {
    }

    /** A data object class without a no-argument constructor. */
    public static class Keyed extends Item {
        public Keyed(String name) {
            super(name);
        }
    }

    /** An instance id of the caller's own, not an InstanceIdImpl. */
    public static class OwnId extends HashMap implements InstanceId {
        /**
         * An id of this map type counts as defined as soon as it holds any entry, even one with a
         * null value, unlike InstanceIdImpl.
         */
        public boolean isDefined() {
            return !isEmpty();
        }
    }

    /**
     * Sets only the key, so two items built this way differ only in their class and id.
     */
    private static Item withId(Item item, int id) {
        item.setAttributeValue("id", Integer.valueOf(id));
        return item;
    }

    @Test
    public void guidRecreatesTheObjectWithItsKeys() {
        Item item = new Item("Ada");
        GlobalIdentifiable again = item.guid().createGlobalIdentifiable();

        assertSame(Item.class, again.getClass());
        assertEquals(item.getId(), ((Item) again).getId());
        // The re-created object has the same class and key, so its guid is equal to the first one.
        assertEquals(item.guid(), again.guid());
    }

    @Test
    public void guidIsBuiltFromClassAndKeys() {
        GUID guid = withId(new Item(), 1).guid();

        assertEquals(guid, withId(new Item(), 1).guid());
        assertEquals(guid.hashCode(), withId(new Item(), 1).guid().hashCode());
        assertNotEquals(guid, withId(new Item(), 2).guid());
        // The same key value in a subclass still gives a different guid, because the class is part
        // of it.
        assertNotEquals(guid, withId(new Other(), 1).guid());
    }

    @Test
    public void guidStaysCachedUntilReset() {
        Item item = withId(new Item(), 1);
        GUID guid = item.guid();
        // Changing the key after the first call leaves the cached guid untouched.
        withId(item, 2);

        assertSame(guid, item.guid());
        item.resetGUID();
        // After the reset, the guid is built again from the current key 2.
        assertEquals(withId(new Item(), 2).guid(), item.guid());
    }

    @Test
    public void factoryCreatesTheObjectWhereOneIsSet() {
        Item made = new Item();
        GlobalUniqueID guid = new GlobalUniqueID(Item.class, withId(new Item(), 5).instanceId());
        // With a factory set, the guid uses the returned object instead of constructing one, and
        // still writes the key 5 into it.
        guid.setGlobalIdentifiableFactory(identity -> made);

        assertSame(made, guid.createGlobalIdentifiable());
        assertEquals(Integer.valueOf(5), made.getId());
    }

    @Test
    public void creationFailuresAndInvalidClassesAreReported() {
        InstanceId id = new Keyed("keyed").instanceId();

        // Keyed has no no-argument constructor, so creation fails with InitializeException.
        assertThrows(InitializeException.class, () -> new GlobalUniqueID(Keyed.class, id).createGlobalIdentifiable());
        assertThrows(InvalidClassRuntimeException.class, () -> new GlobalUniqueID(null, id));
        // null and String are rejected in the constructor already, before any creation is tried.
        assertThrows(InvalidClassRuntimeException.class, () -> new GlobalUniqueID(String.class, id));
    }

    @Test
    public void emptyIdOrNullValueIsNotDefined() {
        assertFalse(new InstanceIdImpl().isDefined());
        // A key whose value is null makes the whole id undefined.
        assertFalse(new InstanceIdImpl(new HashMap(Collections.singletonMap("id", null))).isDefined());
        assertTrue(new InstanceIdImpl(new HashMap(Collections.singletonMap("id", 1))).isDefined());
        // new Item() leaves id null, so its guid is not valid, while the named constructor assigns
        // a number.
        assertFalse(new Item().guid().isValid());
        assertTrue(new Item("Ada").guid().isValid());
        assertFalse(new GlobalUniqueID().isValid());
    }

    @Test
    public void copyOfAnotherIdHoldsItsTuplesNotItsMap() {
        InstanceId origin = new OwnId();
        origin.put("id", Integer.valueOf(6));
        InstanceIdImpl copy = new InstanceIdImpl(origin);
        // The copy takes the key-value pairs at construction, so later changes to the origin are
        // not seen.
        origin.put("id", Integer.valueOf(7));

        assertEquals(Integer.valueOf(6), copy.get("id"));
        assertTrue(copy.isDefined());
    }

    @Test
    public void guidAttributesAreTheInstanceIdsKeys() {
        GUID guid = withId(new Item(), 3).guid();

        assertEquals("id", guid.attributeNames()[0]);
        assertTrue(guid.isAttributeNameValid("id"));
        assertEquals(Integer.class, guid.attributeType("id"));
        // Writing the attribute changes the guid's instance id, and a later re-creation uses the
        // new value 4.
        guid.setAttributeValue("id", Integer.valueOf(4));
        assertEquals(Integer.valueOf(4), ((AbstractGUID) guid).getInstanceId().get("id"));
        assertEquals(Integer.valueOf(4), ((Item) guid.createGlobalIdentifiable()).getId());
    }
}
