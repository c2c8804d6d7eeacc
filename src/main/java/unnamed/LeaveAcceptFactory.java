package unnamed;

public final class LeaveAcceptFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveAcceptApi();}
}
