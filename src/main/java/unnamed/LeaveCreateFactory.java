/*
 * Each createProvider call returns a new LeaveCreate instance.
 */
package unnamed;

public final class LeaveCreateFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveCreate();}
}
