// Stand-in for the old Windows UI library's Event: the argument of every event handler.
package com.ms.wfc.core;

public class Event {
}
