// Stand-in for the old Windows UI library's IResourceManager.
package com.ms.wfc.core;

public interface IResourceManager {
    Object getObject(String name);
}
