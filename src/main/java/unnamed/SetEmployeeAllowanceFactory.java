/*
 * Each createProvider call returns a new SetEmployeeAllowanceApi instance.
 */
package unnamed;

public final class SetEmployeeAllowanceFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new SetEmployeeAllowanceApi();}
}
