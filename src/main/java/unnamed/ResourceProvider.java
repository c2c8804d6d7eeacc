package unnamed;

/**
 * respond() looks up a String result as a classpath resource name.
 */
public abstract class ResourceProvider extends Provider {}
// 문자열 경로만 동작함
