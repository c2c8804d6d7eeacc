/*
 * Each createProvider call returns a new SetAllowanceApi instance.
 */
package unnamed;

public final class SetAllowanceFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new SetAllowanceApi();}
}
