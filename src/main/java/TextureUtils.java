/**
 * Fits a texture transform to the bounding box of mesh objects. The shift, rotate and scale
 * helpers each build a one-step Tform and fold it into an existing one. They combine tform.dir
 * with the step's dir as the later operand and tform.inv with the step's inv as the earlier one,
 * so inv keeps matching dir by (A·B)⁻¹ = B⁻¹·A⁻¹. setTexture measures the bound, picks a plane and
 * chains scale, rotate and shift in that order. It then optionally folds in the view and stores
 * the result in the pigment and/or bump map.
 */
public class TextureUtils {
  private TextureUtils() {
  }

  public static void shiftTform(Tform tform, double x, double y, double z) {
    Tform step = new Tform();
    step.shift(x, y, z);
    Tform.matr_matrix(tform.dir, tform.dir, step.dir);
    Tform.matr_matrix(tform.inv, step.inv, tform.inv);
  }

  public static void rotateTform(Tform tform, double x, double y, double z) {
    Tform step = new Tform();
    step.rotate(new double[3], x, y, z);
    Tform.matr_matrix(tform.dir, tform.dir, step.dir);
    Tform.matr_matrix(tform.inv, step.inv, tform.inv);
  }

  public static void scaleTform(Tform tform, double x, double y, double z) {
    Tform step = new Tform();
    step.scale(new double[3], x, y, z);
    Tform.matr_matrix(tform.dir, tform.dir, step.dir);
    Tform.matr_matrix(tform.inv, step.inv, tform.inv);
  }

  public static void setTexture(MATERIAL material, boolean byView, int plane, boolean toPigment, boolean toBump, int objects[]) {
    long context = material.ctxt;
    bCAD.setTformIdentity(context);
    double min[] = new double[3];
    double max[] = new double[3];
    // With no object list, the bound is taken from the material's own ser alone.
    if (objects == null || objects.length == 0)
        bCAD.getObjectBound(context, new int[] {material.ser}, min, max, byView);
    else
        bCAD.getObjectBound(context, objects, min, max, byView);
    double width = Math.abs(max[0] - min[0]);
    double height = Math.abs(max[1] - min[1]);
    double scaleZ = 1.0D;
    double rotX = 0.0D;
    double rotY = 0.0D;
    double rotZ = 0.0D;
    // Worked example for the XY case: min (0,0,0) and max (4,2,6) give width 4, height 2 and
    // center (2,1,0).
    double centerX = min[0] + width / 2D;
    double centerY = min[1] + height / 2D;
    double centerZ = 0.0D;
    // plane 2 stretches over YZ, plane 4 over XZ, anything else over XY
    if (plane == 2) {
        // The same box on plane 2 gives width 6 (the Z extent), height 2, center (0,1,3) and a
        // quarter turn of -π/2 about Y.
        rotY = -Math.PI / 2;
        width = Math.abs(max[2] - min[2]);
        height = Math.abs(max[1] - min[1]);
        centerX = 0.0D;
        centerZ = min[2] + width / 2D;
    } else if (plane == 4) {
        // The same box on plane 4 gives width 4, height 6 (the Z extent), center (2,1,3) and a
        // turn of +π/2 about X.
        rotX = Math.PI / 2;
        width = Math.abs(max[0] - min[0]);
        height = Math.abs(max[2] - min[2]);
        centerZ = min[2] + height / 2D;
    }
    Tform tform = new Tform();
    scaleTform(tform, width, height, scaleZ);
    rotateTform(tform, rotX, rotY, rotZ);
    shiftTform(tform, centerX, centerY, centerZ);
    if (byView){
        Tform viewTform = bCAD.getViewTform(context);
        // Folding in the view's inverse after the box transform expresses the fit in the current
        // view's axes. inv takes the view's dir as the earlier operand so it stays the inverse of
        // dir.
        Tform.matr_matrix(tform.dir, tform.dir, viewTform.inv);
        Tform.matr_matrix(tform.inv, viewTform.dir, tform.inv);
    }
    if (toPigment)
        material.Pigm.tform = tform;
    if (toBump)
        material.Bump.tform = tform;
    material.apply();
    if (objects != null && objects.length > 0) {
        // the remaining objects share the maps of the first one
        for (int j = 1; j < objects.length; j++) {
            MATERIAL other = MATERIAL.attach(context, objects[j]);
            if (toPigment)
                other.Pigm = material.Pigm;
            if (toBump)
                other.Bump = material.Bump;
            other.apply();
        }

    }
  }
}
