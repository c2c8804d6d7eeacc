package unnamed;

/**
 * Adds no members of its own; everything comes from Provider.
 */
public abstract class BaseHandler extends Provider {}
