/*
 * Plugin entry that gathers mesh objects and opens the texture stretch form on them. bcadmain
 * stores the context in ctxt, which getAllObjects and getMeshObject need. It takes the current
 * selection, expands groups and keeps only MESH3 objects. If that leaves nothing, it runs an
 * interactive selector and waits for it before opening the form.
 */
import com.ms.wfc.app.Application;
import com.ms.wfc.io.MemoryStream;

public class bTextureStretch extends bCAD {
  private long ctxt;

  public long getVersion() {
    return 0x19981119L;
  }

  // groups are expanded into their member objects
  protected int[] getAllObjects(int objects[]) {
    if (objects == null || objects.length == 0)
        return null;
    MemoryStream stream = new MemoryStream();
    for (int i = 0; i < objects.length; i++) {
        int members[] = null;
        // A null result means the object is not a group, so its own id is kept.
        if ((members = bCAD.analyseGroup(ctxt, objects[i])) == null) {
            stream.writeInt(objects[i]);
        } else {
            stream.writeInts(members);
        }
    }

    stream.setPosition(0L);
    // Every entry was written as a 4-byte int, so length / 4 is the count. For example, two plain
    // objects give 8 bytes and 2 ints.
    return stream.readInts((int) stream.getLength() / 4);
  }

  public void bcadmain(long context) {
    ctxt = context;
    int objects[] = getMeshObject(bCAD.getSelectedObjects(context));
    if (objects == null) {
        SelObj selobj = new SelObj(context, bCAD.stringTable
                .getString(TextureStretchString.ID_SELOBJ), bCAD.stringTable
                .getString(TextureStretchString.ID_RECT_SECOND));
        selobj.setMeshOnlySelect(true);
        selobj.runEditor();
        try {
            // wait until the user has finished selecting
            synchronized (selobj.lock) {
                // Blocks until the selector notifies this monitor. An exception leaves objects
                // null, so no form opens.
                selobj.lock.wait();
            }
            objects = selobj.getSelectedObjects();
        } catch (Exception exception) {
            objects = null;
        }
    }
    if (objects != null) {
        TextureStretchForm texturestretchform = new TextureStretchForm(context, objects);
        Application.run(texturestretchform);
    }
  }

  private int[] getMeshObject(int selected[])
  {
    int meshObjects[] = null;
    if (selected == null || selected.length <= 0)
        return meshObjects;
    int allObjects[] = getAllObjects(selected);
    MemoryStream stream = new MemoryStream();
    for(int i = 0; i < allObjects.length; i++){
        OBJECT object = OBJECT.attach(ctxt, allObjects[i]);
        if(object instanceof MESH3)
            stream.writeInt(allObjects[i]);
    }
    // If there are no meshes, the stream stays empty and null is returned, which bcadmain treats
    // as an empty selection.
    if(stream.getLength() > 0L){
        stream.setPosition(0L);
        meshObjects = stream.readInts((int) stream.getLength() / 4);
        stream.setLength(0L);
    }
    return meshObjects;
  }

}
