package unnamed;

public class Contact {
    public int id;
    public String fullName;
    public String email;
    public int phoneNumber;
    public String message;
}
