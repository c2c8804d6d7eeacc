package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.http.HttpClient;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.ThreadLocalRandom;

public final class SysUtil {
    private static final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).connectTimeout(Duration.ofSeconds(10)).build();
    private static final Gson gson = new Gson();

    /**
     * Get random latin alphabet string, with fixed 10 characters length of letters, only lowercase and uppercase.
     */
    public static final String randomLetters() {
        // Ngẫu nhiên 10 ký tự chữ cái (chỉ a-z, A-Z)
        String charset = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String randomAlphabeticPart;
        // Tạo chuỗi ngẫu nhiên 10 ký tự chữ cái (Dùng StringBuilder cho hiệu suất)
        StringBuilder sb = new StringBuilder(10);
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        int maxCharsetIndex = charset.length();

        for (int i = 0; i < 10; i++)
            sb.append(charset.charAt(rand.nextInt(maxCharsetIndex)));

        randomAlphabeticPart = sb.toString();
        return randomAlphabeticPart;
    }

    /**
     * Get random latin alphanumeric string with fixed 'length' of characters, lowercase & uppercase letters and digits.
     *
     * @param length number of characters
     */
    public static final String randomAlphanumeric(int length) {
        String charset = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        String randomAlnumPart;
        StringBuilder sb = new StringBuilder(length);
        ThreadLocalRandom rand = ThreadLocalRandom.current();
        int maxCharsetIndex = charset.length();

        for (int i = 0; i < length; i++)
            sb.append(charset.charAt(rand.nextInt(maxCharsetIndex)));

        randomAlnumPart = sb.toString();
        return randomAlnumPart;
    }

    /**
     * Check whether a string is null or empty.
     */
    public static boolean isNullOrEmpty(String s) {
        if (s != null && !s.equals(""))
            return false;

        return true;
    }

    /**
     * Read all bytes of a classpath resource.
     * @param c             Class used to locate the resource.
     * @param resourcePath  Resource path, a leading "/" is added if missing.
     * @return byte-array with resource bytes, or null if not found or on error.
     */
    public static byte[] readResourceBytes(Class<?> c, String resourcePath) {
        // Đảm bảo đường dẫn bắt đầu với dấu "/"
        if (!resourcePath.startsWith("/")) {
            resourcePath = "/" + resourcePath;
        }

        // Đọc resource qua Class được truyền vào
        try(InputStream inputStream = c.getResourceAsStream(resourcePath)) {
            // Không tìm thấy resource
            if (inputStream == null) {
                System.err.println("File not found: " + resourcePath);
                return null;
            }

            // Đọc toàn bộ dữ liệu dưới dạng byte[]
            byte[] dataBytes = inputStream.readAllBytes();
            return dataBytes;
        } catch(IOException ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Unmask bytes to string (each byte is inverted).
     */
    public static String unmaskToString(byte[] bytes) {
        if (bytes.length==0)
            return "";

        byte[] copy = bytes.clone();

        for (int i = 0; i < copy.length; i++)
            copy[i] ^= 255;

        return new String(copy, StandardCharsets.UTF_8);
    }

    /**
     * Get filtered host address strings of all network interfaces.
     * @return ArrayList[String]
     */
    public static final ArrayList<String> getLocalIpAddresses() {
        ArrayList list = new ArrayList<>();

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Get all IP addresses associated with this interface
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    String ip = addr.getHostAddress();

                    if(ip!=null && !ip.equals("") && !ip.startsWith("") && !ip.startsWith(""))
                        list.add(ip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Get all StackTrace content into string format.
     * @param e     Any Exception.
     * @return      Total content string, each stack trace element is a row.
     */
    public static final String getStackTraceString(Exception e) {
        String err = e.toString();
        StackTraceElement[] stElements;

        if ((stElements = e.getStackTrace())!=null)
            for (StackTraceElement stElement : stElements)
                err += "\n" + stElement;

        return err;
    }

    /**
     * Returns a human-readable version of byte size.
     */
    public static final String formatByteSize(long bytesSize) {
        if (bytesSize < 1024)
            return bytesSize + "";
        else if (bytesSize < 1024 * 1024)
            return new DecimalFormat("#.##").format(bytesSize / 1024.0) + "" + bytesSize + ")";
        else if (bytesSize < 1024 * 1024 * 1024)
            return new DecimalFormat("#.##").format(bytesSize / (1024.0 * 1024)) + "" + bytesSize + ")";
        else
            return new DecimalFormat("#.##").format(bytesSize / (1024.0 * 1024 * 1024)) + "" + bytesSize + ")";
    }

    /**
     * Print json string from any object, use GSON format.
     */
    public static void printJson(Object object) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
        System.out.println(gson.toJson(object));
    }

    /**
     * Write a list of ints to a file (4 bytes each), replacing its content.
     * @param filenameAbsolutePath Example: "D:\\Data\\Blind_order.txt"
     * @param list
     */
    public static void writeIntList(ArrayList<Integer> list, String filenameAbsolutePath) {
        if (list.size() == 0) {
            try {
                // Create empty file
                Files.write(Paths.get(filenameAbsolutePath), new byte[]{});
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return;
        } else {
            ByteBuffer buffer = ByteBuffer.allocate(list.size() << 2);

            for (Integer v : list)
                buffer.putInt(v);

            try {
                // Write int bytes to file
                Files.write(Paths.get(filenameAbsolutePath), buffer.array(),
                        StandardOpenOption.CREATE,
                        StandardOpenOption.TRUNCATE_EXISTING);
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return;
        }
    }

    /**
     * Read a file of ints (4 bytes each).
     * @param filenameAbsolutePath Example: "D:\\Data\\Blind_order.txt"
     * @return int array, or null if the file is missing or shorter than 4 bytes.
     */
    public static int[] readIntArray(String filenameAbsolutePath) {
        File file = new File(filenameAbsolutePath);
        byte[] data = null;

        if (file.exists()) {
            try {
                // Read all bytes from the file
                data = Files.readAllBytes(Paths.get(filenameAbsolutePath));
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Convert byte array to int array (each int is 4 bytes)
            if (data == null || data.length < 4)
                return null;
            else {
                int numInts = data.length / 4;
                ByteBuffer buffer = ByteBuffer.wrap(data);
                int[] result = new int[numInts];
                buffer.asIntBuffer().get(result);
                return result;
            }
        } else {
            return null;
        }
    }

    /**
     * Append an int to a file.
     *
     * @param value
     * @param filenameAbsolutePath Example: "D:\\Data\\Blind_order.txt"
     */
    public static void appendInt(int value, String filenameAbsolutePath) {
        try (RandomAccessFile raf = new RandomAccessFile(filenameAbsolutePath, "rw")) {
            long filesize = raf.length();
            long countValue = filesize >> 2; // Number of int value (4 bytes)
            // Move to the end of the last whole int
            long positionToAppend = countValue << 2; // 4 bytes per int
            raf.seek(positionToAppend);
            raf.writeInt(value);
            return;
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return;
    }

    /**
     * Computes the great-circle distance between two points on a spherical Earth
     * model using the Haversine formula.
     *
     * @param lat1 latitude of point 1 in degrees
     * @param lon1 longitude of point 1 in degrees
     * @param lat2 latitude of point 2 in degrees
     * @param lon2 longitude of point 2 in degrees
     * @return distance between the two points in meters
     */
    public static double haversineDistance(double lat1, double lon1,
                                           double lat2, double lon2)
    {
        double EARTH_RADIUS_M = 6_371_000.0;        // 6 371 000 m  ≈ 6 371 km

        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1Rad) * Math.cos(lat2Rad)
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return EARTH_RADIUS_M * c;   // m
    }
}
