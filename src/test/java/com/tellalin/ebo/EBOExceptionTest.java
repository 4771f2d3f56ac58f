/*
 * Checks how EBOException renders a detail and how it searches down the detail chain. An
 * SQLException detail is written as message, SQL state and vendor code for each exception linked
 * by setNextException. Other details use DetailException's format. The two flags report whether
 * the exception itself, or any detail nested through EBOException and DAOException, is a
 * ConcurrentModificationException or an AuthorizationException.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellalin.ebo.security.AuthorizationException;

import java.io.IOException;
import java.sql.SQLException;

import org.junit.Test;

public class EBOExceptionTest {

    @Test
    public void sqlDetailListsEachChainedException() {
        // The arguments are reason, SQL state and vendor code, which become the Msg, State and
        // Code lines.
        SQLException sqle = new SQLException("deadlock", "40001", 1205);
        sqle.setNextException(new SQLException("rolled back", "40000", 7));
        EBOException e = new DAOException("update failed", sqle);

        // Each of the three lines ends in a newline, the last one included.
        assertEquals("update failed\n"
                + "Msg: deadlock\nState: 40001\nCode: 1205\n"
                + "Msg: rolled back\nState: 40000\nCode: 7\n", e.getAllDetailMessages());
    }

    @Test
    public void otherDetailsAreRenderedAsInDetailException() {
        EBOException e = new EBOException("outer", new DAOException("inner", new IOException("disk full")));

        assertEquals("outer\ninner\nIOException - disk full", e.getAllDetailMessages());
    }

    @Test
    public void concurrentModificationIsFoundOnItselfAndDownTheChain() {
        assertTrue(new ConcurrentModificationException("stale").isConcurrentModificationOccurred());
        assertTrue(new EBOException("outer", new DAOException("dao",
                new ConcurrentModificationException("stale"))).isConcurrentModificationOccurred());
        assertFalse(new EBOException("outer", new DAOException("dao",
                new IOException("disk"))).isConcurrentModificationOccurred());
        // A fault of the other type further down the chain does not set this flag.
        assertFalse(new EBOException("outer", new AuthorizationException("denied"))
                .isConcurrentModificationOccurred());
    }

    @Test
    public void authorizationFaultIsFoundOnItselfAndDownTheChain() {
        assertTrue(new AuthorizationException("denied").isAuthorizationFaultOccurred());
        assertTrue(new EBOException("outer", new DAOException("dao",
                new AuthorizationException("denied"))).isAuthorizationFaultOccurred());
        assertFalse(new EBOException("outer", new DAOException("dao",
                new ConcurrentModificationException("stale"))).isAuthorizationFaultOccurred());
        // Without any detail, the search ends at the exception itself.
        assertFalse(new DAOException("plain").isAuthorizationFaultOccurred());
    }
}
