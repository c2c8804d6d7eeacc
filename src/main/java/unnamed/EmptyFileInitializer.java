package unnamed;

import java.io.RandomAccessFile;

final class EmptyFileInitializer implements FileWriteAction {
   @Override
   public final void writeTo(RandomAccessFile raf) {
   }
}
