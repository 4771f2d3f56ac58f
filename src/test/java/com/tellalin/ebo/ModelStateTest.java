/*
 * Checks ModelState. A new data object starts as NEW, and changeModelState replaces its state.
 * hasModelState compares by state code, so distinct instances with the same code match. toString
 * names codes 0 to 7 in order and gives "undefined" for code 8.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModelStateTest {

    @Test
    public void newObjectIsNewUntilItsStateIsChanged() {
        Item item = new Item("state");

        assertSame(ModelState.NEW, item.modelState());
        item.changeModelState(ModelState.VALID);
        assertSame(ModelState.VALID, item.modelState());
        assertTrue(item.hasModelState(ModelState.VALID));
        assertFalse(item.hasModelState(ModelState.NEW));
    }

    @Test
    public void stateIsComparedByCode() {
        Item item = new Item("state");

        // A fresh ModelState built from NEW is a different instance but still matches.
        assertTrue(item.hasModelState(new ModelState(ModelState.NEW)));
        item.changeModelState(new ModelState(ModelState.STATE_CODE_DISPOSED));
        assertTrue(item.hasModelState(ModelState.DISPOSED));
    }

    @Test
    public void toStringNamesEachState() {
        String[] names = {"new", "identified", "pending", "initial", "valid", "invalid", "disposing", "disposed"};
        for (int code = 0; code < names.length; code++) {
            assertEquals(names[code], new ModelState(code).toString());
        }
        // 8 is one past the last named code.
        assertEquals("undefined", new ModelState(8).toString());
    }
}
