package unnamed;

public final class LeaveCommentFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveCommentApi();}
}
