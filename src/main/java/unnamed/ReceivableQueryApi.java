/*
 * Returns a receivable contract without its stored password when the ID is in range, bit 1 of its
 * access level is set and the caller's password matches.
 */
package unnamed;

public class ReceivableQueryApi extends ManagerBase {
	public int receivableID;
	public String password;

	@Override
	public final Object provide(AbstractHttpSession request) {
		// IDs run from 0 to countRecords() minus one. An access level of 3 passes this bit-1 check
		// and the bit-2 checks; a level of 2 passes only the bit-2 ones.
		if (this.receivableID < 0 || contractStore.countRecords() <= this.receivableID) {
			return INVALID;
		}
		// flag bit 1 of the contract allows this kind of access
		if ((contractStore.getAccessLevel(this.receivableID) & 1) != 1) {
			return PERMISSION_DENIED;
		} else {
			String accessPassword = contractStore.getAccessPassword(this.receivableID);
			if (isBlank(this.password)) {
				if (!isBlank(accessPassword)) {
					return WRONG;
				}
			} else if (!this.password.equals(accessPassword)) {
				return WRONG;
			}

			Receivable receivable;
			(receivable = contractStore.readReceivable(this.receivableID)).accessPassword = null;
			ApiResult result = new ApiResult(1);
			Receivable resultData = receivable;
			ApiResult response = result;
			result.data = resultData;
			return response;
		}
	}
}
