/*
 * One job question or scorecard criterion. Gson fills it from the campaign's job-question and
 * scorecard JSON files and from candidate answer files, so the instance field names must match the
 * JSON keys. type holds a byte code; the static type codes are not read or written by Gson because
 * it skips static fields.
 */
package unnamed;

public class JobQuestion {


    private static byte typeShortText = 1;
    private static byte typeLongText = 2;
    private static byte typeNumber = 3;
    private static byte typeDate = 4;
    private static byte typeSingleChoice = 5;
    private static byte typeMultiChoice = 6;
    private static byte typeFile = 7;
    private static byte typeSectionHeader = 40;
    private static byte typeRating = 41;
    private static byte typeYesNo = 42;
    private static byte typeTable = 43;
    private static byte typeEmail = 44;
    private static byte typeLevel1 = 80;
    private static byte typeLevel2 = 81;
    private static byte typeLevel3 = 82;
    private static byte typeLevel4 = 83;
    private static byte typeLevel5 = 84;
    private static byte typeLevel6 = 85;
    private static byte typeLevel7 = 86;
    public String name;
    public String description;
    public byte type;
    public String[] listValue;


}
