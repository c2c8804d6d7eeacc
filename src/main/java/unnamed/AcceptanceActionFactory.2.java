package unnamed;

final class AcceptanceActionFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new ReceivableTransactionLink();
    }

}
