/*
 * Each createProvider call returns a new LeaveRequestHandler instance.
 */
package unnamed;

public final class LeaveRequestFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveRequestHandler();}
}
