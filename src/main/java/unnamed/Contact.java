/*
 * Plain contact record that ContactStore writes as JSON, one file per id.
 */
package unnamed;

public class Contact {
    public int id;
    public String fullName;
    public String email;
    public long phoneNumber;
    public String message;
}
