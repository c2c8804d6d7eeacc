/*
 * Holds a named criterion with a type byte, stored as JSON among a project's criteria.
 */
package unnamed;

public class CriteriaName {
	public String criteriaName;
	public byte type;
}
