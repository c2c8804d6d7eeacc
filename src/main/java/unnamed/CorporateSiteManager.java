/*
 * Loads the corporate site from a corporate folder under the configured database path and
 * publishes it on the web servers. On the first getInstance call, the constructor creates the
 * folders and reads company.json into company with Gson. It then registers or removes the icon
 * route on both servers. For each HTML page file that exists, it hands the bytes to a static
 * loader, which wraps them in a handler, calls respond and adds a public route.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import main.Main;

public final class CorporateSiteManager {
	// ROOT PATH
	private String rootPath = AppConfig.load().pathDatabase + "/corporate/";
	public String resourcePath = rootPath + "resource/";

	// Information
	public CompanyInfo company;

	private CorporateSiteManager() {
		AppConfig.ensureDirectory(rootPath);
		AppConfig.ensureDirectory(resourcePath);

		AppConfig.ensureDirectory(pressPath());
		AppConfig.ensureDirectory(productPath());

		// Load Information
		if (new File(companyPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(companyPath()));
				company = new Gson().fromJson(new String(data, StandardCharsets.UTF_8), CompanyInfo.class);
			} catch (Exception e) {
				e.printStackTrace();
				company = null;
			}
		}

		// Load Icon
		loadIcon();

		// Load Home Page
		if (new File(homeHtmlPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(homeHtmlPath()));
				loadHomePage(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Load About Page
		if (new File(aboutUsHtmlPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(aboutUsHtmlPath()));
				loadAboutPage(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Load Contact Page
		if (new File(contactUsHtmlPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(contactUsHtmlPath()));
				loadContactPage(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Load Investor Report Page
		if (new File(investorRelationsHtmlPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(investorRelationsHtmlPath()));
				loadInvestorRelationsPage(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Load News / Press Page
		if (new File(newsPressHtmlPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(newsPressHtmlPath()));
				loadNewsPressPage(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Load Products & Services Page
		if (new File(productServicesHtmlPath()).exists()) {
			try {
				byte[] data = Files.readAllBytes(Paths.get(productServicesHtmlPath()));
				loadProductServicesPage(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Public and static, so it can be called again later with new bytes to register a fresh
	 * handler under the same route name.
	 */
	public static void loadHomePage(byte[] data) {
		IndexPageResource rs = new IndexPageResource(data);
		rs.respond();
		Main.publicServer.addRoute("index.html", rs);
	}

	public static void loadAboutPage(byte[] data) {
		AboutPageResource rs = new AboutPageResource(data);
		rs.respond();
		Main.publicServer.addRoute("about/index.html", rs);
	}

	public static void loadContactPage(byte[] data) {
		StringBytesSource rs = new StringBytesSource(data);
		rs.respond();
		Main.publicServer.addRoute("contact/index.html", rs);
	}

	public static void loadInvestorRelationsPage(byte[] data) {
		TextSource rs = new TextSource(data);
		rs.respond();
		Main.publicServer.addRoute("investor-relations/index.html", rs);
	}

	public static void loadNewsPressPage(byte[] data) {
		BodySource rs = new BodySource(data);
		rs.respond();
		Main.publicServer.addRoute("news-press/index.html", rs);
	}

	public static void loadProductServicesPage(byte[] data) {
		HtmlSource rs = new HtmlSource(data);
		rs.respond();
		Main.publicServer.addRoute("products-services/index.html", rs);
	}

	/**
	 * Calling this again after the icon file is added or deleted brings both servers in line; only
	 * the public handler gets a cache age and a respond call.
	 */
	public final void loadIcon() {
		if (new File(iconPath()).exists()) {
			HttpServer s = Main.publicServer;
			FileBytesSource rs = new FileBytesSource(this);
			rs.maxAge = 604800; // one week
			rs.respond();
			s.addRoute("icon", rs);

			s = Main.privateServer;
			AssetBytesSource srs = new AssetBytesSource(this);
			s.addRoute("icon", srs);
		} else {
			Main.publicServer.removeRoute("icon");
			Main.privateServer.removeRoute("icon");
		}
	}

	// General Information
	public final String iconPath() {
		return rootPath + "icon";
	}

	public final String companyPath() {
		return rootPath + "company.json";
	}

	public final String aboutUsPath() {
		return rootPath + "about-us.json";
	}

	public final String contactUsPath() {
		return rootPath + "contact-us.json";
	}
	
	public final String homePath() {
		return rootPath + "home.json";
	}

	public final String investorRelationsPath() {
		return rootPath + "investor-relations.json";
	}

	public final String newsPressPath() {
		return rootPath + "news-press.json";
	}
	
	/**
	 * Folder paths end with a slash, unlike file paths, and the constructor creates both folders.
	 */
	public final String pressPath() {
		return rootPath + "press/";
	}

	public final String productServicesPath() {
		return rootPath + "product-services.json";
	}

	public final String productPath() {
		return rootPath + "product/";
	}

	// HTML pages
	public final String aboutUsHtmlPath() {
		return rootPath + "about-us.html";
	}

	public final String contactUsHtmlPath() {
		return rootPath + "contact-us.html";
	}

	public final String homeHtmlPath() {
		return rootPath + "home.html";
	}

	public final String investorRelationsHtmlPath() {
		return rootPath + "investor-relations.html";
	}

	public final String newsPressHtmlPath() {
		return rootPath + "news-press.html";
	}

	public final String productServicesHtmlPath() {
		return rootPath + "product-services.html";
	}

	private static CorporateSiteManager instance = null;

	/**
	 * The first call builds the manager, which loads files and registers routes; later calls
	 * return that same object.
	 */
	public static CorporateSiteManager getInstance() {
		if (instance == null)
			return instance = new CorporateSiteManager();
		return instance;
	}
}
