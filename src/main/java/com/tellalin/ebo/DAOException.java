package com.tellalin.ebo;

/**
 * An exception for exceptions on the dao level
 * 
 */
public class DAOException extends EBOException {
    
    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 3834871377734743346L;

    /**
     * Constructor.
     */
    public DAOException() {
        super();
    }

    /**
     * Constructor.
     *
     * @param aMsg
     *          the detail message.
     */
    public DAOException(String aMsg) {
        super(aMsg);
    }

    /**
     * Constructor with embedded exception.
     *
     * @param aMsg
     *          the detail message.
     * @param aDetail
     *          the embedded exception.
     */
    public DAOException(String aMsg,
                        Exception aDetail)
    {
        super(aMsg,aDetail);
    }

}
