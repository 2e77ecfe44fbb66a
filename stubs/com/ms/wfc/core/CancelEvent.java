// Stand-in for the old Windows UI library's CancelEvent: a handler sets cancel to stop the action.
package com.ms.wfc.core;

public class CancelEvent extends Event {
    public boolean cancel;
}
