package unnamed;

public final class LeaveApprovalFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new LeaveApproval();}
}
