package unnamed;

// purchasing quotation
public final class QuotationRecord
{
    /**
     * Mã báo giá
     */
    public int quotationID;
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
     * Có tập tin đính kèm hay không
     */
    public boolean hasAttachment;

    /**
     * Kết quả phê duyệt đề xuất thu mua
     */
    public byte approvingStatus;
    /**
     * Người phê duyệt
     */
    public int approver;
    /**
     * Thời điểm phê duyệt
     */
    public long approvingTime;
    /**
     * Ghi chú về kết quả phê duyệt
     */
    public String approvingComment;


    /**
     * Thông tin liên hệ nhà cung cấp
     */
    public String supplier;
    /**
     * Giá chào
     */
    public double offeredPrice;
    /**
     * Đề xuất thương lượng
     */
    public double counterOffer;
    /**
     * Mã loại tiền tệ
     */
    public String currency;
    /**
     * Mô tả chi tiết yêu cầu, nội dung
     */
    public String description;
    /**
     * Phương án điều kiện thương lượng
     */
    public String negotiate;
    /**
     * Địa chỉ phục vụ mua hàng
     */
    public String address;
    /**
     * SĐT liên hệ mua hành
     */
    public long phoneNumber;
    /**
     * URL thông tin Supplier
     */
    public String url;
}
