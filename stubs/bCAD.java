// Stand-in for the CAD host's API, the base of every plug-in: static calls over the Scene of a
// context. fixState and the root window calls are recorded in calls and printed.
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class bCAD {
    public static StringTable stringTable = new StringTable();
    static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public abstract long getVersion();

    public abstract void bcadmain(long context);

    private static void record(String call) {
        calls.add(call);
        System.out.println(call);
    }

    private static int[] orNull(int[] ids) {
        return ids == null || ids.length == 0 ? null : ids.clone();
    }

    public static int[] getSelectedObjects(long ctxt) {
        return orNull(Scene.of(ctxt).selection);
    }

    public static int[] analyseGroup(long ctxt, int id) {
        Scene.Obj o = Scene.of(ctxt).objects.get(id);
        return o == null ? null : orNull(o.members);
    }

    // inside: objects whose view box touches the area; otherwise objects wholly in it.
    // type 2 takes meshes only, 0 any object with a box.
    public static int[] getObjectsInArea(long ctxt, double[] first, double[] second, boolean inside, int type) {
        Scene scene = Scene.of(ctxt);
        Tform view = scene.view();
        double[] a = new double[3], b = new double[3];
        view.tform_Vector(a, first, false);
        view.tform_Vector(b, second, false);
        double x0 = Math.min(a[0], b[0]), x1 = Math.max(a[0], b[0]);
        double y0 = Math.min(a[1], b[1]), y1 = Math.max(a[1], b[1]);
        List<Integer> found = new ArrayList<>();
        for (Scene.Obj o : scene.objects.values()) {
            if (o.min == null || (type == 2 && !o.kind.equals("mesh")))
                continue;
            double[] min = { Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE };
            double[] max = { -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
            Scene.bound(o, view, min, max);
            boolean hit = inside ? min[0] <= x1 && max[0] >= x0 && min[1] <= y1 && max[1] >= y0
                    : min[0] >= x0 && max[0] <= x1 && min[1] >= y0 && max[1] <= y1;
            if (hit)
                found.add(o.id);
        }
        return orNull(found.stream().mapToInt(Integer::intValue).toArray());
    }

    public static void addToMarked(long ctxt, int[] ids, boolean flag) {
        for (int id : ids)
            Scene.of(ctxt).marked.add(id);
    }

    public static Tform getViewTform(long ctxt) {
        return Scene.of(ctxt).view();
    }

    public static Tform getScreenTform(long ctxt) {
        return Scene.screen();
    }

    public static void setTformIdentity(long ctxt) {
        // the host's current user transform; the stand-in scene keeps none besides the view
    }

    public static void getObjectBound(long ctxt, int[] ids, double[] min, double[] max, boolean byView) {
        Scene scene = Scene.of(ctxt);
        Tform t = byView ? scene.view() : new Tform();
        Arrays.fill(min, Double.MAX_VALUE);
        Arrays.fill(max, -Double.MAX_VALUE);
        for (int id : ids)
            Scene.bound(scene.objects.get(id), t, min, max);
    }

    public static void fixState(long ctxt, int state) {
        record("fixState " + state);
    }

    public static void registerRootWindow(int handle) {
        record("registerRootWindow " + handle);
    }

    public static void unregisterRootWindow(int handle) {
        record("unregisterRootWindow " + handle);
    }
}
