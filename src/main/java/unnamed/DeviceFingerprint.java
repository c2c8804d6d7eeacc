package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class DeviceFingerprint {
    // Lưu từng giá trị thu thập được
    private String osName;
    private String hostName;
    private ArrayList<String> macAddresses;
    private String machineId;
    private String systemUuid;
    private String diskSerial;
    private String boardSerial;
    private String biosSerial;
    private String cpuId;
    private String rawFingerprint;

    public byte[] digest;
    /**
     * Chuỗi HEX của SHA-256 tính từ thông tin thiết bị:
     * os.name, host name, machine id, system UUID, serial mainboard,
     * serial bios, CPU id, serial ổ đĩa và danh sách MAC đã lọc.
     */
    public String fingerprint;

    public final String getFingerprint() {
        osName = System.getProperty("os.name");
        hostName = lookupHostName();
        macAddresses = listMacAddresses(); // Đọc mac physical
        machineId = readMachineId();       // Đọc machine ID (Linux /etc/machine-id, Windows MachineGuid)
        systemUuid = readSystemUuid();     // Đọc product UUID / system UUID
        diskSerial = readDiskSerial();     // Đọc serial ổ đĩa
        boardSerial = readBoardSerial();   // Đọc motherboard/base board serial number
        biosSerial = readBiosSerial();     // Đọc bios serial
        cpuId = readCpuId();               // Đọc CPU ProcessorId
        rawFingerprint = String.join("|",
                osName != null ? osName : "",
                hostName != null ? hostName : "",
                machineId != null ? machineId : "",
                systemUuid != null ? systemUuid : "",
                boardSerial != null ? boardSerial : "",
                biosSerial != null ? biosSerial : "",
                cpuId != null ? cpuId : "",
                diskSerial != null ? diskSerial : "",
                macAddresses != null ? String.join(",", macAddresses) : ""
        );

        // Băm (SHA-256) rồi chuyển thành chuỗi HEX
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            digest = md.digest(rawFingerprint.getBytes());
            // Khuyến nghị dùng chuỗi Hex để đa dạng nền tảng & readable
            fingerprint = HexFormat.of().withLowerCase().formatHex(digest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // LƯU Ý: Một số giá trị có thể rỗng do quyền, định dạng VM, container, WSL,
        // v.v. Luôn tiếp tục với các giá trị khả dụng.
        return fingerprint;
    }

    private static String lookupHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception ignored) {
            return "";
        }
    }

    // ========== Các triển khai theo từng OS ==========
    private String readMachineId() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        try {
            if (os.contains("linux")) { // Trả về nội dung của /etc/machine-id
                Path p = Path.of("/etc/machine-id");
                if (Files.exists(p)) return Files.readString(p).trim();
            }
            if (os.contains("win")) { // Trả về giá trị MachineGuid trong sổ đăng ký HKLM\SOFTWARE\Microsoft\Cryptography
                return runCommand(new String[]{
                        "reg", "query",
                        "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Cryptography", "",
                        "MachineGuid"
                }, "MachineGuid");
            }
            if (os.contains("mac")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            }
        } catch (Exception ignored) {}
        return "";
    }

    private String readSystemUuid() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        try {
            if (os.contains("win")) { // Trả về UUID của Win32_ComputerSystemProduct
                return runCommand(new String[]{
                        "powershell.exe", "-NoProfile", "-NonInteractive",
                        "-Command", "(Get-CimInstance Win32_ComputerSystemProduct).UUID",
                }, "");
            }
            if (os.contains("linux")) { // Trả về nội dung của file /sys/class/dmi/id/product_uuid
                Path p = Path.of("/sys/class/dmi/id/product_uuid");
                if (Files.exists(p)) return Files.readString(p).trim();
            }
            if (os.contains("mac")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            } else {
                return "";
            }
        } catch (Exception ignored) {}
        return "";
    }

    private String readBoardSerial() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        try {
            if (os.contains("win")) { // Trả về SerialNumber của Win32_BaseBoard
                return runCommand(new String[]{
                        "powershell.exe", "-NoProfile", "-NonInteractive",
                        "-Command", "(Get-CimInstance Win32_BaseBoard).SerialNumber",
                }, "");
            }

            if (os.contains("linux")) {  // Trả về nội dung của file  "/sys/class/dmi/id/board_serial"
                Path p = Path.of("/sys/class/dmi/id/board_serial");
                if (Files.exists(p)) return Files.readString(p).trim();
            }
            if (os.contains("mac")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            } else {
                return "";
            }
        } catch (Exception ignored) {}
        return "";
    }

    private String readBiosSerial() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        try {
            if (os.contains("win")) { // Trả về SerialNumber của Win32_BIOS
                return runCommand(new String[]{
                        "powershell.exe", "-NoProfile", "-NonInteractive",
                        "-Command", "(Get-CimInstance Win32_BIOS).SerialNumber",
                }, "");
            }
            if (os.contains("linux")) { // Trả về nội dung của file /sys/class/dmi/id/product_serial
                Path p = Path.of("/sys/class/dmi/id/product_serial");
                if (Files.exists(p)) return Files.readString(p).trim();
            }
            if (os.contains("mac")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            }
        } catch (Exception ignored) {}
        return "";
    }

    private String readCpuId() {
        // Đọc CPU ProcessorId
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        try {
            if (os.contains("win")) { // Trả về ProcessorId của CPU đầu tiên (Win32_Processor)
                return runCommand(new String[]{
                        "powershell.exe", "-NoProfile", "-NonInteractive",
                        "-Command", "(Get-CimInstance Win32_Processor | Select-Object -First 1).ProcessorId",
                }, "");
            }
            if (os.contains("linux")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            }
            if (os.contains("mac")) { // Trả về kết quả lệnh sysctl cho machdep.cpu.brand_string
                return runCommand(new String[]{
                        "sysctl", "", "machdep.cpu.brand_string",
                }, "");
            }
        } catch (Exception ignored) {}
        return "";
    }

    private String readDiskSerial() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        try {
            if (os.contains("win")) { // Trả về SerialNumber của ổ đĩa đầu tiên (Win32_DiskDrive)
                return runCommand(new String[]{
                        "powershell.exe", "-NoProfile", "-NonInteractive",
                        "-Command", "(Get-CimInstance Win32_DiskDrive | Select-Object -First 1).SerialNumber",
                }, "");
            }
            if (os.contains("linux")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            }
            if (os.contains("mac")) {
                return runCommand(new String[]{
                        "", "", "",
                }, "");
            }
        } catch (Exception ignored) {}
        return "";
    }

    // Chạy lệnh và trả về dòng hợp lệ đầu tiên của kết quả, hoặc "" nếu không có
    private String runCommand(String[] arg, String mustContain) {
        try {
            Process process = new ProcessBuilder(arg).start();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {

                return br.lines()
                        .map(String::trim).filter(line -> !line.isBlank())
                        .filter(o -> {
                            // Xử lý riêng cho lệnh reg
                            if (arg[0].equalsIgnoreCase("reg"))
                                return o.contains(mustContain); // Tìm dòng chứa khóa cần đọc
                            return (mustContain.isBlank() || !o.equalsIgnoreCase(mustContain));
                        })
                        .map(o -> {
                            // Trích xuất giá trị nếu là định dạng registry
                            if (arg[0].equalsIgnoreCase("reg") && o.contains(mustContain)) {
                                String[] parts = o.split("");
                                return parts[parts.length - 1]; // Lấy phần tử cuối cùng
                            }
                            return o;
                        })
                        .filter(this::isValidSerial)
                        .findFirst()
                        .orElse("");
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    // Hàm tiện ích để xác thực các giá trị serial phổ biến không hợp lệ
    private boolean isValidSerial(String value) {
        if (value == null || value.isBlank()) return false;
        String lower = value.toLowerCase(Locale.ROOT);
        return !lower.contains("") &&
                !lower.contains("to be filled") &&          // Mẫu phổ biến trên mainboard
                !lower.contains("default string") &&        // Chuỗi mặc định
                !lower.equals("system serial number") &&    // Tiêu đề bị đọc nhầm
                !lower.equals("none") &&
                !lower.equals("not applicable") &&
                !lower.equals("0") &&
                !lower.equals("0000000000");
    }

// ====================Các triển khai chung =======================

    /**
     * Liệt kê địa chỉ MAC theo kết quả lọc: bỏ qua loopback, NIC ảo, tunnel, docker, bridge, v.v.
     */
    private static ArrayList<String> listMacAddresses() {
        LinkedHashSet<String> macs = new LinkedHashSet<>(); // giữ thứ tự + loại trùng lặp
        try {
            NetworkInterface.networkInterfaces()
                    .filter(ni -> {
                        try {
                            if (ni.isLoopback() || ni.isVirtual()) return false;
                            String name = (ni.getName() != null) ? ni.getName().toLowerCase() : "";
                            String dispName = (ni.getDisplayName() != null) ? ni.getDisplayName().toLowerCase() : "";

                            // Các mẫu Windows/macOS cho adapter ảo/tunnel phổ biến:
                            if (dispName.contains("virtual")
                                    || dispName.contains("filter")
                                    || dispName.contains("")
                                    || dispName.contains("pseudo")
                                    || dispName.contains("wi-fi direct")
                                    || dispName.contains("vmware")
                                    || dispName.contains("")
                                    || dispName.contains("hyper-v")
                                    || dispName.contains("bluetooth")
                            ) return false;

                            // Bỏ qua một số tiền tố tên giao diện tunnel/bridge
                            if (name.startsWith("") ||
                                    name.startsWith("") ||
                                    name.startsWith("utun") ||
                                    name.startsWith("bridge") ||
                                    name.startsWith("gif") ||
                                    name.startsWith("")
                            ) return false; // loại bỏ một số NIC khác thường

                            if (name.startsWith("docker") ||
                                    name.startsWith("veth") ||
                                    name.startsWith("") ||
                                    name.startsWith("virbr") ||
                                    name.startsWith("") ||
                                    name.startsWith("") ||
                                    name.startsWith("") ||
                                    name.startsWith("ppp")) return false;
                            return true;
                        } catch (SocketException e) {
                            return false;
                        }
                    })
                    .forEach(ni -> {
                        try {
                            byte[] hw = ni.getHardwareAddress();
                            if (hw != null) {
                                String hex = HexFormat.ofDelimiter(":").withUpperCase().formatHex(hw);
                                macs.add(hex);
                            }
                        } catch (SocketException ignored) {
                        }
                    });
        } catch (SocketException e) {
            // Ghi log… có thể không có MAC khả dụng trên một số môi trường
            System.err.println("Không thể đọc thông tin card mạng: " + e.getMessage());
        }
        // Sắp xếp để ổn định
        ArrayList<String> result = new ArrayList<>(macs);
        Collections.sort(result);
        return result;
    }

    private static DeviceFingerprint instance = null;

    private DeviceFingerprint() {
    }

    public final static DeviceFingerprint getInstance() {
        if (instance == null) {
            instance = new DeviceFingerprint();
            instance.getFingerprint();
        }
        return instance;
    }
}
