/*
 * Carries a message plus an optional detail exception and answers questions about the whole nested
 * chain. getAllDetailMessages flattens every level into text. The two boolean checks look for a
 * ConcurrentModificationException or an AuthorizationException at the receiver or anywhere down a
 * run of nested EBOExceptions.
 */
package com.tellalin.ebo;

import com.tellalin.commons.exception.DetailException;
import com.tellalin.ebo.security.AuthorizationException;

import java.sql.SQLException;

/**
 * @see com.tellalin.commons.exception.DetailException
 */
public class EBOException extends DetailException
{

    //================================================= class variables

    //--------------------------------------------------------------------
    
    private static final long serialVersionUID = 4050759399205057078L;

    //======================================================== constructors

    public EBOException()
    {
        super();
    }

    public EBOException(String aMsg)
    {
        super(aMsg);
    }
    
    public EBOException(String aMsg, Exception aDetail)
    {
        super(aMsg, aDetail);
    }
    
    //============================================ methods - public instance

    public String getAllDetailMessages()
    {
        // The receiver's own message always comes first, on its own line; the detail's type then
        // decides how the rest is formatted.
        StringBuffer msg = new StringBuffer();
        msg.append(getMessage() + "\n");
        
        Exception e = getDetail();
        if (e instanceof DetailException)
        {
            // A nested DetailException adds its own full chain recursively, so messages appear
            // outermost first.
            msg.append(((DetailException)getDetail()).getAllDetailMessages());
        }
        else if (e instanceof SQLException)
        {
            // Each linked SQLException adds three lines (message, SQL state, vendor code), so two
            // chained exceptions give six lines; a null next link ends the loop.
            for (SQLException sqle = (SQLException)e ; ; )
            {
                if (sqle == null)
                    break;
                    
                msg.append("Msg: " + sqle.getMessage() + "\n");
                msg.append("State: " + sqle.getSQLState() + "\n");
                msg.append("Code: " + sqle.getErrorCode() + "\n");
                
                // stop on a self-referencing exception chain
                if (sqle == sqle.getNextException())
                    break;
                else
                    sqle = sqle.getNextException();
            }
        }
        else
        {
            // Any other detail, including a null one, is left to getDetailMessage.
            msg.append(getDetailMessage());
        }
        
        return msg.toString();
    }

    public boolean isConcurrentModificationOccurred()
    {
        if (this instanceof ConcurrentModificationException)
        {
            return true;
        }
        
        Exception e = getDetail();
        
        if (e instanceof ConcurrentModificationException)
        {
            return true;
        }
        else if (e instanceof EBOException)
        {
            // Recursion continues only while details are EBOExceptions; a match wrapped inside
            // some other exception type is not seen, and the walk then ends with false.
            return ((EBOException)e).isConcurrentModificationOccurred();
        }
        else 
        {
            return false;
        }
    }
    
    public boolean isAuthorizationFaultOccurred()
    {
        // Checks the receiver first, then recurses down the detail chain through nested
        // EBOExceptions.
        if (this instanceof AuthorizationException)
        {
            return true;
        }
        
        Exception e = getDetail();
        
        if (e instanceof AuthorizationException)
        {
            return true;
        }
        else if (e instanceof EBOException)
        {
            return ((EBOException)e).isAuthorizationFaultOccurred();
        }
        else 
        {
            return false;
        }
    }
    
} // end of class
