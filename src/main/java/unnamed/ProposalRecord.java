package unnamed;

// purchasing proposal
public final class ProposalRecord
{
    /**
     * Mã đề xuất
     */
    public int proposalID;
    /**
     * Trạng thái
     */
    public byte status;
    /**
     * Mã người tạo
     */
    public int createBy;
    /**
     * Thời điểm tạo
     */
    public long createAt;
    /**
     * Mã người cập nhật gần nhất
     */
    public int updateBy;
    /**
     * Thời điểm cập nhật gần nhất
     */
    public long updateAt;
    /**
     * Mã báo giá được chọn
     */
    public int currentQuotation;
    /**
     * Có tập tin đính kèm hay không
     */
    public boolean hasAttachment;
    /**
     * Trạng thái phản hồi của quản lý
     */
    public byte approvalStatus;
    /**
     * Mã người phê duyệt,
     */
    public int approver;
    /**
     * Thời điểm phê duyệt
     */
    public long approvalTime;
    /**
     * Ghi chú kết quả phê duyệt
     */
    public String approvalNote;
    /**
     * Trạng thái chấp thuận
     */
    public byte acceptanceStatus;
    /**
     * Mã người chấp thuận,
     */
    public int acceptor;
    /**
     * Thời điểm chấp thuận
     */
    public long acceptanceTime;
    /**
     * Ghi chú kết quả chấp thuận
     */
    public String acceptanceNote;

    /**
     * Tiêu đề
     */
    public String title;
    /**
     * Nội dung
     */
    public String description;
    /**
     * Chi phí dự kiến, tối thiểu
     */
    public double budgetMin;
    /**
     * Chi phí dự kiến, tối đa
     */
    public double budgetMax;
    /**
     * Mã loại tiền tệ
     */
    public String currency;
    /**
     * Phương thức thanh toán
     */
    public byte paymentMethod;
    /**
     * Mã của người nhận
     */
    public int receiverID;
    /**
     * Thời gian dự kiến
     */
    public long dueTime;
    /**
     * Thông tin liên hệ của nhà cung cấp đã chọn
     */
    public String supplier;
    /**
     * Nguyên liệu / linh kiện / dịch vụ
     */
    public String group;
    /**
     * Dự án
     */
    public String project;
    /**
     * Phòng ban
     */
    public String department;
    /**
     * Văn phòng
     */
    public String office;
}
