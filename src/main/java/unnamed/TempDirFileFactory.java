package unnamed;

public final class TempDirFileFactory extends RequestHandler {

	@Override
	public final Provider createProvider() {
		return new TempDirFile();
	}

}
