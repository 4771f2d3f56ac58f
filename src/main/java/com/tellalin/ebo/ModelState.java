/*
 * Represents a lifecycle state of a model object as an int code, with shared constants for the
 * eight codes 0 to 7. States are compared by code through isState or isStateCode and not by
 * reference, because copies and freshly built instances are separate objects and equals is not
 * overridden. toString maps each known code to a lowercase name.
 */
package com.tellalin.ebo;

import java.io.Serializable;

public final class ModelState implements Serializable
{

    //================================================= class variables

    //--------------------------------------------------------------------
    
    private static final long serialVersionUID = 1000000000000L;

    //============================================== constants - public
    
    public static final int STATE_CODE_NEW = 0;
    public static final int STATE_CODE_IDENTIFIED = 1;
    public static final int STATE_CODE_PENDING = 2;
    public static final int STATE_CODE_INITIAL = 3;
    public static final int STATE_CODE_VALID = 4;
    public static final int STATE_CODE_INVALID = 5;
    public static final int STATE_CODE_DISPOSING = 6;
    public static final int STATE_CODE_DISPOSED = 7;
    
    /**
     * Shared instances for each code; new ModelState(2) and PENDING are different objects, yet
     * isState treats them as the same state.
     */
    public static final ModelState NEW = new ModelState(STATE_CODE_NEW);
    public static final ModelState IDENTIFIED = new ModelState(STATE_CODE_IDENTIFIED);
    public static final ModelState PENDING = new ModelState(STATE_CODE_PENDING);
    public static final ModelState INITIAL = new ModelState(STATE_CODE_INITIAL);
    public static final ModelState VALID = new ModelState(STATE_CODE_VALID);
    public static final ModelState INVALID = new ModelState(STATE_CODE_INVALID);
    public static final ModelState DISPOSING = new ModelState(STATE_CODE_DISPOSING);
    public static final ModelState DISPOSED = new ModelState(STATE_CODE_DISPOSED);
    
    //======================================================== constructors

    /**
     * Copy constructor
     */
    public ModelState(ModelState aModelState)
    {
        // Copies just the code, so the copy matches the original under isState.
        this(aModelState.getStateCode());
    }    
        
    /**
     * Any int is accepted; a code outside 0 to 7 is kept and prints as undefined.
     */
    public ModelState(int aStateCode)
    {
        stateCode = aStateCode;
    }
    
    //============================================ methods - public instance

    public int getStateCode()
    {
        return stateCode;
    }
    
    /**
     * Ignores the old state and returns the new one as given; no transition rule is applied here.
     */
    public static ModelState changeState(ModelState oldModelState, ModelState newModelState)
    {
        return newModelState;
    }

    public boolean isState(ModelState checkModelState)
    {
        // Compares codes only; a null argument throws NullPointerException.
        return stateCode == checkModelState.getStateCode();
    }
    
    public boolean isStateCode(int aStateCode)
    {
        return stateCode == aStateCode;
    }
    
    public String toString()
    {
        switch (stateCode)
        {
        case STATE_CODE_NEW         : return "new";
        case STATE_CODE_IDENTIFIED  : return "identified";
        case STATE_CODE_PENDING     : return "pending";
        case STATE_CODE_INITIAL     : return "initial";
        case STATE_CODE_VALID       : return "valid";
        case STATE_CODE_INVALID     : return "invalid";
        case STATE_CODE_DISPOSING   : return "disposing";
        case STATE_CODE_DISPOSED    : return "disposed";
        default                     : return "undefined";
        }
    }
    //=========================================================== variables
    
    private int stateCode;

}
