/*
 * Generates two JavaScript source files from Java constants read by reflection. The first puts
 * every field of EmptyHolder into a 65536-slot table indexed by its value as an unsigned short. It
 * then writes a class of static fields in ascending value order, plus a switch that maps an id
 * back to the string "CMD.<name>". The second collects the public static final byte fields of
 * Message and writes them in the order getDeclaredFields returns them. Both files pad names with
 * tabs so the assignments line up, and an IOException stops the remaining output.
 */
package chat.admin;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import unnamed.EmptyHolder;
import unnamed.Message;

public class CMD_Export {
    public static void main(String[] args) {
        // Empty slots stay null; both loops below walk all 65536 slots and skip them.
        String[] consts = readConstants(EmptyHolder.class);

        try {
            String classname = "CMD.js";
            FileWriter fw = new FileWriter("C:\\Devtools\\Github\\MyMKT\\BaseMKT\\resource\\common\\react\\" + classname);
            BufferedWriter output = new BufferedWriter(fw);
            // The class name is the file name minus its three-character ".js" suffix, so "CMD.js"
            // yields "CMD".
            output.write("export default class " + classname.substring(0, classname.length() - 3) + " {" + "\n");
            for (int i = 0, len = consts.length; i < 65536; i++) {
                String var = consts[i];
                if (var != null) {
                    // Tabs shrink by one for every four characters of name: a 5-character name
                    // gets 12 tabs, a 50-character name gets 1, and 52 or more characters get
                    // none.
                    if (var.length() < 4) {
                        var += "\t\t\t\t\t\t\t\t\t\t\t\t\t";
                    } else if (var.length() < 8) {
                        var += "\t\t\t\t\t\t\t\t\t\t\t\t";
                    } else if (var.length() < 12) {
                        var += "\t\t\t\t\t\t\t\t\t\t\t";
                    } else if (var.length() < 16) {
                        var += "\t\t\t\t\t\t\t\t\t\t";
                    } else if (var.length() < 20) {
                        var += "\t\t\t\t\t\t\t\t\t";
                    } else if (var.length() < 24) {
                        var += "\t\t\t\t\t\t\t\t";
                    } else if (var.length() < 28) {
                        var += "\t\t\t\t\t\t\t";
                    } else if (var.length() < 32) {
                        var += "\t\t\t\t\t\t";
                    } else if (var.length() < 36) {
                        var += "\t\t\t\t\t";
                    } else if (var.length() < 40) {
                        var += "\t\t\t\t";
                    } else if (var.length() < 44) {
                        var += "\t\t\t";
                    } else if (var.length() < 48) {
                        var += "\t\t";
                    } else if (var.length() < 52) {
                        var += "\t";
                    }

                    // The cast makes the printed number equal the short read from the field, so
                    // slots above 32767 print as negatives and slot 65535 prints as -1.
                    output.write("\tstatic " + var + " = " + (short) i + ";" + "\n");
                    // A blank line follows the last constant of each run of consecutive values, so
                    // gaps in the numbering show as separate groups.
                    if (i + 1 < 65536 && consts[i + 1] == null) {
                        output.write("\n");
                    }
                }
            }

            // "CMD.js" does not contain "CaseCheck", so the method written here is getCMDName.
            output.write("\n\n\n\tstatic " + (classname.contains("CaseCheck") ? "getString" : "getCMDName") + "(_id) {");
            output.write("\n\t\tswitch (_id) {");
            for (int i = 0; i < 65536; i++) {
                String var = consts[i];
                if (var != null) {
                    output.write("\n\t\t\tcase " + (short) i + ": return \"CMD." + var + "\";");
                }
            }
            // Ids with no matching constant are returned unchanged.
            output.write("\n\t\t\tdefault:return _id;");
            output.write("\n\t\t}");
            output.write("\n\t}");
            output.write("\n}" + "\n");
            output.close();
            fw.close();

            ArrayList<String> names = new ArrayList<>();
            ArrayList<Integer> values = new ArrayList<>();
            // Only public static final byte fields pass the filters; each byte is widened with its
            // sign, so -1 is written as -1.
            for (Field field : Message.class.getDeclaredFields()) {
                try {
                    int flags = field.getModifiers();
                    if (!Modifier.isPublic(flags))
                        continue;
                    if (!Modifier.isStatic(flags))
                        continue;
                    if (!Modifier.isFinal(flags))
                        continue;
                    if (field.getType() != byte.class)
                        continue;
                    names.add(field.getName());
                    // The null argument works because every field reaching this line is static.
                    values.add((int) field.getByte(null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            classname = "ChatType.js";
            fw = new FileWriter("C:\\Devtools\\Github\\MyMKT\\BaseMKT\\resource\\common\\react\\" + classname);
            output = new BufferedWriter(fw);
            output.write("export default class " + classname.substring(0, classname.length() - 3) + " {" + "\n");
            for (int i = 0, len = names.size(); i < len; i++) {
                String var = names.get(i);
                if (var.length() < 4) {
                    var += "\t\t\t\t\t\t\t\t\t\t\t\t\t";
                } else if (var.length() < 8) {
                    var += "\t\t\t\t\t\t\t\t\t\t\t\t";
                } else if (var.length() < 12) {
                    var += "\t\t\t\t\t\t\t\t\t\t\t";
                } else if (var.length() < 16) {
                    var += "\t\t\t\t\t\t\t\t\t\t";
                } else if (var.length() < 20) {
                    var += "\t\t\t\t\t\t\t\t\t";
                } else if (var.length() < 24) {
                    var += "\t\t\t\t\t\t\t\t";
                } else if (var.length() < 28) {
                    var += "\t\t\t\t\t\t\t";
                } else if (var.length() < 32) {
                    var += "\t\t\t\t\t\t";
                } else if (var.length() < 36) {
                    var += "\t\t\t\t\t";
                } else if (var.length() < 40) {
                    var += "\t\t\t\t";
                } else if (var.length() < 44) {
                    var += "\t\t\t";
                } else if (var.length() < 48) {
                    var += "\t\t";
                } else if (var.length() < 52) {
                    var += "\t";
                }
                output.write("\tstatic " + var + " = " + values.get(i) + ";" + "\n");
            }
            output.write("}");
            output.close();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String[] readConstants(Class<?> _c) {
        // One slot for each possible 16-bit value, so any masked short index fits.
        String[] result = new String[65536];
        for (Field f : _c.getDeclaredFields()) {
            try {
                // Masking with 0xffff maps negative shorts to 32768..65535, for example -1 to
                // 65535. Fields that cannot widen to short throw IllegalArgumentException, which
                // is printed and the field skipped; when two fields share a value, the later one
                // from getDeclaredFields keeps the slot.
                result[f.getShort(null) & 0xffff] = f.getName();
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        return result;
    }
}
