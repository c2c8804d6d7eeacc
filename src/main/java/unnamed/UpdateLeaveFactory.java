/*
 * Each createProvider call returns a new UpdateLeaveApi instance.
 */
package unnamed;

public final class UpdateLeaveFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new UpdateLeaveApi();}
}
