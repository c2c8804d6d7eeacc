package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Tạo phiếu nộp tiền
 */
public class SubmitFundCommand extends TransactionFileBase {
    // request
    public SubmitFund submitfund;

    @Override
    public final void prepare(AbstractHttpSession c) {
        submitfund = new SubmitFund();
        submitfund.name = "Văn A nộp tiền";
        submitfund.group = "Doanh thu";
        submitfund.note = "Doanh thu tháng này";
        submitfund.fundAccountID = 1 + ThreadLocalRandom.current().nextInt(5);
        submitfund.cash = 4_000_000;
        submitfund.depositedAt = System.currentTimeMillis();
        submitfund.accountantID = 1 + ThreadLocalRandom.current().nextInt(10);
    }

    @Override
    public final Object onAuthorized(EmployeeRecord2 u, AbstractHttpSession c) {
        if (submitfund == null) return INVALID;
        // Integer.MAX_VALUE marks a record made with no signed-in employee, as in SubmitFundTask.
        submitfund.createBy = u == null ? Integer.MAX_VALUE : u.employeeID;
        attachmentStore.add(submitfund);
        ApiResult result = new ApiResult(1);
        result.data = submitfund.submitfundID;
        return result;
    }
}
