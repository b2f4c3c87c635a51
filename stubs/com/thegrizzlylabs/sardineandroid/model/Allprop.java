// Small stand-in for sardine-android's model class (library not served here): the empty
// <D:allprop/> element of a PROPFIND body.
package com.thegrizzlylabs.sardineandroid.model;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "allprop")
@Namespace(prefix = "D", reference = "DAV:")
public class Allprop {
}
