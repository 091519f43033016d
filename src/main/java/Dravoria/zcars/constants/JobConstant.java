/*
 * Job status names kept as exact strings; all seven differ, and capitalisation varies between them
 * ("Custonboard", "DestReached", "Waitforcustomer"), so compare a status through these constants
 * instead of retyping it.
 */
package Dravoria.zcars.constants;

public class JobConstant {
    public static final String JOB_STATUS_ACCEPTED              = "Accepted";
    public static final String JOB_STATUS_ACCEPT_COST           = "AcceptCost";
    public static final String JOB_STATUS_CANCELED              = "Canceled";
    public static final String JOB_STATUS_CONFIRM_PENDING       = "ConfirmPending";
    public static final String JOB_STATUS_CUST_ON_BOARD         = "Custonboard";
    public static final String JOB_STATUS_DEST_REACHED          = "DestReached";
    public static final String JOB_STATUS_WAIT_FOR_CUSTOMER     = "Waitforcustomer";
}
