package unnamed;

public final class AnnouncementListFactory extends RequestHandler{
    @Override public final Provider createProvider(){return new AnnouncementListAction();}
}
