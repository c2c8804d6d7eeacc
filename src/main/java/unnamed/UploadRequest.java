package unnamed;

/**
 * An upload without a token: the raw request body is in cachedBytes.
 */
public abstract class UploadRequest extends AppContext {
}
