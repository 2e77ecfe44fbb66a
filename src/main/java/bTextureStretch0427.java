/**
 * Lithuanian texts for the texture stretcher UI under the same ids 1 to 17 as the other tables:
 * title, buttons, plane choices, view option, targets, errors and prompts.
 */
public class bTextureStretch0427 extends TextureStretchString {

  public static void init(StringTable stringtable) {
    stringtable.putString(1, "Ištempti tekstūrą");
    stringtable.putString(2, "Pasirinkti");
    stringtable.putString(3, "APriskirti");
    stringtable.putString(4, "Išėjimas");
    stringtable.putString(5, "plokštuma YZ");
    stringtable.putString(6, "iplokštuma XZ");
    stringtable.putString(7, "plokštuma XY");
    stringtable.putString(8, "Pagal darbinį vaizdą");
    stringtable.putString(9, "Priskirti");
    stringtable.putString(10, "Tekstūros žemėlapis");
    stringtable.putString(11, "Reljefo žemėlapis");
    stringtable.putString(12, "Pasirinkite objektą redagavimui");
    stringtable.putString(13, "Klaida");
    stringtable.putString(14, "Objekte nėra tekstūros ir tekstūros žemėlapio.");
    stringtable.putString(15, "Užduotas vaizdo padengimas ant tinklelio.");
    // Ids 16 and 17 are the selection prompts shown by SelObj. Id 16 asks the user to pick objects
    // and finish with the right mouse button; id 17 asks for the rectangle's other corner.
    stringtable.putString(16, "Pasirinkite objektus, dešinis pelės mygtukas išėjimui");
    stringtable.putString(17, "Kitas stačiakampio kampas");
  }
}
