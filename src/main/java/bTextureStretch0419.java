/**
 * Russian texts under the same ids 1 to 17 as the English table, so each id carries the same
 * meaning in every table.
 */
public class bTextureStretch0419 extends TextureStretchString {


  public static void init(StringTable stringtable) {
    stringtable.putString(1, "Растянуть текстуру");
    stringtable.putString(2, "Выбрать");
    stringtable.putString(3, "Применить");
    stringtable.putString(4, "Выход");
    stringtable.putString(5, "плоскость YZ");
    stringtable.putString(6, "плоскость XZ");
    stringtable.putString(7, "плоскость XY");
    stringtable.putString(8, "По рабочему виду");
    stringtable.putString(9, "Применить к");
    stringtable.putString(10, "Карта текстуры");
    stringtable.putString(11, "Карта рельефа");
    stringtable.putString(12, "Выберите объект для редактирования");
    stringtable.putString(13, "Ошибка");
    stringtable.putString(14, "В объекте нет загруженных тексуры и карты текстуры.");
    stringtable.putString(15, "Задано наложение изображения на исходную сетку.");
    // Id 16 asks the user to pick objects and stop with the right mouse button. Id 17 prompts for
    // the other corner of the rectangle; bcadmain passes both to SelObj.
    stringtable.putString(16, "Выберите объекты, правая кнопка мыши для выхода");
    stringtable.putString(17, "Другой угол прямоугольника");
  }
}
