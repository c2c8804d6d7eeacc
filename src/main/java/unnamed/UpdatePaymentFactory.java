/*
 * Request handler that returns a new UpdatePayment per createProvider call.
 */
package unnamed;

final class UpdatePaymentFactory extends RequestHandler {
    @Override
    public final Provider createProvider() {
        return new UpdatePayment();
    }
}
