/*
 * Each createProvider call returns a new LeaveFileHandler instance.
 */
package unnamed;

public final class LeaveFileFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveFileHandler();}
}
