/*
 * Checks how DetailException keeps a single detail throwable and renders it. getDetailMessage
 * writes the detail as its simple class name and message, then adds one "Caused by:" line for each
 * further cause. getAllDetailMessages joins the exception's own message with the messages of
 * nested DetailExceptions, one per line. A detail can be given only once, either in the
 * constructor or later through addDetail.
 */
package com.tellalin.commons.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.SQLException;

import org.junit.Test;

public class DetailExceptionTest {

    @Test
    public void detailComesBackWithItsMessage() {
        IOException cause = new IOException("disk full");
        DetailException e = new DetailException("save failed", cause);

        assertSame(cause, e.getDetail());
        assertEquals("IOException - disk full", e.getDetailMessage());
        assertEquals("save failed\nIOException - disk full", e.getAllDetailMessages());
    }

    @Test
    public void detailMessageListsEachFurtherCause() {
        // With no detail the message is a fixed text rather than null or empty.
        assertEquals("no further details.", new DetailException("plain").getDetailMessage());

        DetailException e = new DetailException("save failed");
        Exception cause = new IOException("disk full", new SQLException("locked"));
        e.addDetail(cause);

        assertSame(cause, e.getDetail());
        // The cause of the IOException, the SQLException, adds its own "Caused by:" line.
        assertEquals("IOException - disk full\nCaused by: SQLException - locked", e.getDetailMessage());
    }

    @Test
    public void allDetailMessagesRecurseIntoNestedDetailExceptions() {
        DetailException e = new DetailException("outer",
                new DetailException("inner", new IOException("disk full")));

        // The inner DetailException contributes its own message rather than being rendered as
        // "DetailException - inner".
        assertEquals("outer\ninner\nIOException - disk full", e.getAllDetailMessages());
    }

    @Test
    public void firstStackTraceIsTheInnermostPlainException() {
        DetailException e = new DetailException("outer",
                new DetailException("inner", new IOException("disk full")));
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // printFirstStackTrace writes to System.err, so the stream is swapped for a buffer and
        // restored in finally even if printing throws.
        System.setErr(new PrintStream(out, true));
        try {
            e.printFirstStackTrace();
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().startsWith("java.io.IOException: disk full"));
    }

    @Test
    public void detailCanBeAddedOnlyOnce() {
        DetailException e = new DetailException("once");
        e.addDetail(new IOException("first"));

        assertThrows(IllegalStateException.class, () -> e.addDetail(new IOException("second")));
        // Passing null as the detail still counts as giving one, so a later addDetail fails as
        // well.
        assertThrows(IllegalStateException.class,
                () -> new DetailException("given", null).addDetail(new IOException("late")));
    }
}
