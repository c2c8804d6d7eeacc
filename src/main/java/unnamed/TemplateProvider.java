/*
 * Empty abstract Provider subtype that adds no members of its own.
 */
package unnamed;

public abstract class TemplateProvider extends Provider {}
