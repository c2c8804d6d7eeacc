/*
 * Each createProvider call returns a new SetGlobalAllowanceApi instance.
 */
package unnamed;

public final class SetGlobalAllowanceFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new SetGlobalAllowanceApi();}
}
