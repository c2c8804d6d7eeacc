/*
 * Writes the four type strings as long handles from the shared string store, 32 bytes in all, at
 * the file's current position; the order group, typeFunction, typeBehavior, typeTraceability must
 * match readTransaction, which reads them back at offsets 87, 95, 103 and 111.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 交易类型信息记录
 */
final class TypeInfoRecord implements FileWriteAction {
    private String group;
    private String typeFunction;
    private String typeBehavior;
    private String typeTraceability;

    TypeInfoRecord(String group, String typeFunction, String typeBehavior, String typeTraceability) {
        this.group = group;
        this.typeFunction = typeFunction;
        this.typeBehavior = typeBehavior;
        this.typeTraceability = typeTraceability;
    }

    @Override
    public final void writeTo(RandomAccessFile file) throws IOException {
        file.writeLong(StoreHolder.stringStore.intern(group));
        file.writeLong(StoreHolder.stringStore.intern(typeFunction));
        file.writeLong(StoreHolder.stringStore.intern(typeBehavior));
        file.writeLong(StoreHolder.stringStore.intern(typeTraceability));
    }
}
