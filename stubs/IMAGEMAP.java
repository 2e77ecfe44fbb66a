// Stand-in for the CAD host's image map of a material (texture or bump): its mapping mode and
// the transform that places it.
public class IMAGEMAP {
    public int Mmode;
    public Tform tform = new Tform();

    static IMAGEMAP copy(IMAGEMAP map) {
        if (map == null)
            return null;
        IMAGEMAP c = new IMAGEMAP();
        c.Mmode = map.Mmode;
        c.tform = map.tform;
        return c;
    }
}
