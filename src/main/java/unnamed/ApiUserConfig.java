package unnamed;

/**
 * The apiUser_Config entry of the config file; no setting of it is read by the code.
 */
public final class ApiUserConfig {
}
