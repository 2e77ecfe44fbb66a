/**
 * Latvian texts for the texture stretcher UI under the same ids 1 to 17 as the other tables:
 * title, buttons, plane choices, view option, targets, errors and prompts.
 */
public class bTextureStretch0426 extends TextureStretchString {


  public static void init(StringTable stringtable) {
    stringtable.putString(1, "Izstiept tekstūru");
    stringtable.putString(2, "Izvēlēties");
    stringtable.putString(3, "Pielietot");
    stringtable.putString(4, "Izeja");
    stringtable.putString(5, "YZ plaknē");
    stringtable.putString(6, "XZ plaknē");
    stringtable.putString(7, "XY plaknē");
    stringtable.putString(8, "Pēc tekošā skata");
    stringtable.putString(9, "Pielietot pie");
    stringtable.putString(10, "Tekstūras karte");
    stringtable.putString(11, "Reljefa karte");
    stringtable.putString(12, "Izvēlieties objektu rediģēšanai");
    stringtable.putString(13, "Kļūda");
    stringtable.putString(14, "Izvēlētajā objektā nav ielādēta tekstūra un tekstūras kartes.");
    stringtable.putString(15, "Tika uzdot attēla uzlikšana uz UV izejas stāvokļa.");
    // Ids 16 and 17 are the selection prompts shown by SelObj. Id 16 asks the user to pick an
    // object and stop with the right mouse button; id 17 asks for the opposite corner.
    stringtable.putString(16, "Izvēlieties objektu, nospiestlabo peles taustiņu lai pārtrauktu izvēli");
    stringtable.putString(17, "Pretējais stūris");
  }
}
