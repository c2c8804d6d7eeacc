package unnamed;

public final class ConfigDirFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new ConfigDirFile();
	}

}
