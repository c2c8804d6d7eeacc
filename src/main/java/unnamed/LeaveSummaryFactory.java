/*
 * Each createProvider call returns a new LeaveSummaryHandler instance.
 */
package unnamed;

public final class LeaveSummaryFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveSummaryHandler();}
}
