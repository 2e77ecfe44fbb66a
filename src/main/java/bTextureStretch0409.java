/**
 * English texts for the texture stretcher UI, keyed 1 to 17. They cover the title, the Select,
 * Apply and Exit buttons, the three plane choices, the view option, the apply targets, error
 * messages and selection prompts.
 */
public class bTextureStretch0409 extends TextureStretchString {

  public static void init(StringTable stringtable) {
    stringtable.putString(1, "Texture stretcher");
    stringtable.putString(2, "Select");
    stringtable.putString(3, "Apply");
    stringtable.putString(4, "Exit");
    stringtable.putString(5, "in plane YZ");
    stringtable.putString(6, "in plane XZ");
    stringtable.putString(7, "in plane XY");
    stringtable.putString(8, "By current view");
    stringtable.putString(9, "Apply to");
    stringtable.putString(10, "Texture map");
    stringtable.putString(11, "Bump map");
    stringtable.putString(12, "Select the object to edit");
    stringtable.putString(13, "Error");
    stringtable.putString(14, "Selected object have't loaded texture and bump.");
    stringtable.putString(15, "Object have UV Projection mapping type.");
    // Ids 16 and 17 are the two prompts bcadmain hands to SelObj when nothing suitable is
    // selected.
    stringtable.putString(16, "Select objects, right mouse button to stop");
    stringtable.putString(17, "Second corner");
  }

}
