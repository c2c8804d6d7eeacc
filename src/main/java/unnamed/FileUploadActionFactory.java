/*
 * Supplies a new UploadTransactionFileAction as the request provider on every createProvider call.
 */
package unnamed;

final class FileUploadActionFactory extends RequestHandler {

    @Override
    public final Provider createProvider() {
        return new UploadTransactionFileAction();
    }
}
