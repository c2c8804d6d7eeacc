package unnamed;

public final class LogDirFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new LogDirFile();
	}

}
