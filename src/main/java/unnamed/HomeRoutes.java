package unnamed;

public final class HomeRoutes {
    /**
     * The home screen's content, equipment lending and projects.
     */
    public static void registerRoutes(NullServerSocketHandler server) {
        server.putRoute("api/home/data", new HomeDataFactory());
        server.putRoute("api/home/dialogs/set", new DialogListFactory());
        server.putRoute("api/home/announcements/set", new AnnouncementListFactory());
        server.putRoute("api/home/documents/set", new DocumentListFactory());
        server.putRoute("api/fa/outflow/equipment/query", new EquipmentListFactory());
        server.putRoute("api/fa/outflow/equipment/borrow", new EquipmentBorrowFactory());
        server.putRoute("api/fa/outflow/equipment/my-borrow", new MyBorrowFactory());
        server.putRoute("api/fa/outflow/equipment/create", new EquipmentCreateFactory());
        server.putRoute("api/fa/outflow/equipment/lend", new EquipmentLendFactory());
        server.putRoute("api/project/create", new ProjectCommandFactory());
        server.putRoute("api/project/tasks", new TaskCommandFactory());
    }
}
