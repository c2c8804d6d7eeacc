/*
 * Lazily creates one shared directory object whose rootPath is the configured fund account
 * directory plus "/proposal/", and calls ensureDirectory on it on first use.
 */
package unnamed;

public final class ProposalDirectory {
	public String rootPath;

	private ProposalDirectory() {
		rootPath = AppConfig.load().getFundAccountDirectory() +"/proposal/";
		AppConfig.ensureDirectory(rootPath);
	}

	private static ProposalDirectory instance = null;
	public static ProposalDirectory getInstance() {
		return instance == null? (instance = new ProposalDirectory()): instance;
	}
}
