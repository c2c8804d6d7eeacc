/*
 * Holds a status code with an optional message and data payload; the shorter constructors leave
 * the missing parts null, and every field stays public and mutable.
 */
package unnamed;

public final class ApiResult {

	public int status;
	public String message;
	public Object data;

	public ApiResult(final int status) {
		this.status = status;
		this.message = null;
		this.data = null;
	}

	public ApiResult(final int status, final String message) {
		this.status = status;
		this.message = message;
		this.data = null;
	}

	public ApiResult(final int status, final String message, final Object data) {
		this.status = status;
		this.message = message;
		this.data = data;
	}

}
