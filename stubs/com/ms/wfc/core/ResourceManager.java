// Stand-in for the old Windows UI library's ResourceManager: the resource name of baseName is
// read as the image /baseName/name.png from the class path.
package com.ms.wfc.core;

import com.ms.wfc.ui.Bitmap;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class ResourceManager implements IResourceManager {
    private final Class<?> owner;
    private final String baseName;

    public ResourceManager(Object owner, String baseName) {
        this.owner = owner.getClass();
        this.baseName = baseName;
    }

    public Object getObject(String name) {
        String path = "/" + baseName + "/" + name + ".png";
        try (InputStream in = owner.getResourceAsStream(path)) {
            if (in == null)
                throw new IllegalArgumentException("no resource " + path);
            return new Bitmap(ImageIO.read(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
