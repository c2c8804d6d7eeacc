/*
 * Abstract base that adds nothing of its own to TokenAuthenticator.
 */
package unnamed;

public abstract class BaseRequest extends TokenAuthenticator{
}
