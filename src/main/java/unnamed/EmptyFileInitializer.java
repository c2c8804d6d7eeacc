package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

// Fills a project's 256-byte block with zeros, so the store's record count takes it in.
final class EmptyFileInitializer implements FileWriteAction {
   @Override
   public final void writeTo(RandomAccessFile raf) throws IOException {
      raf.write(new byte[256]);
   }
}
