/*
 * Supplies a new ReceivableCreateRequest as the request provider on every createProvider call.
 */
package unnamed;

final class ContractActionFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableCreateRequest();
    }

}
