/*
 * Two negative error codes; CODE_NETWORK_ERROR evaluates to -2000.
 */
package app.network;

@SuppressWarnings("all")
public class ErrorCodes {
    public static final int CODE_UNKNOWN_ERROR = -1000;
    public static final int CODE_NETWORK_ERROR = -(1000 * 2);
}
