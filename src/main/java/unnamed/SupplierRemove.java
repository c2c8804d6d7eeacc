/*
 * Passes a supplier object to the expense index's updateSupplier and reports SUCCESS. prepare
 * builds one from fixed sample values.
 */
package unnamed;

public class SupplierRemove extends ExpenseIndexRequestBase {
    public Supplier supplier;

    @Override
    public final Object onAuthorized(EmployeeRecord2 requester, AbstractHttpSession session) {
        // Passes the whole object to updateSupplier, so which record changes depends on the
        // supplier's own fields. No id check happens here.
        this.expenseIndex.updateSupplier(supplier);
        return SUCCESS;
    }

    @Override
    public final void prepare(AbstractHttpSession session) {
        // Unlike SupplierCreate's sample, the contact emails are left unset and stay null.
        this.supplier = new Supplier();

        this.supplier.name = "Cửa hàng vật liệu xây dựng AAA";
        this.supplier.identify = "4234325dsfsdf";

        this.supplier.email = "abc@mail.example";

        this.supplier.phoneNumber = -19379711459L;
        this.supplier.address = "công viên lê thị riêng";

        this.supplier.contactName1 = "Văn phòng 1 = Nguyễn văn A";
        this.supplier.contactPhone1 = 123456L;
        this.supplier.contactAddress1 = "aasdsad";

        this.supplier.contactName2 = "Văn phong 2";
        this.supplier.contactPhone2 = 45646589L;
        this.supplier.contactAddress2 = "ssadmflsa";

        this.supplier.contactName3 = "Chi nhánh 3";
        this.supplier.contactPhone3 = 25456532L;
        this.supplier.contactAddress3 = "asdljkhsadh";
    }
}
