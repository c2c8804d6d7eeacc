package unnamed;

/**
 * What HttpServer.setLogger hands to every websocket Session; Session.close reads it and calls
 * nothing on it, so it declares no method.
 */
public interface SessionCallback {
}
