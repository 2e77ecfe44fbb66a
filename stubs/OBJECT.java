// Stand-in for the CAD host's OBJECT: a handle on a scene object, a MESH3 for meshes.
public class OBJECT {
    public static OBJECT attach(long ctxt, int id) {
        Scene.Obj o = Scene.of(ctxt).objects.get(id);
        if (o == null)
            return null;
        return o.kind.equals("mesh") ? new MESH3() : new OBJECT();
    }
}
