/*
 * Plain mutable record of strings, a Gson JsonObject, a flag and two ids; its one method prefixes
 * Label with a zero-padded Id.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class ApiEntry {
    public String Api, Header, Description, Link, Label;
    public JsonObject Data;
    public boolean binary;
    public int HeaderId, Id;
    public final void prefixLabelWithId(int length) {
        String prefix = "" + Id;
        while(prefix.length() < length) prefix = "0" + prefix;
        Label = prefix + "→" + Label;
    }
}
