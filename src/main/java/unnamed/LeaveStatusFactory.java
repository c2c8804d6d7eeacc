/*
 * Each createProvider call returns a new LeaveStatusApi instance.
 */
package unnamed;

public final class LeaveStatusFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveStatusApi();}
}
