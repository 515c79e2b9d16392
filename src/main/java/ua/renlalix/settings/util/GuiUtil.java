/*
 * Names the indexes of the ':' fields in a gui part and the type words, matching the literal
 * values GuiBuider compares against.
 */
package ua.renlalix.settings.util;

public class GuiUtil {
    public static final int PART_TYPE = 0;
    public static final int PART_ID = 1;
    public static final int PART_NAME = 2;
    public static final int PART_OPTIONS = 3;

    public static final String TYPE_EDIT = "text";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_CONST = "const";
}
