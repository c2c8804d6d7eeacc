package unnamed;

public final class LeaveListFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveListHandler();}
}
