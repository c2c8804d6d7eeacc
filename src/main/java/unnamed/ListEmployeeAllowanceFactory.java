/*
 * Each createProvider call returns a new ListEmployeeAllowanceApi instance.
 */
package unnamed;

public final class ListEmployeeAllowanceFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new ListEmployeeAllowanceApi();}
}
