// Stand-in for the CAD host's MESH3: the handle of a mesh object.
public class MESH3 extends OBJECT {
}
