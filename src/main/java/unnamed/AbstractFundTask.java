package unnamed;

/**
 * Fund-account closings (quarter ends) and their files; same permission and fund-account table as
 * FundAccountAction.
 */
public abstract class AbstractFundTask extends FundAccountAction {

	public static QuarterEndStore quarterEndTable;
}
