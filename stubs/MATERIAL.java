// Stand-in for the CAD host's MATERIAL: a copy of one scene object's maps; apply stores them back
// and prints them.
import java.util.Arrays;

public class MATERIAL {
    public long ctxt;
    public int ser;
    public IMAGEMAP Pigm;
    public IMAGEMAP Bump;

    public static MATERIAL attach(long ctxt, int id) {
        MATERIAL m = new MATERIAL();
        m.ctxt = ctxt;
        m.ser = id;
        Scene.Obj o = Scene.of(ctxt).objects.get(id);
        if (o != null) {
            m.Pigm = IMAGEMAP.copy(o.pigm);
            m.Bump = IMAGEMAP.copy(o.bump);
        }
        return m;
    }

    public void apply() {
        Scene.Obj o = Scene.of(ctxt).objects.get(ser);
        o.pigm = IMAGEMAP.copy(Pigm);
        o.bump = IMAGEMAP.copy(Bump);
        print("Pigm", Pigm);
        print("Bump", Bump);
    }

    private void print(String kind, IMAGEMAP map) {
        if (map == null)
            return;
        StringBuilder line = new StringBuilder("object " + ser + " " + kind + " Mmode " + map.Mmode + " dir");
        for (double[] row : map.tform.dir)
            line.append(' ').append(Arrays.toString(row));
        System.out.println(line);
    }
}
