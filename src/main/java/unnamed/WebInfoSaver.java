/*
 * Builds a CompanyInfo from fixed label strings in prepare. It has a head office, a representative
 * office, two branch offices and two social links. onAuthorized then installs that object as
 * corporate.company and writes it with Gson as pretty-printed JSON to companyPath(). prepare has
 * to run first; otherwise onAuthorized returns NULL_VALUE and writes nothing. A failed write
 * returns an ApiResult of -1 carrying the stack trace, and success returns SUCCESS.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class WebInfoSaver extends ContentStoreBase {

	@Override
	public final void prepare(AbstractHttpSession ajax) {
		
		this.webInfo = new CompanyInfo();
		this.webInfo.companyName = "Tên cty";
		this.webInfo.taxIdentificationNumber = "Mã số thuế";
		this.webInfo.enterpriseCode = "Mã số doanh nghiệp";
		this.webInfo.address = "Địa chỉ";
		this.webInfo.phone = "Số điện thoại";
		this.webInfo.emailAddress = "Email";
		this.webInfo.legalRepresentative = "Người đại diện pháp luật";
		
		this.webInfo.businessHours = "Giờ làm việc";
		this.webInfo.headOffice = new OfficeContact();
		this.webInfo.headOffice.name = "Trụ sở chính";
		this.webInfo.headOffice.personInCharge = "Người đứng đầu";
		this.webInfo.headOffice.titleOfPerson = "Chức danh của người đứng đầu";
		
		this.webInfo.representativeOffice = new OfficeContact();
		this.webInfo.representativeOffice.name = "Văn phòng đại diện";
		
		// This same array is also assigned to branchOffice[0].listSocial below.
		this.webInfo.listSocial = new SocialLink[2];
		this.webInfo.listSocial[0] = new SocialLink();
		this.webInfo.listSocial[0].name = "Facebook";
		this.webInfo.listSocial[0].urlIcon = "https://encrypted-tbn3.gstatic.com/images?q=tbn:ANd9GcTIFYVAZ_QXgN_daaippwDXUM165IteTB32dIcJiuHgRWwhKj2mFxC84JJmKvBy";
		this.webInfo.listSocial[0].urlRedirect = "https://www.facebook.com/ExamplePage";
		
		this.webInfo.listSocial[1] = new SocialLink();
		this.webInfo.listSocial[1].name = "Youtube";
		this.webInfo.listSocial[1].urlIcon = "https://encrypted-tbn3.gstatic.com/images?q=tbn:ANd9GcRsmu8sV9r1l06A6XH1qrSZEpHM3IZB4mLe82gWkfmkJ1lc4NEbQ2kQpRZNIwYM";
		this.webInfo.listSocial[1].urlRedirect = "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID";
		
		this.webInfo.branchOffice = new OfficeContact[2];
		this.webInfo.branchOffice[0] = new OfficeContact();
		this.webInfo.branchOffice[1] = new OfficeContact();
		this.webInfo.branchOffice[0].name = "Chi nhánh 1";
		this.webInfo.branchOffice[1].name = "Chi nhánh 2";
		
		// Shares the array reference rather than a copy, so editing one list changes the other.
		// branchOffice[1] gets no listSocial.
		this.webInfo.branchOffice[0].listSocial = this.webInfo.listSocial;
	}
	
	@Override
	public final Object onAuthorized(EmployeeRecord2 employee, AbstractHttpSession ajax) {
		// webInfo is still null when prepare has not run on this object.
		if (this.webInfo == null)
			return NULL_VALUE;
		// The company is replaced in memory before the write, so it stays replaced even if writing
		// the file fails.
		corporate.company = this.webInfo;
		try {
			// CREATE with TRUNCATE_EXISTING replaces the whole file each time. The text is encoded
			// as UTF-8.
			Files.write(Paths.get(corporate.companyPath()), new GsonBuilder().setPrettyPrinting().create().toJson(this.webInfo).getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (final IOException e) {
			e.printStackTrace();
			// The stack trace text goes back in data alongside the -1 code.
			ApiResult result = new ApiResult(-1);
			result.data = SysUtil.getStackTraceString(e);
			return result;
		}
		return SUCCESS;
	}
	
	public CompanyInfo webInfo;
}
