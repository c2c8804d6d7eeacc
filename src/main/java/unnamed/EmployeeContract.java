package unnamed;

public final class EmployeeContract {
	public int employeeID;

	public String contractType; // Loai Hop Dong
	public long probationExpiration; // Ngay Ket Thuc Thu Viec
	public long contractExpiration; // Ngay Het Hop Dong
	public boolean isInsurance; // Da Dong Bao Hiem

	public String insurance; // So CCCD hoặc Mã Số Thuế

	public double contractualSalary; // Luong cung
	public double totalContractualIncome;// Tong Thu nhap ca him phi cong ty
	public double insurableSalary; // Luong ghi dong
	public byte attendancePayType; // Trả Công Theo Giờ Làm
	public double attendancePayValue; // Trả Công Theo Giờ Làm
}
