/*
 * Subclass of RequestHandler whose createProvider builds a fresh EmployeeDetailHandler on each
 * call.
 */
package unnamed;

public final class EmployeeDetailHandlerFactory extends RequestHandler {
	@Override
	public final Provider createProvider() {
		return new EmployeeDetailHandler();
	}
}
