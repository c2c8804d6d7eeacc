/*
 * Holds the rules that decide whether a check-in's address and coordinates are accepted. One
 * instance is built on the first getInstance call, reading the allowed-IP records and the location
 * fences from JSON files named by ShiftPaths; a missing or unreadable file leaves an empty array.
 * The save methods rewrite a file and replace the in-memory copy only after the write succeeds, so
 * a failed write keeps the old rules. The two check methods read the current fields without taking
 * the lock.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashSet;

public final class IpWhitelist {
    private PageCacheRegistry blockedIps;
    private IpAddressProbe networkInfo;
    private ShiftPaths paths;
    /**
     * transient keeps Gson from writing the set to JSON; it is rebuilt from the ip values of
     * ipRecords instead.
     */
    public transient HashSet ipSet;
    public ClientInfo2[] ipRecords;
    public Place[] locationFences;
    private static IpWhitelist instance = null;

    private IpWhitelist(ShiftPaths shiftPaths) {
        this.networkInfo = IpAddressProbe.getInstance();
        this.blockedIps = PageCacheRegistry.getInstance();
        this.paths = shiftPaths;
        if (new File(paths.checkinIpPath()).exists())
            try {
                // A parse failure is printed and leaves ipRecords null, which the next step turns
                // into an empty array.
                ipRecords = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(paths.checkinIpPath()))), ClientInfo2[].class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        ipSet = new HashSet();
        if (ipRecords == null) ipRecords = new ClientInfo2[0];
        else for (ClientInfo2 ipRecord : ipRecords)
            if (ipRecord != null) ipSet.add(ipRecord.ip);

        if (new File(paths.checkinCoordinatePath()).exists())
            try {
                locationFences = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(paths.checkinCoordinatePath()))), Place[].class);
            } catch (Exception e) {
            }
        // Any read or parse failure of the fence file is swallowed and ends here as an empty
        // array.
        if (locationFences == null) locationFences = new Place[0];
    }

    public final synchronized void saveLocations(Place[] locations) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            Files.write(Paths.get(paths.checkinCoordinatePath()), gson.toJson(locations).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        locationFences = locations;
    }

    public final synchronized void saveIpRecords(ClientInfo2[] ipRecords) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            Files.write(Paths.get(paths.checkinIpPath()), gson.toJson(ipRecords).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // A new set is filled and then assigned in one step, so readers never see a half-filled
        // set.
        HashSet newSet = new HashSet();
        if (ipRecords.length>0) for (ClientInfo2 ipRecord : ipRecords)
            if (ipRecord != null) newSet.add(ipRecord.ip);
        this.ipSet = newSet;
        this.ipRecords = ipRecords;
    }

    public final boolean isNearAllowedLocation(double latitude, double longitude) {
        // Null fences let every position pass, but an empty array rejects every position because
        // the loop never runs. Distance and radius are compared in whatever unit haversineDistance
        // returns.
        if (locationFences == null) return true;
        for (Place f : locationFences) {
            double x = SysUtil.haversineDistance(f.latitude, f.longitude, latitude, longitude);
            if (x<f.radius) return true;
        }
        return false;
    }

    public final boolean isAllowedAddress(byte ipType, String strIP, InetAddress inetIP) {
        // ipType is a bit mask: 8 allows any address, 4 allows addresses in ipSet, and 2 allows
        // local addresses or ones isBlockedAddress reports. The bits are tried in that order, so
        // with ipType 6 an unlisted address still gets the bit-2 checks.
        if ((ipType & 8) == 8) return true; // Allow everything
        if ((ipType & 4) == 4) {
            // Allow listed IPs
            if (ipSet.contains(strIP)) return true;
        }
        if ((ipType & 2) == 2) {
            // Allow local IPs and registered office IPs
            if (networkInfo.isLocalAddress(inetIP)) return true;
            if (blockedIps.isBlockedAddress(inetIP)) return true;
            return false;
        }
        return false;
    }

    public static final synchronized IpWhitelist getInstance() {
        if (instance == null) instance = new IpWhitelist(ShiftPaths.getInstance());
        return instance;
    }
}
