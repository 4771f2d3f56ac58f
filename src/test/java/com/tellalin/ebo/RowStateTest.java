/*
 * Checks RowState, which holds a row's version either as a byte array or as a timestamp. States
 * are compared by a long derived from either form. Bytes are read as an unsigned big-endian
 * number, and a timestamp as its milliseconds. A missing or over-long array makes toLong and
 * isEqualRowstate throw EBOException, while toString gives an empty string.
 */
package com.tellalin.ebo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.junit.Test;

public class RowStateTest {

    /**
     * setNanos replaces the fraction of the second, so 500123456 ns keeps 500 ms and the time
     * stays 1500 ms.
     */
    private static Timestamp timestamp(long millis, int nanos) {
        Timestamp ts = new Timestamp(millis);
        ts.setNanos(nanos);
        return ts;
    }

    @Test
    public void versionAndTimestampReadAsNumbers() throws EBOException {
        // {1, 2} reads as 1 * 256 + 2 = 258.
        assertEquals(258L, new RowState(new byte[] {1, 2}).toLong());
        assertEquals(1500L, new RowState(timestamp(1500, 500123456)).toLong());
    }

    @Test
    public void versionIsUnsignedBigEndian() throws EBOException {
        // 0xFF counts as 255, not as the signed byte -1.
        assertEquals(255L, new RowState(new byte[] {(byte) 0xFF}).toLong());
        assertEquals("258", new RowState(new byte[] {1, 2}).toString());
    }

    @Test
    public void overlongOrMissingStateIsAnError() {
        // Nine bytes cannot fit into the eight bytes of a long.
        RowState tooLong = new RowState(new byte[9]);

        assertThrows(EBOException.class, tooLong::toLong);
        assertEquals("", tooLong.toString());
        assertThrows(EBOException.class, () -> new RowState((byte[]) null).toLong());
        assertEquals("", new RowState((byte[]) null).toString());
    }

    @Test
    public void rowStatesCompareByTheirNumbers() throws EBOException {
        RowState version = new RowState(new byte[] {5, (byte) 220});

        // {5, 220} is 5 * 256 + 220 = 1500, the same number as a timestamp of 1500 ms.
        assertTrue(version.isEqualRowstate(new RowState(new Timestamp(1500))));
        assertFalse(version.isEqualRowstate(new RowState(new byte[] {5, (byte) 221})));
        // Comparing with null gives false rather than an exception.
        assertFalse(version.isEqualRowstate(null));
        assertThrows(EBOException.class, () -> version.isEqualRowstate(new RowState((byte[]) null)));
    }

    @Test
    public void cloneIsADeepCopy() throws EBOException {
        RowState stamped = new RowState(timestamp(1500, 500123456), "ada");
        RowState stampedClone = (RowState) stamped.clone();

        assertEquals(stamped.getTimestamp(), stampedClone.getTimestamp());
        assertNotSame(stamped.getTimestamp(), stampedClone.getTimestamp());
        assertEquals("ada", stampedClone.getUser());

        byte[] bytes = {1, 2};
        RowState version = new RowState(bytes);
        RowState versionClone = (RowState) version.clone();
        // The constructor keeps the given array, so the original now reads {1, 3} = 259, while the
        // clone made before holds its own copy and still reads 258.
        bytes[1] = 3;
        assertEquals(259L, version.toLong());
        assertEquals(258L, versionClone.toLong());
        assertTrue(versionClone.isEqualRowstate(new RowState(new byte[] {1, 2})));
    }
}
