/*
 * Each createProvider call returns a new LeaveRejectApi instance.
 */
package unnamed;

public final class LeaveRejectFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveRejectApi();}
}
