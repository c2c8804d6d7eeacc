/*
 * Name, contact details, person in charge, business hours and social links for one company office.
 */
package unnamed;

public class OfficeContact {
	public String name;
	public String address;
	public String phone;
	public String email;
	public String personInCharge;
	public String titleOfPerson;
	public String businessHours; // 09:00 - 18:00
	public SocialLink[] listSocial;
}
