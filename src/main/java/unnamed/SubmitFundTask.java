/*
 * Updates a fund-submission record. prepare fills the request with sample values, and some of them
 * are random. onAuthorized checks the record id against the store's record count, stamps who
 * changed the record and when, then writes the record back to attachmentStore.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Cập nhật phiếu nộp tiền
 */
public class SubmitFundTask extends TransactionFileBase {

    // request
    public SubmitFund submitfund;

    @Override
    public final void prepare(AbstractHttpSession c) {
        // tạo đối tượng mẫu
        submitfund = new SubmitFund();
        submitfund.name = "Văn A nộp tiền";
        submitfund.group = "Doanh thu";
        submitfund.project = "App MyBM";
        submitfund.department = "Phòng dev";
        submitfund.office = "HCM";
        submitfund.note = "Doanh thu tháng này";
        // nextInt(5) yields 0 to 4, so the account id falls in 1 to 5. The accountant id below
        // falls in 1 to 10 in the same way.
        submitfund.fundAccountID = 1 + ThreadLocalRandom.current().nextInt(5);
        submitfund.cash = 4_000_000;
        submitfund.depositedAt = System.currentTimeMillis();
        submitfund.accountantID = 1 + ThreadLocalRandom.current().nextInt(10);
        submitfund.payer = SysUtil.randomLetters();
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        // kiểm tra dữ liệu web gửi tới có vi phạm quy tắc
        if (submitfund.submitfundID < 1 || attachmentStore.countRecords() <= submitfund.submitfundID) return INVALID;

        // With no user, the updater is recorded as Integer.MAX_VALUE rather than as an employee
        // id.
        submitfund.updateBy = u == null ? Integer.MAX_VALUE : u.employeeID;
        submitfund.updateAt = System.currentTimeMillis();

        // The stamps are set before the write, so the stored record carries them.
        attachmentStore.update(submitfund);

        return SUCCESS;
    }
}
