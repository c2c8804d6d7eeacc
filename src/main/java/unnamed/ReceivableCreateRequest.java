/*
 * Fills in the details of an existing contract slot: party, name, code, description, contact data
 * with coordinates, and grouping fields such as project, department and office. The ID must
 * already exist (1 to count-1), so this overwrites a slot rather than adding one. Out-of-range IDs
 * get ERROR.
 */
package unnamed;

public class ReceivableCreateRequest extends StoreBase {

    public int receivableID;
    public String borrower, contractName, description, contractCode, contactName;
    public long contactPhone;
    public String contactEmail, contactAddress;
    public double contactLatitude, contactLongitude;
    public String group, project, department, office, externalRefID;

    @Override
    public final Object onAuthorized(EmployeeRecord2 user, AbstractHttpSession context) {
        ContractStore contractStates = contractStore;
        if (receivableID <= 0 || contractStates.countRecords() <= receivableID) {
            return ERROR;
        } else {
            // A null user is stored as creator Integer.MAX_VALUE.
            int creatorID = user == null ? Integer.MAX_VALUE : user.employeeID;
            // Arguments follow the store's parameter order. Since most are Strings, swapping two
            // of them would still compile and store values under the wrong fields.
            contractStates.writeReceivable(
                    receivableID,
                    creatorID,
                    borrower,
                    contractName,
                    description,
                    contractCode,
                    contactName,
                    contactPhone,
                    contactEmail,
                    contactAddress,
                    contactLatitude,
                    contactLongitude,
                    group,
                    project,
                    department,
                    office,
                    externalRefID
            );
            return SUCCESS;
        }
    }

    /**
     * prepare presets sample values, with receivableID 1 and an empty group.
     */
    @Override
    public final void prepare(AbstractHttpSession context) {
        this.receivableID = 1;
        this.borrower = "S:123";
        this.contractName = "Tiền nợ cửa hàng nhôm kính";
        this.description = "AAA aaa";
        this.contractCode = "BBBccc";
        this.contactName = "Nguyễn Văn A";
        this.contactPhone = 123456789L;
        this.contactEmail = "demo@demo.example";
        this.contactAddress = "đường ven biển,Xã Phước hải, tỉnh BBB";
        this.contactLatitude = 10.428795;
        this.contactLongitude = 107.202302;
        this.group = "";
        this.project = "Demo";
        this.department = "Phòng Dev";
        this.office = "HCM";
        this.externalRefID = "Ref123";
    }
}
