/*
 * Holds a row's state marker, either a byte-array version or a Timestamp, plus an optional user
 * name. Each constructor sets one of the two markers. toLong prefers the version and falls back to
 * the timestamp, and isEqualRowstate compares two states through that number. The getters return
 * copies, so callers cannot change the stored version or timestamp.
 */
package com.tellalin.ebo;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

public class RowState implements Serializable, Cloneable
{
    
    //================================================= class variables

    //--------------------------------------------------------------------

    private static final long serialVersionUID = 3258128042286330169L;

    //======================================================== constructors

    public RowState(byte[] aVersion)
    {
        fVersion = aVersion;
    }
    
    public RowState(Timestamp aTS)
    {
        fTimestamp = aTS;
    }
    
    public RowState(Date aDate)
    {
        // A Date is converted to a Timestamp holding the same milliseconds.
        fTimestamp = new Timestamp(aDate.getTime());
    }

    public RowState(byte[] aVersion, String aUser)
    {
        this(aVersion);
        setUser(aUser);
    }
    
    public RowState(Timestamp aTS, String aUser)
    {
        this(aTS);
        setUser(aUser);
    }
    
    public RowState(Date aDate, String aUser)
    {
        this(aDate);
        setUser(aUser);
    }

    //============================================ methods - public instance

    public Object clone()
    {
        // Starts from an empty state and copies each field; the byte array and the Timestamp are
        // cloned, so the copy shares no mutable data with the original.
        RowState rowState = new RowState((byte[])null);
        rowState.fUser = fUser;
        rowState.fVersion = (fVersion != null ? fVersion.clone() : null);
        rowState.fTimestamp = (fTimestamp != null ? (Timestamp)fTimestamp.clone() : null);
        
        return rowState;
    }
    
    public void setUser(String aUser)
    {
        fUser = aUser;
    }
    
    public String getUser()
    {
        return fUser;
    }
    
    public String toString()
    {
        if (fVersion != null)
        {
            try
            {
                // Returns an empty string when the version is longer than eight bytes or, below,
                // when no marker is set.
                return String.valueOf(getVersionAsLong());
            }
            catch (EBOException e)
            {
                return "";
            }
        }
        else if (fTimestamp != null)
        {
            return fTimestamp.toString();
        }
        else
        // both versioning fields are not defined
        {
            return "";           
        }
            
    }

    public long getVersionAsLong() throws EBOException
    {
        if (fVersion == null)
            throw new EBOException("Version not defined.");
            
        // More than eight bytes cannot fit in a long; an empty array passes the check and yields
        // 0.
        if (fVersion.length > 8) 
            throw new EBOException("Version can be bigger than max(long).");
        
        long val = 0;
        
        // interpret the version bytes as an unsigned big-endian number
        for (int i = 0; i < fVersion.length; i++)
        {
            // Negative bytes map to their unsigned value: -1 gives 256 - ~(-2) = 256 - 1 = 255.
            // For {0x01, 0xFF} the result is 1*256 + 255 = 511; eight bytes with a first byte of
            // 0x80 or more wrap to a negative long.
            val = val * 256 + (fVersion[i] >= 0 ? (int)fVersion[i] : 256 - ~(fVersion[i] - 1));
        }
        
        return val;
    }
    
    public byte[] getVersion() throws EBOException
    {
        if (fVersion == null)
            throw new EBOException("Version not defined.");
        
        byte[] v = new byte[fVersion.length];
        
        System.arraycopy(fVersion, 0, v, 0, v.length);
        return v;
    }
    
    public long getTimestampAsLong() throws EBOException
    {
        if (fTimestamp == null)
            throw new EBOException("Timestamp not defined.");
        
        // Adds whole seconds from getTime to the millisecond part of the nanos: for 10.123456789 s
        // this gives 10000 + 123 = 10123.
        return (fTimestamp.getTime() / 1000) * 1000 + (fTimestamp.getNanos() / 1000000);          
    }
    
    public Date getTimestampAsDate() throws EBOException
    {
        if (fTimestamp == null)
            throw new EBOException("Timestamp not defined.");
            
        return new Date((fTimestamp.getTime() / 1000) * 1000 + (fTimestamp.getNanos() / 1000000));
    }
    
    public Timestamp getTimestamp() throws EBOException
    {
        if (fTimestamp == null)
            throw new EBOException("Timestamp not defined.");
        
        // The long constructor sets only millisecond precision, so setNanos restores the full
        // nanoseconds in the copy.
        Timestamp ts = new Timestamp(fTimestamp.getTime());
        ts.setNanos(fTimestamp.getNanos());
        
        return ts;
    }
    
    public long toLong() throws EBOException
    {
        if (fVersion != null)
            return getVersionAsLong();
        
        if (fTimestamp != null)
            return getTimestampAsLong();
        
        throw new EBOException("Neither Timestamp nor Version are defined.");
    }
    
    public boolean isEqualRowstate(RowState rs) throws EBOException
    {
        if (this == rs) 
            return true;
            
        if (rs == null) 
            return false;
        
        // Two states are equal when their toLong numbers match, so a version and a timestamp can
        // match by coincidence; a side with neither marker throws EBOException.
        if (toLong() == rs.toLong())
            return true;
        
        return false;
    }
    
    //=========================================================== variables
    
    private byte[] fVersion;
    private String fUser;
    private Timestamp fTimestamp;
    
}
