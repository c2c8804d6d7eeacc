/*
 * Route factory; each createProvider call returns a new ReceivableContractFile.
 */
package unnamed;

final class ContractGetRoute extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableContractFile();
    }
}
