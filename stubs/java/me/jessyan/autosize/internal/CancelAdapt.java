// Stand-in for AndroidAutoSize's CancelAdapt marker (me.jessyan:autosize, not served by any
// registry): an activity implementing it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
