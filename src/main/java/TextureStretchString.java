/**
 * Integer keys of the localized strings. TextureStretchForm.init passes IDs 1 to 15 to
 * bCAD.stringTable.getString to fill its caption, buttons, plane labels, check boxes, label and
 * error texts.
 */
public class TextureStretchString {
    public static final int ID_CAPTION = 1;
    public static final int ID_SELECT = 2;
    public static final int ID_APPLY = 3;
    public static final int ID_EXIT = 4;
    public static final int ID_PLANE_YZ = 5;
    public static final int ID_PLANE_XZ = 6;
    public static final int ID_PLANE_XY = 7;
    public static final int ID_BY_VIEW = 8;
    public static final int ID_APPLY_TO = 9;
    public static final int ID_TEXTURE = 10;
    public static final int ID_BUMP = 11;
    public static final int ID_SELECTOBJECT = 12;
    public static final int ID_ERROR = 13;
    public static final int ID_NO_IMAGE = 14;
    public static final int ID_NO_TYPE = 15;
    public static final int ID_SELOBJ = 16;
    public static final int ID_RECT_SECOND = 17;
}
