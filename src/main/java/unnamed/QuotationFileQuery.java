/*
 * Returns the stored file of one quotation, at the path quotationStore.getFilePath gives, which is
 * the path SaveQuotationFile writes.
 */
package unnamed;

import java.io.File;

public class QuotationFileQuery extends ProposalAction {
    public int    quotationID;
    @Override
    public final Object onAuthorized(EmployeeRecord2 employeeProfile, AbstractHttpSession conn) {
        String path = quotationStore.getFilePath(this.quotationID);
        return new File(path);
    }
}
