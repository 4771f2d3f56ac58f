package com.tellalin.commons.exception;

/**
 * A base class for exceptions, which does reflect the original cause
 * of the exception.
 * <p>
 * The best way to embed an exception is to use the standard initCause method
 * of Throwable class. If not possible, the embedded exception can be set
 * with the constructor or with the method addDetail(Exception aEx).
 * <p>
 * Note: The method addDetail(...) uses the initCause(..) method.
 * See the method description for more details.
 * <p>
 * The embedded exception can be get with the method getDetail().
 * <p>
 * For further information there are two methods for arranging the
 * error message:<br>
 * getAllDetailMessages(): returns a string with all the error messages,
 * recursively. Only message text is added. Instead, the stack entry
 * information is left out.<br>
 * printFirstStackTrace(): prints out the stack trace of the innermost
 * embedded exception that is not itself a DetailException.
 * Please use Throwable.printStackTrace() or
 * org.apache.commons.lang.exception.ExceptionUtils.getFullStackTrace(Throwable)
 * for the full stack trace.
 *
 *
 */
public class DetailException extends Exception {

    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 3618699695166206773L;

    /**
     * Constructs a new exception with no detail.
     */
    public DetailException() {
        // Nothing.
    }

    /**
     * Constructs a new exception with the given detail message.
     *
     * @param aMsg The detail message.
     */
    public DetailException(String aMsg) {
        super(aMsg);
    }

    /**
     * Constructor with embedded exception.
     *
     * @param aMsg The detail message.
     * @param aDetail The embedded exception.
     */
    public DetailException(String aMsg, Exception aDetail) {
        super(aMsg, aDetail);
    }

    /**
     * Initializes the cause of this exception.<p>
     *
     * Constructors taking an embedded exception as argument perform this
     * initialization implicitly.
     * <p>
     * Calling of this method is equivalent to initializing the field
     * with Throwable.initCause(Throwable).
     * <pre>
     * this.initCause(aDetail);
     * </pre>
     *
     * @param      aDetail   The cause (may be <tt>null</tt>).
     */
    public void addDetail(Exception aDetail) {
        // Throwable allows the cause to be set only once. This works once after the no-argument or
        // message-only constructor. A second call, or any call after the constructor taking a
        // detail (even a null detail), throws IllegalStateException.
        super.initCause(aDetail);
    }

    /**
     * Returns the initially embedded detail exception.
     *
     * @return The embedded exception.
     */
    public Exception getDetail() {
        // The cast relies on the cause having come in through the constructor or addDetail, both
        // of which accept only Exception.
        return (Exception) super.getCause();
    }

    /**
     * Returns a string from the detail exception and all embedded exceptions.
     * This only consists of messages without stack trace information.
     *
     * @return The string representing this exception.
     * @throws IllegalArgumentException for self causation
     */
    public String getDetailMessage() {
        Throwable cause = super.getCause();
        if (cause == this) {
            throw new IllegalArgumentException("Self-causation not permitted");
        }
        if (null == cause) {
            return "no further details.";
        }
        StringBuffer result = new StringBuffer();

        result.append(getShortName(cause.getClass()));
        result.append(" - ");
        result.append(cause.getMessage());
        // Walks the cause chain and stops at null or at a cause that names itself. For a detail B
        // caused by C, the result is "B - msgB\nCaused by: C - msgC".
        for (Throwable detailCause = cause.getCause();
             detailCause != null && cause != detailCause;
             detailCause = cause.getCause()) {
            cause = detailCause;
            result.append("\nCaused by: ");
            result.append(getShortName(cause.getClass()));
            result.append(" - ");
            result.append(cause.getMessage());
        }
        return result.toString();
    }

    /**
     * Returns a string from the detail exception and all embedded exceptions.
     * This only consists of messages without stack trace information.
     *
     * @return The string representing this exception.
     */
    public String getAllDetailMessages() {
        StringBuffer msg = new StringBuffer();
        msg.append(getMessage()+"\n");
        Exception e = getDetail();
        if(e instanceof DetailException){
            // Nested DetailExceptions each add their own message line through recursion. The first
            // other detail, or a null one ("no further details."), ends the text.
            msg.append(((DetailException) getDetail()).getAllDetailMessages()) ;
        }else{
            msg.append(getDetailMessage()) ;
        }
        return msg.toString();
    }
    /**
     * Prints the stack trace of the innermost detail exception that is not
     * a DetailException to the System.err stream.
     * <p>
     * The method should be used with care for multiple exceptions must be
     * regarded as well. So, this method probably doesn't show you the
     * stack trace you wanted.
     */
    public void printFirstStackTrace() {
        Exception e = getDetail();
        if(e instanceof DetailException){
            ((DetailException)e).printFirstStackTrace();
        }else if(null!=e){
            e.printStackTrace();
        }
    }

    /**
     * Strips the package: "java.io.IOException" becomes "IOException". A name with no dot, or a
     * dot in first or last position, comes back unchanged.
     */
    private String getShortName(Class clazz) {
        String name = clazz.getName();
        int i = name.lastIndexOf('.');
        if (i>0 && i+1<name.length()) {
            return name.substring(i+1);
        } else {
            return name;
        }
    }
}
