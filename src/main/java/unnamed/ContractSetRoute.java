/*
 * Route factory; each createProvider call returns a new ReceivableContractWriter.
 */
package unnamed;

final class ContractSetRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableContractWriter();
    }
}
