/*
 * Builds file paths under one receivable directory taken from the application config, ensuring the
 * directory exists when the instance is built. The three table files have fixed names and per-ID
 * files are the ID plus a suffix. getInstance creates one shared instance on first call.
 */
package unnamed;

/**
 * 路径记录类，管理工程权责发生制相关文件的路径
 * 单例模式
 */
public final class ReceivablePaths {

    // 应用配置单例对象
    private AppConfig config = AppConfig.load();

    // 工程权责发生制根路径
    private String basePath = config.getFundAccountDirectory() + "/receivable/";

    // 类的唯一实例
    private static ReceivablePaths instance;

    // 私有的构造函数，防止外部直接实例化
    private ReceivablePaths() {
        config.ensureDirectory(basePath);
    }

    // 获取权责发生制总表文件路径
    public final String contractPath() {
        return basePath + "contract";
    }

    // 获取成本权责发生制表文件路径
    public final String collectionPath() {
        return basePath + "collection";
    }

    // 获取交易记录表文件路径
    public final String transactionPath() {
        return basePath + "transaction";
    }

    // 获取成本权责发生制索引文件路径
    public final String receivableFile(int receivableID) {
        // E.g. receivableID 7 gives basePath + "7.c"; transaction and collection files with the
        // same number share the directory and differ only by suffix.
        return basePath + receivableID + ".c";
    }

    // 获取成本权责发生制交易索引文件路径
    public final String transactionCollectionFile(int receivableID) {
        return basePath + receivableID + ".tc";
    }

    // 获取成本权责发生制附件活动区数据文件路径
    public final String attachmentFile(int receivableID) {
        return basePath + receivableID + ".a";
    }

    // 获取交易附件活动区数据文件路径
    public final String transactionAttachmentFile(int transactionID) {
        return basePath + transactionID + ".ta";
    }

    // 获取交易附件数据文件路径
    public final String transactionStateFile(int transactionID) {
        return basePath + transactionID + ".ts";
    }

    // 获取成本权责发生制附件数据文件路径
    public final String collectionStateFile(int collectionID) {
        return basePath + collectionID + ".cs";
    }

    /**
     * 获取路径实例
     *
     * @return ReceivablePaths 类的唯一实例
     */
    public static ReceivablePaths getInstance() {
        if (instance == null) {
            instance = new ReceivablePaths();
        }
        return instance;
    }
}
