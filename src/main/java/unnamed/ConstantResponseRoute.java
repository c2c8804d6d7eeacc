package unnamed;

/**
 * Route trả về một phản hồi cố định, không đọc request.
 */
public final class ConstantResponseRoute extends BaseHandler {
    public ConstantResponseRoute() {
    }

    @Override
    public final Object provide(AbstractHttpSession AbstractHttpSession) {
        return SUCCESS;
    }
}
