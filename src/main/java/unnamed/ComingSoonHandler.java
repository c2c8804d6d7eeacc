package unnamed;

/**
 * The placeholder page of a part of the site that is not open yet.
 */
public final class ComingSoonHandler extends Provider {

	@Override
	public final Object provide(AbstractHttpSession session) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>Coming soon</title></head>"
				+ "<body style=\"font-family:sans-serif;text-align:center;margin-top:20%\"><h1>Coming soon</h1></body></html>";
	}
}
