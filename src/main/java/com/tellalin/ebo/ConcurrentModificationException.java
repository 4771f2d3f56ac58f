package com.tellalin.ebo;

/**
 * Exception to indicate that an element in the architecture is in a state
 * that is inconsistent with other elements.
 *
 */
public class ConcurrentModificationException extends DAOException{
    
    /**
     * A checked DAOException, unlike the unchecked java.util.ConcurrentModificationException of
     * the same simple name. Mind which one an import pulls in.
     */
    private static final long serialVersionUID = 3257285837988182070L;

    /**
     * Constructor.
     */
    public ConcurrentModificationException(){
        super();
    }

    /**
     * Constructor.
     *
     * @param aMsg The detail message.
     */
    public ConcurrentModificationException(String aMsg){
        super(aMsg);
    }

    /**
     * Constructor with embedded exception.
     *
     * @param aMsg The detail message.
     * @param aDetail The embedded exception.
     */
    public ConcurrentModificationException(String aMsg,
                                           Exception aDetail){
        super(aMsg,aDetail);
    }

}
